/*
 * Forge HUD overlay that draws a fuel gauge whenever the local player's m_20202_() result is a
 * KartEntity. On each frame it reads the kart's fuel, maximum fuel and fuel-over flag. It then
 * paints a title box, one of 65 tank images picked from the fuel ratio, and a box holding the raw
 * fuel count. An empty tank adds a warning panel beside the gauge. HUD_FUEL is registered by
 * CreateKartModClient, and fuelOverCheck is a public static copy of the kart's flag refreshed
 * during rendering.
 */
package net.ralvanor.createkart.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.ralvanor.createkart.entity.KartEntity;

public class GUIkartScreen {
    private static final ResourceLocation FUEL_BOX_TITLE = new ResourceLocation("create_kart", "textures/screens/fuel_box_title.png");
    private static final ResourceLocation FUEL_BOX_AMOUNT = new ResourceLocation("create_kart", "textures/screens/fuel_box_amount.png");
    private static final ResourceLocation FUELOVER_BOX = new ResourceLocation("create_kart", "textures/screens/fuelover_box.png");
    private static final ResourceLocation FUELOVER_WARN = new ResourceLocation("create_kart", "textures/screens/fuelover_warn.png");
    /**
     * Overwritten only on frames where a kart is found, so after the player leaves the kart it
     * keeps the last value read.
     */
    public static boolean fuelOverCheck;

    /**
     * Forge passes width and height as the scaled screen size, and every position below is derived
     * from them.
     */
    public static final IGuiOverlay HUD_FUEL = ((gui, guiGraphics, partialTicks, width, height) -> {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null) return;

        Entity vehicle = mc.f_91074_.m_20202_();
        // A null or non-kart result fails the pattern match, so the whole gauge is drawn only
        // while the player is in a KartEntity.
        if (!(vehicle instanceof KartEntity kart)) return;

        int fuel = kart.getFuel();
        int maxFuel = kart.getMaxFuel();
        fuelOverCheck = kart.getFuelOverCheck();

        // Position de l'UI
        int fuelScreenX = width/24 - 10;
        // Integer division keeps the gauge near the top-left corner at any size, e.g. 480x285
        // gives X = 480/24-10 = 10 and Y = 285/19-12 = 3.
        int fuelScreenY = height/19 - 12;
        System.out.println("width:" + width + "    " + "height:" + height);

        // Textes
        guiGraphics.m_280163_(FUEL_BOX_TITLE, fuelScreenX, fuelScreenY, 0, 0, 26, 13, 26, 13);
        // The 38-wide amount box shifted 5 left lines up, to within a pixel, under the 26-wide
        // title, and it sits 89 pixels down, below the 72-tall tank.
        guiGraphics.m_280163_(FUEL_BOX_AMOUNT, fuelScreenX - 5, fuelScreenY + 89, 0, 0, 38, 13, 38, 13);
        guiGraphics.m_280614_(Minecraft.m_91087_().f_91062_, Component.m_237115_("gui.create_kart.gui_kart.label_fuel"), fuelScreenX + 4, fuelScreenY + 3, 0x3C3C3C, false);
        guiGraphics.m_280614_(Minecraft.m_91087_().f_91062_, Component.m_237113_(String.valueOf(fuel)), fuelScreenX -1, fuelScreenY + 92, 0x3C3C3C, false);

        // Barre de carburant (image choisie selon le %)
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f); // Réinitialiser la couleur
        // Blending is paired with disableBlend at the end of the lambda.
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();

        // Repeats the player and vehicle check through getKartEntity before the tank image is
        // chosen.
        Minecraft minecraft = Minecraft.m_91087_();
        LocalPlayer localPlayer = minecraft.f_91074_;
        if (localPlayer == null) {return;}
        KartEntity kartEnt = getKartEntity(localPlayer);
        if (kartEnt == null) {return;}

        // The float cast keeps the ratio from truncating to 0, e.g. fuel 500 of 1000 gives 0.5*64
        // = 32 and so fuel_tank_32.png; a maxFuel of 0 yields NaN or infinity, which the cast and
        // clamp turn into 0 or 64.
        int textureIndex = (int)(((float) fuel/maxFuel)*64);
        // Fuel below zero or above the maximum is clamped, so the index always names one of
        // fuel_tank_0 to fuel_tank_64.
        textureIndex = Math.max(0, Math.min(textureIndex,64));

        ResourceLocation FUEL_BAR = new ResourceLocation("create_kart:textures/screens/fuel_tank/fuel_tank_"+textureIndex+".png");
        // Placed 15 pixels down, just below the 13-tall title, and 1 pixel right so the 24-wide
        // tank centres in the 26-wide title.
        guiGraphics.m_280163_(FUEL_BAR, fuelScreenX+1, fuelScreenY+15, 0, 0, 24, 72, 24, 72);

        guiGraphics.m_280614_(Minecraft.m_91087_().f_91062_, Component.m_237115_("gui.create_kart.gui_kart.label_fuel"), fuelScreenX + 4, fuelScreenY + 3, 0x3C3C3C, false);
        guiGraphics.m_280614_(Minecraft.m_91087_().f_91062_, Component.m_237113_(String.valueOf(fuel)), fuelScreenX -1, fuelScreenY + 92, 0x3C3C3C, false);
        // Si le réservoir est vide, on affiche une alerte
        if (fuel == 0) {
            guiGraphics.m_280163_(FUELOVER_BOX, fuelScreenX + 30, fuelScreenY + 22, 0, 0, 83, 53, 83, 53);
            // With the kart's flag set, the warn texture covers the same panel and the second line
            // turns red 0xDE0D0E; otherwise that line keeps the grey 0x3C3C3C.
            if (fuelOverCheck) {
                guiGraphics.m_280163_(FUELOVER_WARN, fuelScreenX + 30, fuelScreenY + 22, 0, 0, 83, 53, 83, 53);
                guiGraphics.m_280614_(Minecraft.m_91087_().f_91062_, Component.m_237115_("gui.create_kart.gui_kart.label_fuelOver2"), fuelScreenX + 35, fuelScreenY + 36, 0xDE0D0E, false);
            } else {
                guiGraphics.m_280614_(Minecraft.m_91087_().f_91062_, Component.m_237115_("gui.create_kart.gui_kart.label_fuelOver2"), fuelScreenX + 35, fuelScreenY + 36, 0x3C3C3C, false);
            }
            // This first line sits 10 pixels above the second and is drawn in both branches.
            guiGraphics.m_280614_(Minecraft.m_91087_().f_91062_, Component.m_237115_("gui.create_kart.gui_kart.label_fuelOver1"), fuelScreenX + 35, fuelScreenY + 26, 0x3C3C3C, false);
        }

        RenderSystem.disableBlend();
    });

    /**
     * Returns the player's m_20202_() value cast to KartEntity, or null for any other value, null
     * included.
     */
    private static KartEntity getKartEntity(net.minecraft.world.entity.player.Player player) {
        if (!(player.m_20202_() instanceof KartEntity kart)) {
            return null;
        } else {
            return kart;
        }
    }
}
