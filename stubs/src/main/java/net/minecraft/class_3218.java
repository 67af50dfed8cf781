// Stand-in for Minecraft's ServerWorld (class_3218): the server side world.
package net.minecraft;

public class class_3218 extends class_1937 {
    public class_3218() {
        super(false);
    }

    public <T extends class_2394> int method_14199(T particle, double x, double y, double z, int count,
                                                   double dx, double dy, double dz, double speed) {
        particles.add(new AddedParticle(particle, x, y, z, count));
        return 1;
    }
}
