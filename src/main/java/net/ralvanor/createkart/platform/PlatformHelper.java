package net.ralvanor.createkart.platform;

import java.util.function.BiFunction;

import javax.annotation.Nullable;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_8710;
import net.ralvanor.createkart.block.TireStackBlock;

/**
 * The shared code calls these operations without knowing how they are implemented. Callers must
 * accept a null result from tooltipLevel.
 */
public interface PlatformHelper {

    TireStackBlock tireStackBlock(int tires);

    <T extends class_2586> class_2591<T> blockEntityType(
            BiFunction<class_2338, class_2680, T> factory, class_2248... blocks);

    /**
     * Niveau utilisable pour les tooltips d'item, ou {@code null}.
     */
    @Nullable
    class_1937 tooltipLevel(class_1792.class_9635 context);

    /**
     * Désactive l'envoi des mises à jour de vitesse pour ce type d'entité.
     */
    <T extends class_1297> class_1299.class_1300<T> noVelocityUpdates(class_1299.class_1300<T> builder);

    /**
     * Envoie un paquet Create Kart au serveur.
     */
    void sendToServer(class_8710 payload);
}
