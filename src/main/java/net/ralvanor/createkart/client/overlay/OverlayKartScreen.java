/*
 * Draws the kart HUD through the HUD_FUEL callback, but only when overlayToggle is true,
 * mc.field_1724 exists and the entity its method_5854 returns is a KartEntity. All elements are
 * placed at fixed offsets from one anchor point worked out from the screen size. They are a
 * language-specific fuel label, the fuel amount text, motor and gauge frames, a fuel tank image
 * picked from 65 fill steps, an empty-tank box with an optional warning, and a drift charge bar
 * centered near the bottom. Image paths are built from numbers read off the kart on that frame, so
 * each possible number needs a matching texture.
 */
package net.ralvanor.createkart.client.overlay;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_746;
import net.minecraft.class_9080;
import net.ralvanor.createkart.entity.KartEntity;

public class OverlayKartScreen {
    /**
     * Backing box for the numeric fuel readout, drawn 38 by 13 five pixels left of the anchor and
     * 89 below it; the number sits 3 pixels lower inside it.
     */
    private static final class_2960 FUEL_BOX_AMOUNT =
            class_2960.method_60655("create_kart", "textures/screens/fuel_box_amount.png");

    private static final class_2960 FUELOVER_BOX =
            class_2960.method_60655("create_kart", "textures/screens/fuelover_box_alternate.png");

    /**
     * Drawn over FUELOVER_BOX at the same 26 by 26 spot, only when fuel is exactly zero and
     * fuelOverCheck is true.
     */
    private static final class_2960 FUELOVER_WARN =
            class_2960.method_60655("create_kart", "textures/screens/fuelover_warn_alternate.png");

    /**
     * Overwritten from the kart on every frame the overlay draws for a kart, so after leaving the
     * kart it keeps the last value read.
     */
    public static boolean fuelOverCheck = false;

    /**
     * When false, HUD_FUEL returns before reading the kart or drawing anything; it starts out
     * true.
     */
    public static boolean overlayToggle = true;

    public static void setOverlayToggle(boolean state) {
        overlayToggle = state;
    }

    public static final class_9080.class_9081 HUD_FUEL = (guiGraphics, deltaTracker) -> {
        final int width = guiGraphics.method_51421();
        final int height = guiGraphics.method_51443();

        // Skips drawing while the field_1842 option of field_1690 is on and field_1755 is null;
        // with field_1755 set, drawing goes on even if that option is on.
        if (class_310.method_1551().field_1690.field_1842 && class_310.method_1551().field_1755 == null) return;

        if (!overlayToggle) return;

        class_310 mc = class_310.method_1551();
        if (mc.field_1724 == null) return;

        class_1297 entity = mc.field_1724.method_5854();
        if (entity instanceof KartEntity kart) {
            // Integer division sets the anchor: on a 480 by 270 scaled screen, x = 480/24 + 2 = 22
            // and y = 270/19 - 12 = 14 - 12 = 2.
            int fuelScreenX = (width / 24) + 2;
            int fuelScreenY = (height / 19) - 12;

            float fuel = kart.getFuel();
            int maxFuel = kart.getMaxFuel();
            fuelOverCheck = kart.getFuelOverCheck();
            int motorFrame = kart.getMotorFrame();
            int jaugeIndex = kart.getJaugeIndex();

            int BoxOffsetX;
            int BoxOffsetY;
            int TextOffsetX;
            int TextOffsetY;
            class_2960 fuelBoxTexture;
            int boxSize;

            // The game language picks the label image, its width boxSize and the offsets;
            // TextOffsetX is BoxOffsetX plus 4 (plus 3 for zh_cn, ja_jp and ko_kr), so the text
            // stays just inside the box's left edge, and codes not listed use the en_us values.
            String languageCode = mc.method_1526().method_4669();

            switch (languageCode) {
                case "fr_fr":
                    BoxOffsetX = -16;
                    BoxOffsetY = 0;
                    TextOffsetX = -12;
                    TextOffsetY = 3;
                    fuelBoxTexture = class_2960.method_60654("create_kart:textures/screens/fuel_box/fuel_box_fr.png");
                    boxSize = 59;
                    break;
                case "en_us":
                    BoxOffsetX = 0;
                    BoxOffsetY = 0;
                    TextOffsetX = 4;
                    TextOffsetY = 3;
                    fuelBoxTexture = class_2960.method_60654("create_kart:textures/screens/fuel_box/fuel_box_en.png");
                    boxSize = 26;
                    break;
                case "es_es":
                    BoxOffsetX = -19;
                    BoxOffsetY = 0;
                    TextOffsetX = -15;
                    TextOffsetY = 3;
                    fuelBoxTexture = class_2960.method_60654("create_kart:textures/screens/fuel_box/fuel_box_es.png");
                    boxSize = 64;
                    break;
                case "de_de":
                    BoxOffsetX = -16;
                    BoxOffsetY = 0;
                    TextOffsetX = -12;
                    TextOffsetY = 3;
                    fuelBoxTexture = class_2960.method_60654("create_kart:textures/screens/fuel_box/fuel_box_de.png");
                    boxSize = 59;
                    break;
                case "ru_ru":
                    BoxOffsetX = -11;
                    BoxOffsetY = 0;
                    TextOffsetX = -7;
                    TextOffsetY = 2;
                    fuelBoxTexture = class_2960.method_60654("create_kart:textures/screens/fuel_box/fuel_box_ru.png");
                    boxSize = 49;
                    break;
                case "zh_cn":
                    BoxOffsetX = 2;
                    BoxOffsetY = 0;
                    TextOffsetX = 5;
                    TextOffsetY = 2;
                    fuelBoxTexture = class_2960.method_60654("create_kart:textures/screens/fuel_box/fuel_box_cn.png");
                    boxSize = 22;
                    break;
                case "ja_jp":
                    BoxOffsetX = 2;
                    BoxOffsetY = 0;
                    TextOffsetX = 5;
                    TextOffsetY = 2;
                    fuelBoxTexture = class_2960.method_60654("create_kart:textures/screens/fuel_box/fuel_box_jp.png");
                    boxSize = 22;
                    break;
                case "pt_br":
                    BoxOffsetX = -19;
                    BoxOffsetY = 0;
                    TextOffsetX = -15;
                    TextOffsetY = 3;
                    fuelBoxTexture = class_2960.method_60654("create_kart:textures/screens/fuel_box/fuel_box_pt.png");
                    boxSize = 64;
                    break;
                case "it_it":
                    BoxOffsetX = -19;
                    BoxOffsetY = 0;
                    TextOffsetX = -15;
                    TextOffsetY = 3;
                    fuelBoxTexture = class_2960.method_60654("create_kart:textures/screens/fuel_box/fuel_box_it.png");
                    boxSize = 64;
                    break;
                case "pl_pl":
                    BoxOffsetX = -5;
                    BoxOffsetY = 0;
                    TextOffsetX = -1;
                    TextOffsetY = 3;
                    fuelBoxTexture = class_2960.method_60654("create_kart:textures/screens/fuel_box/fuel_box_pl.png");
                    boxSize = 36;
                    break;
                case "nl_nl":
                    BoxOffsetX = -16;
                    BoxOffsetY = 0;
                    TextOffsetX = -12;
                    TextOffsetY = 3;
                    fuelBoxTexture = class_2960.method_60654("create_kart:textures/screens/fuel_box/fuel_box_nl.png");
                    boxSize = 59;
                    break;
                case "ko_kr":
                    BoxOffsetX = 2;
                    BoxOffsetY = 0;
                    TextOffsetX = 5;
                    TextOffsetY = 2;
                    fuelBoxTexture = class_2960.method_60654("create_kart:textures/screens/fuel_box/fuel_box_kr.png");
                    boxSize = 22;
                    break;
                default:
                    BoxOffsetX = 0;
                    BoxOffsetY = 0;
                    TextOffsetX = 4;
                    TextOffsetY = 3;
                    fuelBoxTexture = class_2960.method_60654("create_kart:textures/screens/fuel_box/fuel_box_en.png");
                    boxSize = 26;
                    break;
            }

            // The full image is drawn at boxSize by 13 with a texture size of boxSize by 13, so
            // boxSize must equal the label image's width or the image is scaled.
            guiGraphics.method_25290(fuelBoxTexture, fuelScreenX + BoxOffsetX, fuelScreenY + BoxOffsetY,
                    0, 0, boxSize, 13, boxSize, 13);

            guiGraphics.method_51439(
                    mc.field_1772,
                    class_2561.method_43471("gui.create_kart.gui_kart.label_fuel"),
                    fuelScreenX + TextOffsetX,
                    fuelScreenY + TextOffsetY,
                    0x3C3C3C,
                    false
            );

            guiGraphics.method_25290(FUEL_BOX_AMOUNT, fuelScreenX - 5, fuelScreenY + 89,
                    0, 0, 38, 13, 38, 13);

            // motorFrame and jaugeIndex go straight into file names, so motorFrame 3 loads
            // motor_3.png; both images are 62 by 32 at one position, and the gauge is drawn second
            // so it lies over the motor.
            class_2960 motorOverlay = class_2960.method_60654("create_kart:textures/screens/motor/motor_" + motorFrame + ".png");
            class_2960 jaugeOverlay = class_2960.method_60654("create_kart:textures/screens/motor/jauge/jauge_" + jaugeIndex + ".png");

            guiGraphics.method_25290(motorOverlay, fuelScreenX + 25, fuelScreenY + 53,
                    0, 0, 62, 32, 62, 32);

            guiGraphics.method_25290(jaugeOverlay, fuelScreenX + 25, fuelScreenY + 53,
                    0, 0, 62, 32, 62, 32);

            String fuelText;
            int adjustedX;

            // From 10000 up the value is shown without decimals and one pixel further right, so
            // 12345.6 shows as 12346; below that one decimal is kept, so 57.25 shows as 57.3.
            // String.format uses the JVM default locale, so the separator may be a comma.
            if (fuel >= 10000) {
                fuelText = String.format("%.0f", fuel);
                adjustedX = fuelScreenX - 1;
            } else {
                fuelText = String.format("%.1f", fuel);
                adjustedX = fuelScreenX - 2;
            }

            guiGraphics.method_51439(
                    mc.field_1772,
                    class_2561.method_43470(fuelText),
                    adjustedX,
                    fuelScreenY + 92,
                    0x3C3C3C,
                    false
            );

            // Resets the shader colour to opaque white and enables blending for the tank,
            // empty-tank and drift images below; blending is turned off again after the drift bar.
            RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
            RenderSystem.enableBlend();
            RenderSystem.defaultBlendFunc();

            class_746 localPlayer = mc.field_1724;
            if (localPlayer == null) return;

            KartEntity kartEnt = getKartEntity(localPlayer);
            if (kartEnt == null) return;

            // Fuel tank fill level
            int fuelTextureIndex = (int) ((fuel / maxFuel) * 64);
            // Maps the fuel share to fuel_tank_0 through fuel_tank_64: fuel 750 of maxFuel 1000
            // gives (int)(0.75 * 64) = 48. Fuel above the maximum clamps to 64; with maxFuel 0 the
            // float division yields NaN or Infinity, which cast to 0 or Integer.MAX_VALUE and
            // clamp to 0 or 64.
            fuelTextureIndex = Math.max(0, Math.min(fuelTextureIndex, 64));
            class_2960 fuelBar = class_2960.method_60654(
                    "create_kart:textures/screens/fuel_tank/fuel_tank_" + fuelTextureIndex + ".png");

            guiGraphics.method_25290(fuelBar, fuelScreenX + 1, fuelScreenY + 15, 0, 0, 24, 72, 24, 72);

            // Exact comparison, so a remainder such as 0.01 draws no empty-tank box even though
            // the readout rounds to 0.0.
            if (fuel == 0) {
                guiGraphics.method_25290(FUELOVER_BOX, fuelScreenX + 30, fuelScreenY + 22, 0, 0, 26, 26, 26, 26);
                if (fuelOverCheck) {
                    guiGraphics.method_25290(FUELOVER_WARN, fuelScreenX + 30, fuelScreenY + 22, 0, 0, 26, 26, 26, 26);
                }
            }

            if (kart.isDrifting()) {
                float charge = kart.getDriftCharge();
                float maxCharge = 100.0f;
                // Charge is measured against a fixed maximum of 100 and capped at 1; a zero or
                // negative charge draws nothing.
                float progress = Math.min(charge / maxCharge, 1.0f);
                if (progress > 0) {
                    int barWidth = 101;
                    int barHeight = 5;
                    // Centers the 101-wide bar 36 pixels above the bottom: on a 480 by 270 screen,
                    // x = (480 - 101) / 2 = 189 and y = 234.
                    int driftX = (width - barWidth) / 2;
                    int driftY = height - 36;
                    int driftTextureIndex = (int) (progress * 102);
                    // Picks one of 102 images: charge 50 gives (int)(0.5 * 102) = 51,
                    // drift_bar_51; a charge of 0.5 gives (int)0.51 = 0, raised to 1 so any
                    // positive charge shows an image.
                    driftTextureIndex = Math.max(1, Math.min(driftTextureIndex, 102));
                    class_2960 driftBar = class_2960.method_60655("create_kart",
                            "textures/screens/drift_bar/drift_bar_" + driftTextureIndex + ".png");
                    guiGraphics.method_25290(driftBar, driftX, driftY, 0, 0, barWidth, barHeight, barWidth, barHeight);
                }
            }

            RenderSystem.disableBlend();
        }
    };

    private static KartEntity getKartEntity(class_1657 player) {
        if (player.method_5854() instanceof KartEntity kart) {
            return kart;
        }
        return null;
    }
}
