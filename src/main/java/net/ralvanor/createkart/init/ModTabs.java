/*
 * Registers the single creative tab, with a translated title, the kart motor as its icon and an
 * entries callback that lists the mod's items. Both the icon and the entries are lambdas, so
 * ModBlocks and ModItems are read only when the tab invokes them, and their values come from the
 * suppliers at that point.
 */
package net.ralvanor.createkart.init;

import java.util.function.Supplier;

import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_7923;
import net.ralvanor.createkart.platform.Services;

public final class ModTabs {

    /**
     * The title key is written out separately from the tab path create_karttab, so renaming one
     * leaves the other unchanged.
     */
    public static final Supplier<class_1761> CREATE_KARTTAB = Services.REGISTRY.register(
            class_7923.field_44687,
            "create_karttab",
            () -> class_1761.method_47307(class_1761.class_7915.field_41049, 0)
                    .method_47321(class_2561.method_43471("item_group.create_kart.create_karttab"))
                    .method_47320(() -> new class_1799(ModBlocks.KART_MOTOR.get()))
                    .method_47317((parameters, tabData) -> {
                        // Parts are added through their blocks with method_8389 rather than
                        // through the ModItems suppliers. The order of these calls sets the entry
                        // order, not the declaration order in ModItems.
                        tabData.method_45421(ModBlocks.CHASSIE.get().method_8389());
                        tabData.method_45421(ModBlocks.ROUE.get().method_8389());
                        tabData.method_45421(ModBlocks.PARCHOQUE.get().method_8389());
                        tabData.method_45421(ModBlocks.SIEGE.get().method_8389());
                        tabData.method_45421(ModBlocks.ECHAPEMENT.get().method_8389());
                        tabData.method_45421(ModBlocks.KART_MOTOR.get().method_8389());
                        tabData.method_45421(ModItems.PIECEOFTRAINCASING.get());
                        // Karts follow a colour sequence, from white through to pink, that differs
                        // from their declaration order. The ROUE_PACK items and the incomplete
                        // kart stages are never added in this callback.
                        tabData.method_45421(ModItems.KART_WHITE.get());
                        tabData.method_45421(ModItems.KART_LIGHT_GRAY.get());
                        tabData.method_45421(ModItems.KART_GRAY.get());
                        tabData.method_45421(ModItems.KART_BLACK.get());
                        tabData.method_45421(ModItems.KART_BROWN.get());
                        tabData.method_45421(ModItems.KART_RED.get());
                        tabData.method_45421(ModItems.KART_ORANGE.get());
                        tabData.method_45421(ModItems.KART_YELLOW.get());
                        tabData.method_45421(ModItems.KART_LIME.get());
                        tabData.method_45421(ModItems.KART_GREEN.get());
                        tabData.method_45421(ModItems.KART_CYAN.get());
                        tabData.method_45421(ModItems.KART_LIGHT_BLUE.get());
                        tabData.method_45421(ModItems.KART_BLUE.get());
                        tabData.method_45421(ModItems.KART_PURPLE.get());
                        tabData.method_45421(ModItems.KART_MAGENTA.get());
                        tabData.method_45421(ModItems.KART_PINK.get());
                    })
                    .method_47324()
    );

    private ModTabs() {
    }

    /** Forces class loading so the static registrations run. */
    @SuppressWarnings("EmptyMethod")
    public static void init() {
    }
}
