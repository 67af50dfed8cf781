// Stand-in for Minecraft's ItemPlacementContext (class_1750): the position a block goes to is the
// aimed block if it is replaceable, else the one on the aimed face.
package net.minecraft;

public class class_1750 extends class_1838 {
    private final class_2338 placePos;

    public class_1750(class_1838 context) {
        super(context.method_8045(), context.method_8036(), context.method_20287(), context.getStack(), context.getHit());
        class_2338 aimed = context.method_8037();
        this.placePos = method_8045().method_8320(aimed).method_45474() ? aimed : aimed.offset(getHit().method_17780());
    }

    @Override
    public class_2338 method_8037() {
        return placePos;
    }
}
