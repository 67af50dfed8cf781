package net.ralvanor.createkart.entity;

import net.minecraft.class_2390;
import net.minecraft.class_2398;
import net.minecraft.class_2400;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_5819;
import net.minecraft.class_7833;

import org.joml.Quaternionf;
import org.joml.Vector3f;

/**
 * Partículas da Kart (fumaça do pneu, exaustão do boost, tingimento e reabastecimento).
 */
public final class KartParticles {

    /**
     * Pontos de spawn das partículas de drift/boost, em coordenadas locais ao kart:
     * pneus traseiros esquerdo/direito e escapamento.
     */
    private static final class_243 BACK_LEFT_WHEEL = new class_243(0.95, 0.2, -1.25);
    /**
     * Mirror of the left wheel across x, at the same height and depth.
     */
    private static final class_243 BACK_RIGHT_WHEEL = new class_243(-0.95, 0.2, -1.25);
    private static final class_243 EXHAUST = new class_243(0.0, 0.5, -1.4);

    private KartParticles() {
    }

    /**
     * Converte um offset local do kart para coordenadas de mundo, girando-o pelo yaw atual
     * da entidade mais um yaw extra e somando a posição da entidade.
     */
    private static class_243 localToWorld(KartEntity kart, class_243 local, float extraYawDeg) {
        // Adding extraYawDeg to the entity yaw turns the spawn points with the kart, so they stay
        // in the same place relative to it whatever its heading.
        Quaternionf rot = class_7833.field_40715.rotationDegrees(kart.method_36454() + extraYawDeg);
        Vector3f v = new Vector3f((float) local.field_1352, (float) local.field_1351, (float) local.field_1350)
                .rotate(rot);
        return new class_243(kart.method_23317() + v.x(), kart.method_23318() + v.y(), kart.method_23321() + v.z());
    }

    /** Partículas de reabastecimento; só no servidor. */
    public static void refuel(KartEntity kart) {
        if (!(kart.method_37908() instanceof class_3218 serverLevel)) {
            return;
        }
        class_5819 random = serverLevel.field_9229;
        // Ten positions, each up to 1 block from the kart on x and z and 0.5 above its position.
        // Two particle types spawn at each.
        for (int i = 0; i < 10; ++i) {
            double particleX = kart.method_23317() + ((random.method_43058() - 0.5D) * 2.0D);
            double particleY = kart.method_23318() + 0.5D;
            double particleZ = kart.method_23321() + ((random.method_43058() - 0.5D) * 2.0D);
            serverLevel.method_14199(class_2398.field_11251, particleX, particleY, particleZ, 0, 0.0D, 0.05D, 0.0D, 1.0D);
            serverLevel.method_14199(class_2398.field_27783, particleX, particleY, particleZ, 0, 0.0D, 0.03D, 0.0D, 1.0D);
        }
    }

    /** Partículas coloridas de tingimento; só no cliente. */
    public static void dye(KartEntity kart, String colorName) {
        // Returns unless field_9236 is set on the world.
        if (!kart.method_37908().field_9236) {
            return;
        }
        class_243 pos = kart.method_19538().method_1031(0, 0.5, 0);
        class_5819 random = kart.method_37908().field_9229;
        class_243 rgb = KartColors.particleRgb(colorName);
        for (int i = 0; i < 20; ++i) {
            // Wider spread than refuel: ±1.25 blocks horizontally, and 0 to 0.3 above a point 0.5
            // over the kart.
            double xOffset = (random.method_43058() - 0.5D) * 2.5D;
            double yOffset = random.method_43058() * 0.3D;
            double zOffset = (random.method_43058() - 0.5D) * 2.5D;
            kart.method_37908().method_8406(
                    new class_2390(new Vector3f((float) rgb.field_1352, (float) rgb.field_1351, (float) rgb.field_1350), 1.0f),
                    pos.field_1352 + xOffset, pos.field_1351 + yOffset, pos.field_1350 + zOffset,
                    0.0D, 0.02D, 0.0D);
        }
    }

    /**
     * Partículas de drift nos pneus traseiros, a cada dois ticks, com partícula extra
     * conforme o nível de drift.
     */
    public static void drift(KartEntity kart) {
        // Spawns only when field_6012 is odd, halving the rate.
        if (kart.field_6012 % 2 != 1) {
            return;
        }
        // Gira os pontos de spawn 30° para o lado do drift.
        int dir = kart.getSyncedDriftDirection();
        // Direction 0 leaves the spawn points unrotated.
        float extraYaw = dir == 1 ? 30.0F : dir == -1 ? -30.0F : 0.0F;
        class_2400 driftType = switch (kart.getDriftLevel()) {
            case 1 -> class_2398.field_11240;
            case 2 -> class_2398.field_22246;
            case 3 -> class_2398.field_29644;
            // Level 0, or any other level, adds no tier particle; only the base smoke spawns.
            default -> null;
        };
        for (class_243 wheel : new class_243[]{BACK_LEFT_WHEEL, BACK_RIGHT_WHEEL}) {
            class_243 pos = localToWorld(kart, wheel, extraYaw);
            kart.method_37908().method_8406(class_2398.field_17430, pos.field_1352, pos.field_1351, pos.field_1350, 0.0D, 0.02D, 0.0D);
            if (driftType != null) {
                kart.method_37908().method_8406(driftType, pos.field_1352, pos.field_1351, pos.field_1350, 0.0D, 0.02D, 0.0D);
            }
        }
    }

    /** Partículas de exaustão do boost. */
    public static void boost(KartEntity kart) {
        class_243 pos = localToWorld(kart, EXHAUST, 0.0F);
        kart.method_37908().method_8406(class_2398.field_11240, pos.field_1352, pos.field_1351, pos.field_1350, 0.0D, 0.03D, 0.0D);
        // The first exhaust particle spawns on every call. The second type spawns only when
        // field_6012 is even, which are the ticks drift() skips.
        if (kart.field_6012 % 2 == 0) {
            kart.method_37908().method_8406(class_2398.field_11237, pos.field_1352, pos.field_1351, pos.field_1350, 0.0D, 0.03D, 0.0D);
        }
    }
}
