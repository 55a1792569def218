package com.rendatia.qdc_quantum_enchanter.quantum_enchanter.common.gui.settings;

import com.rendatia.qdc_core_4_5.api.QdcApi.QDC_CORE.ENUMS.TextureColor;

import java.awt.Point;
import java.util.List;
import java.util.stream.IntStream;

/**
 * Positions, sizes and colours of the Quantum Enchanter screen. Positions are relative to the screen's
 * window; sizes are Points of width and height.
 */
public class EnchanterScreenSettings {
	/** The screen's window */
	public static class WINDOW {
		/** Size of the window */
		public static final Point SIZE = new Point(395, 235);
		/** Background colour */
		public static final TextureColor BG = TextureColor.DARK_GRAY;
		/** Background of an enabled button */
		public static final TextureColor BUTTON_BG = TextureColor.GREEN;
		/** Background of a disabled button */
		public static final TextureColor BUTTON_BG_DISABLED = TextureColor.GRAY;
		/** Colour of all text */
		public static final int TEXT_COLOR = 0xFFFFFFFF;
	}

	/** The player's inventory items, in rows */
	public static class INVENTORY {
		/** Position of the first item */
		public static final Point POS = new Point(5, 15);
		/** Size of one item */
		public static final Point ITEM_SIZE = new Point(18, 18);
		/** Number of items in a row */
		public static final int COLUMNS = 4;
	}

	/** The current, add and upgrade enchantment windows */
	public static class ENCHANT_LIST_WINDOWS {
		/** The enchantment items in the windows */
		public static class ITEMS {
			/** Size of one item */
			public static final Point SIZE = new Point(100, 10);
			/** Background of every other enchantment */
			public static final TextureColor BG_ONE = TextureColor.LIGHT_GRAY;
			/** Background of the enchantments between */
			public static final TextureColor BG_TWO = TextureColor.GRAY;
			/** Background of the selected item */
			public static final TextureColor BG_SELECTED = TextureColor.BLUE;
		}

		/** The buttons that page through a window's tabs */
		public static class TAB_BUTTONS {
			/** Size of a tab button */
			public static final Point SIZE = new Point(20, 12);
			/** Previous and next tab button of the current, add and upgrade windows, in that order */
			public static final List<Point> POS_LIST = List.of(new Point(80, 168), new Point(160, 168),
					new Point(185, 168), new Point(265, 168), new Point(290, 168), new Point(370, 168));
		}

		/** Window of the item's current enchantments */
		public static class CUR_ENCHANT_WINDOW {
			/** Position of the window's title */
			public static final Point TEXT_POS = new Point(80, 5);
			/** Positions of the rows of a tab */
			public static final List<Point> ITEM_POS_LIST = rowPositions(80);
		}

		/** Window of the enchantments that can be added */
		public static class ADD_ENCHANT_WINDOW {
			/** Position of the window's title */
			public static final Point TEXT_POS = new Point(185, 5);
			/** Positions of the rows of a tab */
			public static final List<Point> ITEM_POS_LIST = rowPositions(185);
		}

		/** Window of the enchantments that can be upgraded */
		public static class UPGRADE_ENCHANT_WINDOW {
			/** Position of the window's title */
			public static final Point TEXT_POS = new Point(290, 5);
			/** Positions of the rows of a tab */
			public static final List<Point> ITEM_POS_LIST = rowPositions(290);
		}

		/** The 15 rows of a tab, down from the top of a window at x */
		private static List<Point> rowPositions(int x) {
			// Row i sits at y = 15 + i * 10, so row 0 is at 15 and row 14 ends at 165, just above
			// the tab buttons at 168. The windows at x 80, 185 and 290 are each 100 wide, ending
			// at 180, 285 and 390 inside the 395-wide window. The four 18-wide inventory columns
			// from x 5 end at 77, left of the first window. The previous and next tab buttons sit
			// at a window's x and at x + 80; each is 20 wide, so the pair spans the window's 100
			// width.
			return IntStream.range(0, 15).mapToObj(i -> new Point(x, 15 + i * ITEMS.SIZE.y)).toList();
		}
	}

	/** The window to remove, add or upgrade the chosen enchantment */
	public static class WORK_WINDOW {
		/** Position of the first text line */
		public static final Point TEXT_POS = new Point(125, 188);
		/** Height of a text line */
		public static final int LINE_HEIGHT = 10;

		/** Icon of the inventory item being edited */
		public static class MAIN_ITEM {
			/** The icon */
			public static class ICON {
				/** Position of the icon */
				public static final Point POS = new Point(80, 190);
				/** Size of the icon */
				public static final Point SIZE = new Point(16, 16);
			}
		}

		/** Icon of the enchanted particles in storage */
		public static class PARTICLES_ITEM {
			/** The particles in storage */
			public static class HAVE {
				/** The icon */
				public static class ICON {
					/** Position of the icon */
					public static final Point POS = new Point(100, 190);
					/** Size of the icon */
					public static final Point SIZE = new Point(16, 16);
					/** Colour of the icon */
					public static final TextureColor COLOR = TextureColor.BLUE;
				}
			}
		}

		/** The action button */
		public static class BUTTON {
			/** Position of the button */
			public static final Point POS = new Point(290, 190);
			/** Size of the button */
			public static final Point SIZE = new Point(100, 20);
		}
	}
}
