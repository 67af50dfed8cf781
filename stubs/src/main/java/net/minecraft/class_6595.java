// Stand-in for Minecraft's SaveVersion (class_6595): the data version number.
package net.minecraft;

public interface class_6595 {
    int method_38494();
}
