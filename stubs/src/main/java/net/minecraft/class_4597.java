// Stand-in for Minecraft's VertexConsumerProvider (class_4597): no buffers, as nothing is drawn.
package net.minecraft;

public interface class_4597 {
    class_4597 NONE = new class_4597() {
    };
}
