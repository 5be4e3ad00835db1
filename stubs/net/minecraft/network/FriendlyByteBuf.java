// Stand-in for Minecraft + Forge (the host, not rebuilt): a packet's bytes, written or read.
package net.minecraft.network;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import net.minecraft.nbt.CompoundTag;

public class FriendlyByteBuf {
    private final ByteArrayOutputStream written = new ByteArrayOutputStream();
    private final DataOutputStream out = new DataOutputStream(written);
    private final DataInputStream in;

    public FriendlyByteBuf(byte[] received) {
        in = new DataInputStream(new ByteArrayInputStream(received));
    }

    public FriendlyByteBuf() {
        this(new byte[0]);
    }

    public byte[] toByteArray() {
        return written.toByteArray();
    }

    public FriendlyByteBuf writeByte(int value) {
        try {
            out.writeByte(value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }

    public byte readByte() {
        try {
            return in.readByte();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public FriendlyByteBuf m_130079_(CompoundTag tag) {
        try {
            tag.write(out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }

    public CompoundTag m_130260_() {
        try {
            return CompoundTag.read(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
