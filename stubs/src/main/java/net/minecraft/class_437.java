// Stand-in for Minecraft's Screen (class_437): a titled screen and the shift-key query.
package net.minecraft;

public abstract class class_437 {
    protected final class_2561 title;

    protected class_437(class_2561 title) {
        this.title = title;
    }

    public class_2561 getTitle() {
        return title;
    }

    /** Shift as the stand-in keyboard reports it (either shift key). */
    public static boolean method_25442() {
        return class_3675.isDown(340) || class_3675.isDown(344);
    }
}
