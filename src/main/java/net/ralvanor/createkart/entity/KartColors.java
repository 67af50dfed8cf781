package net.ralvanor.createkart.entity;

import net.minecraft.class_1792;
import net.minecraft.class_243;
import net.ralvanor.createkart.init.ModItems;

/**
 * Mapeamento de cor -> item de kart de mesma cor e cor das partículas de tingimento.
 */
public final class KartColors {

    private KartColors() {
    }

    /**
     * Retorna o item de Kart correspondente a uma cor (nome no padrão do Minecraft), ou o
     * kart vermelho como padrão para cores desconhecidas.
     */
    public static class_1792 kartItem(String color) {
        // Keys are lowercase, underscore-separated color names. Any other string, including "red"
        // (which has no case of its own), maps to the red kart. A null color throws
        // NullPointerException from the String switch.
        return switch (color) {
            case "white" -> ModItems.KART_WHITE.get();
            case "light_gray" -> ModItems.KART_LIGHT_GRAY.get();
            case "gray" -> ModItems.KART_GRAY.get();
            case "black" -> ModItems.KART_BLACK.get();
            case "brown" -> ModItems.KART_BROWN.get();
            case "orange" -> ModItems.KART_ORANGE.get();
            case "yellow" -> ModItems.KART_YELLOW.get();
            case "lime" -> ModItems.KART_LIME.get();
            case "green" -> ModItems.KART_GREEN.get();
            case "cyan" -> ModItems.KART_CYAN.get();
            case "light_blue" -> ModItems.KART_LIGHT_BLUE.get();
            case "blue" -> ModItems.KART_BLUE.get();
            case "purple" -> ModItems.KART_PURPLE.get();
            case "magenta" -> ModItems.KART_MAGENTA.get();
            case "pink" -> ModItems.KART_PINK.get();
            default -> ModItems.KART_RED.get();
        };
    }

    /**
     * Cor RGB (0-1) da partícula de tingimento correspondente a uma cor nomeada.
     */
    public static class_243 particleRgb(String colorName) {
        // Every component is between 0.3 and 1.0. Unknown names fall back to white, the same value
        // as "white".
        return switch (colorName) {
            case "red" -> new class_243(1.0, 0.6, 0.6);
            case "blue" -> new class_243(0.6, 0.6, 1.0);
            case "green" -> new class_243(0.6, 1.0, 0.6);
            case "yellow" -> new class_243(1.0, 1.0, 0.6);
            case "black" -> new class_243(0.3, 0.3, 0.3);
            case "white" -> new class_243(1.0, 1.0, 1.0);
            case "orange" -> new class_243(1.0, 0.8, 0.6);
            case "magenta" -> new class_243(1.0, 0.6, 1.0);
            case "light_blue" -> new class_243(0.7, 0.8, 1.0);
            case "lime" -> new class_243(0.7, 1.0, 0.7);
            case "pink" -> new class_243(1.0, 0.7, 0.8);
            case "gray" -> new class_243(0.6, 0.6, 0.6);
            case "light_gray" -> new class_243(0.8, 0.8, 0.8);
            case "cyan" -> new class_243(0.6, 1.0, 1.0);
            case "purple" -> new class_243(0.8, 0.6, 1.0);
            case "brown" -> new class_243(0.8, 0.6, 0.5);
            default -> new class_243(1.0, 1.0, 1.0);
        };
    }
}
