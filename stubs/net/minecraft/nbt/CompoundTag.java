// Stand-in for Minecraft + Forge (the host, not rebuilt): a named tag of int, boolean, double and
// compound entries that writes itself to bytes and reads itself back.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class CompoundTag {
    /**
     * This stub stores only byte, int, double and compound entries, whereas Minecraft's tag also
     * holds strings, longs, floats, lists and arrays.
     */
    private static final byte END = 0, BYTE = 1, INT = 3, DOUBLE = 6, COMPOUND = 10;
    private final Map<String, Object> entries = new LinkedHashMap<>();

    public void m_128405_(String key, int value) {
        entries.put(key, value);
    }

    public void m_128379_(String key, boolean value) {
        entries.put(key, (byte) (value ? 1 : 0));
    }

    public void m_128347_(String key, double value) {
        entries.put(key, value);
    }

    public void m_128365_(String key, CompoundTag value) {
        entries.put(key, value);
    }

    public boolean m_128441_(String key) {
        return entries.containsKey(key);
    }

    public int m_128451_(String key) {
        return entries.get(key) instanceof Number number ? number.intValue() : 0;
    }

    public boolean m_128471_(String key) {
        return m_128451_(key) != 0;
    }

    public double m_128459_(String key) {
        return entries.get(key) instanceof Number number ? number.doubleValue() : 0.0;
    }

    public Set<String> m_128431_() {
        return entries.keySet();
    }

    public CompoundTag m_128469_(String key) {
        return entries.get(key) instanceof CompoundTag tag ? tag : new CompoundTag();
    }

    public void write(DataOutput out) throws IOException {
        for (Map.Entry<String, Object> entry : entries.entrySet()) {
            Object value = entry.getValue();
            out.writeByte(value instanceof Integer ? INT : value instanceof Byte ? BYTE : value instanceof Double ? DOUBLE : COMPOUND);
            out.writeUTF(entry.getKey());
            if (value instanceof Integer number) {
                out.writeInt(number);
            } else if (value instanceof Byte flag) {
                out.writeByte(flag);
            } else if (value instanceof Double number) {
                out.writeDouble(number);
            } else {
                ((CompoundTag) value).write(out);
            }
        }
        out.writeByte(END);
    }

    public static CompoundTag read(DataInput in) throws IOException {
        CompoundTag tag = new CompoundTag();
        for (byte type = in.readByte(); type != END; type = in.readByte()) {
            String key = in.readUTF();
            tag.entries.put(key, switch (type) {
                case INT -> in.readInt();
                case BYTE -> in.readByte();
                case DOUBLE -> in.readDouble();
                case COMPOUND -> read(in);
                default -> throw new IOException("Unknown tag type " + type);
            });
        }
        return tag;
    }
}
