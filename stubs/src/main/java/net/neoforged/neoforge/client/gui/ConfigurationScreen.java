// Stand-in for NeoForge's ConfigurationScreen: a titled screen for a mod's configs, without widgets.
package net.neoforged.neoforge.client.gui;

import net.minecraft.class_2561;
import net.minecraft.class_437;
import net.neoforged.fml.ModContainer;

public class ConfigurationScreen extends class_437 {
    private final ModContainer mod;
    private final class_437 parent;

    public ConfigurationScreen(ModContainer mod, class_437 parent) {
        super(class_2561.method_43470(mod.getModId() + " configuration"));
        this.mod = mod;
        this.parent = parent;
    }

    public ModContainer getMod() {
        return mod;
    }

    /** The screen to return to; may be null. */
    public class_437 getParent() {
        return parent;
    }
}
