// Stand-in for Minecraft's TextRenderer (class_327): six pixels a character.
package net.minecraft;

public class class_327 {
    public int getWidth(class_2561 text) {
        return text.getString().length() * 6;
    }
}
