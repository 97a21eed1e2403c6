// Stand-in for Minecraft 1.20.1 (host): a message buffer; its reads and writes go to a netty ByteBuf.
package net.minecraft.network;

import java.nio.charset.StandardCharsets;
import io.netty.buffer.ByteBuf;
import net.minecraft.nbt.CompoundTag;

public class FriendlyByteBuf {
	private final ByteBuf source;

	public FriendlyByteBuf(ByteBuf source) {
		this.source = source;
	}

	public int readInt() {
		return source.readInt();
	}

	public FriendlyByteBuf writeInt(int v) {
		source.writeInt(v);
		return this;
	}

	public byte readByte() {
		return source.readByte();
	}

	public FriendlyByteBuf writeByte(int v) {
		source.writeByte(v);
		return this;
	}

	public String m_130277_() {
		// Length is a four-byte int here, not Minecraft's VarInt.
		byte[] b = new byte[source.readInt()];
		source.readBytes(b);
		return new String(b, StandardCharsets.UTF_8);
	}

	public FriendlyByteBuf m_130070_(String s) {
		byte[] b = s.getBytes(StandardCharsets.UTF_8);
		source.writeInt(b.length);
		source.writeBytes(b);
		return this;
	}

	/** Writes a tag of strings, booleans and doubles. */
	public FriendlyByteBuf m_130079_(CompoundTag tag) {
		// Not Minecraft's NBT binary format: a count, then key, type byte and value per entry.
		source.writeInt(tag.m_128431_().size());
		for (String key : tag.m_128431_()) {
			Object v = tag.m_128423_(key);
			m_130070_(key);
			if (v instanceof String s) {
				source.writeByte(8);
				m_130070_(s);
			} else if (v instanceof Boolean b) {
				source.writeByte(1);
				source.writeBoolean(b);
			} else {
				source.writeByte(6);
				source.writeDouble((Double) v);
			}
		}
		return this;
	}

	public CompoundTag m_130260_() {
		CompoundTag tag = new CompoundTag();
		int n = source.readInt();
		for (int i = 0; i < n; i++) {
			String key = m_130277_();
			switch (source.readByte()) {
				case 8 -> tag.m_128359_(key, m_130277_());
				case 1 -> tag.m_128379_(key, source.readBoolean());
				default -> tag.m_128347_(key, source.readDouble());
			}
		}
		return tag;
	}
}
