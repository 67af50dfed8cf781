// Stand-in for Fabric API's PayloadTypeRegistry: the codec of each payload type, per phase and
// direction; a payload crosses the connection encoded into a buffer and decoded from it.
package net.fabricmc.fabric.api.networking.v1;

import java.util.LinkedHashMap;
import java.util.Map;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public final class PayloadTypeRegistry {
    private static final PayloadTypeRegistry PLAY_C2S = new PayloadTypeRegistry("play C2S");
    private static final PayloadTypeRegistry CONFIGURATION_C2S = new PayloadTypeRegistry("configuration C2S");
    private static final PayloadTypeRegistry CONFIGURATION_S2C = new PayloadTypeRegistry("configuration S2C");

    private final String name;
    private final Map<class_8710.class_9154<?>, class_9139<? super ByteBuf, ?>> codecs = new LinkedHashMap<>();

    private PayloadTypeRegistry(String name) {
        this.name = name;
    }

    public static PayloadTypeRegistry playC2S() {
        return PLAY_C2S;
    }

    public static PayloadTypeRegistry configurationC2S() {
        return CONFIGURATION_C2S;
    }

    public static PayloadTypeRegistry configurationS2C() {
        return CONFIGURATION_S2C;
    }

    public <T extends class_8710> void register(class_8710.class_9154<T> id, class_9139<? super ByteBuf, T> codec) {
        codecs.put(id, codec);
    }

    public Map<class_8710.class_9154<?>, class_9139<? super ByteBuf, ?>> getCodecs() {
        return Map.copyOf(codecs);
    }

    /** The payload as the other side reads it: encoded through its codec, then decoded. */
    @SuppressWarnings("unchecked")
    public <T extends class_8710> T transfer(T payload) {
        class_9139<ByteBuf, T> codec = (class_9139<ByteBuf, T>) codecs.get(payload.method_56479());
        if (codec == null) throw new IllegalStateException("No " + name + " codec for " + payload.method_56479());
        ByteBuf buf = Unpooled.buffer();
        codec.encode(buf, payload);
        return codec.decode(buf);
    }

    @Override
    public String toString() {
        return name;
    }
}
