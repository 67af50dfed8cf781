// Stand-in for Minecraft's PacketCodecs (class_9135): a byte, and a string as a var-int length and
// UTF-8 bytes (at most 32767 characters).
package net.minecraft;

import java.nio.charset.StandardCharsets;

import io.netty.buffer.ByteBuf;

public interface class_9135 {
    class_9139<ByteBuf, Byte> field_48548 = new class_9139<>() {
        @Override
        public Byte decode(ByteBuf buf) {
            return buf.readByte();
        }

        @Override
        public void encode(ByteBuf buf, Byte value) {
            buf.writeByte(value);
        }
    };

    class_9139<ByteBuf, String> field_48554 = new class_9139<>() {
        @Override
        public String decode(ByteBuf buf) {
            // No limit on the var-int's byte count or the decoded length, unlike Minecraft, which
            // rejects strings over the maximum.
            int length = 0;
            int shift = 0;
            byte b;
            do {
                b = buf.readByte();
                length |= (b & 0x7F) << shift;
                shift += 7;
            } while ((b & 0x80) != 0);
            byte[] bytes = new byte[length];
            buf.readBytes(bytes);
            return new String(bytes, StandardCharsets.UTF_8);
        }

        @Override
        public void encode(ByteBuf buf, String value) {
            if (value.length() > 32767) throw new IllegalArgumentException("String too long: " + value.length());
            byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
            int length = bytes.length;
            while ((length & ~0x7F) != 0) {
                buf.writeByte((length & 0x7F) | 0x80);
                length >>>= 7;
            }
            buf.writeByte(length);
            buf.writeBytes(bytes);
        }
    };
}
