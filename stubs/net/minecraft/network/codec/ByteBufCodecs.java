// Stand-in for the game's basic network codecs: the int codec on a netty buffer.
package net.minecraft.network.codec;

import io.netty.buffer.ByteBuf;

public interface ByteBufCodecs {
	StreamCodec<ByteBuf, Integer> INT = new StreamCodec<>() {
		public Integer decode(ByteBuf buffer) {
			return buffer.readInt();
		}

		public void encode(ByteBuf buffer, Integer value) {
			buffer.writeInt(value);
		}
	};
}
