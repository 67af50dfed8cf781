// Stand-in for Minecraft's LimbAnimator (class_8080): limb swing speed and position.
package net.minecraft;

public class class_8080 {
    private float speed;
    private float pos;

    public float method_48566() {
        return speed;
    }

    public void method_48567(float value) {
        speed = value;
    }

    public float method_48569() {
        return pos;
    }

    public float method_48572(float tickDelta) {
        return pos - speed * (1.0F - tickDelta);
    }

    void update(float target, float multiplier) {
        speed += (target - speed) * multiplier;
        pos += speed;
    }
}
