// Stand-in for the core mod's GUI helpers.
package com.rendatia.qdc_core_4_5.api;

import java.awt.Point;

public class GuiFunctions {
	/** True when the mouse lies in the rectangle of the given size at windowPos + pos */
	public static boolean isHoveringOver(Point windowPos, Point pos, Point size, Point mouse) {
		int x = windowPos.x + pos.x;
		int y = windowPos.y + pos.y;
		return mouse.x >= x && mouse.x < x + size.x && mouse.y >= y && mouse.y < y + size.y;
	}
}
