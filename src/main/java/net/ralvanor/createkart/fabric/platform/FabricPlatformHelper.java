/*
 * Supplies the Fabric-side pieces that shared code asks for through PlatformHelper: a tire stack
 * block subclass, block-entity types made with Fabric's builder, a client-only level for tooltips,
 * entity builders with velocity updates turned off, and payload sending to the server. The methods
 * hold no state, and the client-only calls go through FabricClientHooks.
 */
package net.ralvanor.createkart.fabric.platform;

import java.util.function.BiFunction;

import javax.annotation.Nullable;

import net.fabricmc.api.EnvType;
import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1792;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_8710;
import net.ralvanor.createkart.block.TireStackBlock;
import net.ralvanor.createkart.fabric.client.FabricClientHooks;
import net.ralvanor.createkart.platform.PlatformHelper;

/**
 * Fabric implementation of {@link PlatformHelper}.
 */
public final class FabricPlatformHelper implements PlatformHelper {

    @Override
    public TireStackBlock tireStackBlock(int tires) {
        // Returns an anonymous subclass so that the tires count reaches the shared constructor
        // while this platform adds its own override.
        return new TireStackBlock(tires) {
            // Forwards the broken-block hook to the shared tire stack logic when a real level is available.
            @Override
            public void method_9585(class_1936 level, class_2338 pos, class_2680 state) {
                // Super runs first. onBrokenByPlayer is then called only when the level is a
                // class_1937, the narrower type it is given, and is skipped for any other
                // class_1936.
                super.method_9585(level, pos, state);
                if (level instanceof class_1937 world) {
                    onBrokenByPlayer(world, pos);
                }
            }
        };
    }

    @Override
    public <T extends class_2586> class_2591<T> blockEntityType(BiFunction<class_2338, class_2680, T> factory,
                                                                class_2248... blocks) {
        // factory::apply adapts the BiFunction to the builder's factory type, and the varargs
        // blocks are passed through as given.
        return FabricBlockEntityTypeBuilder.create(factory::apply, blocks).build();
    }

    @Override
    @Nullable
    public class_1937 tooltipLevel(class_1792.class_9635 context) {
        // The context argument is not used. A dedicated server gets null, and FabricClientHooks is
        // reached only on the client branch.
        return FabricLoader.getInstance().getEnvironmentType() == EnvType.CLIENT
                ? FabricClientHooks.clientLevel()
                : null;
    }

    @Override
    public <T extends class_1297> class_1299.class_1300<T> noVelocityUpdates(class_1299.class_1300<T> builder) {
        return builder.alwaysUpdateVelocity(false);
    }

    @Override
    public void sendToServer(class_8710 payload) {
        FabricClientHooks.sendToServer(payload);
    }
}
