// Stand-in for Minecraft's EntityAttributeInstance (class_1324): an attribute's base value.
package net.minecraft;

public class class_1324 {
    private final class_6880<class_1320> attribute;
    private double baseValue;

    public class_1324(class_6880<class_1320> attribute, double baseValue) {
        this.attribute = attribute;
        this.baseValue = baseValue;
    }

    public class_6880<class_1320> getAttribute() {
        return attribute;
    }

    public void method_6192(double value) {
        baseValue = value;
    }

    public double getValue() {
        return baseValue;
    }
}
