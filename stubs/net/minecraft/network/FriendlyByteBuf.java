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
    /**
     * This stub writes and reads through separate buffers, so bytes written cannot be read back
     * from the same object, unlike Minecraft's buffer.
     */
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
        return unchecked(() -> {
            out.writeByte(value);
            return this;
        });
    }

    public byte readByte() {
        return unchecked(in::readByte);
    }

    public FriendlyByteBuf m_130079_(CompoundTag tag) {
        return unchecked(() -> {
            tag.write(out);
            return this;
        });
    }

    public CompoundTag m_130260_() {
        return unchecked(() -> CompoundTag.read(in));
    }

    private interface StreamCall<T> {
        T call() throws IOException;
    }

    private static <T> T unchecked(StreamCall<T> call) {
        try {
            return call.call();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
