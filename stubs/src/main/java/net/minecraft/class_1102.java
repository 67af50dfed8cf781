// Stand-in for Minecraft's AbstractSoundInstance (class_1102): sound, category, place, volume, pitch.
package net.minecraft;

public abstract class class_1102 implements class_1113 {
    protected final class_3414 sound;
    protected final class_3419 category;
    protected final class_5819 random;
    protected float field_5442 = 1.0F;
    protected float field_5441 = 1.0F;
    protected double field_5439;
    protected double field_5450;
    protected double field_5449;
    protected boolean field_5446;
    protected int field_5451;

    protected class_1102(class_3414 sound, class_3419 category, class_5819 random) {
        this.sound = sound;
        this.category = category;
        this.random = random;
    }

    @Override
    public class_2960 getId() {
        return sound.getId();
    }

    @Override
    public boolean method_4785() {
        return false;
    }

    public float getVolume() {
        // Minecraft multiplies this by the sound's own volume, drawn with the random; this stub
        // returns the field alone.
        return field_5442;
    }

    public float getPitch() {
        return field_5441;
    }

    public boolean isRepeatable() {
        return field_5446;
    }

    public double getX() {
        return field_5439;
    }

    public double getZ() {
        return field_5449;
    }
}
