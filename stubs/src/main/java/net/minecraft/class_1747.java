// Stand-in for Minecraft's BlockItem (class_1747): places its block where the player aims, facing
// as the block decides, if the block can stay there; one item is used outside creative.
package net.minecraft;

public class class_1747 extends class_1792 {
    private final class_2248 block;

    public class_1747(class_2248 block, class_1792.class_1793 settings) {
        super(settings);
        this.block = block;
        BLOCK_ITEMS.put(block, this);
    }

    public class_2248 getBlock() {
        return block;
    }

    @Override
    public String getTranslationKey() {
        class_2960 id = class_7923.field_41175.method_10221(block);
        return "block." + id.getNamespace() + "." + id.getPath();
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1750 placement = new class_1750(context);
        class_1937 world = placement.method_8045();
        class_2338 pos = placement.method_8037();
        if (!world.method_8320(pos).method_45474()) {
            return class_1269.field_5814;
        }
        class_2680 state = block.method_9605(placement);
        if (state == null || !state.canPlaceAt(world, pos)) {
            return class_1269.field_5814;
        }
        if (!world.field_9236) {
            world.method_8652(pos, state, 11);
            class_1657 player = placement.method_8036();
            if (player == null || !player.method_31549().field_7477) {
                placement.getStack().method_7934(1);
            }
        }
        return class_1269.method_29236(world.field_9236);
    }
}
