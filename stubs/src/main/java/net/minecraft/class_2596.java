// Stand-in for Minecraft's Packet (class_2596): here only a custom payload in a packet.
package net.minecraft;

public interface class_2596<T> {
    class_8710 payload();
}
