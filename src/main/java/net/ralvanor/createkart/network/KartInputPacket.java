/*
 * Packs five kart control booleans into one byte on the client and unpacks them on the server into
 * KartEntity.setInputs. The public constructor builds the mask, encode and decode carry only that
 * byte, and handle checks the sender before applying it.
 */
package net.ralvanor.createkart.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.ralvanor.createkart.entity.KartEntity;

public class KartInputPacket {

    private static final int FORWARD = 0b00001;
    private static final int BACKWARD = 0b00010;
    private static final int LEFT = 0b00100;
    private static final int RIGHT = 0b01000;
    private static final int DRIFT = 0b10000;

    private final byte flags;

    public KartInputPacket(boolean forward, boolean backward, boolean left, boolean right, boolean drift) {
        // Each true input ORs in its own bit; forward plus drift gives 0b10001 = 17, which fits a
        // byte because the highest bit used is 16.
        this((byte) ((forward ? FORWARD : 0) | (backward ? BACKWARD : 0) | (left ? LEFT : 0)
                | (right ? RIGHT : 0) | (drift ? DRIFT : 0)));
    }

    private KartInputPacket(byte flags) {
        this.flags = flags;
    }

    public byte flags() {
        return flags;
    }

    public static void encode(KartInputPacket msg, FriendlyByteBuf buf) {
        buf.writeByte(msg.flags);
    }

    public static KartInputPacket decode(FriendlyByteBuf buf) {
        return new KartInputPacket(buf.readByte());
    }

    public static void handle(KartInputPacket msg, Supplier<NetworkEvent.Context> ctx) {
        // A null sender leaves the kart untouched.
        ServerPlayer player = ctx.get().getSender();
        // Only the kart's controlling passenger may steer it
        if (player != null && player.m_20202_() instanceof KartEntity kart
                && kart.m_146895_() == player) {
            // Each bit is tested on its own, so forward and backward can both arrive set, and any
            // bits above DRIFT are ignored.
            kart.setInputs(
                    (msg.flags & FORWARD) != 0,
                    (msg.flags & BACKWARD) != 0,
                    (msg.flags & LEFT) != 0,
                    (msg.flags & RIGHT) != 0,
                    (msg.flags & DRIFT) != 0);
        }
    }
}
