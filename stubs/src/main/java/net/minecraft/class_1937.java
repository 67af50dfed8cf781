// Stand-in for Minecraft's World (class_1937): block states by position, block entities, entities and
// their tick, a random, and every sound, particle and world event asked for, kept in lists.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class class_1937 implements class_1936, AutoCloseable {
    public final boolean field_9236;
    /**
     * Seeded with a fixed value, so each run draws the same numbers; the game's world random is
     * not seeded this way.
     */
    public final class_5819 field_9229 = class_5819.create(1234L);
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    private final List<class_1297> entities = new ArrayList<>();
    private class_1863 recipeManager = new class_1863();
    public final List<PlayedSound> sounds = new ArrayList<>();
    public final List<AddedParticle> particles = new ArrayList<>();
    public final List<WorldEvent> worldEvents = new ArrayList<>();

    public record PlayedSound(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category,
                              float volume, float pitch) {
    }

    public record AddedParticle(class_2394 particle, double x, double y, double z, int count) {
    }

    public record WorldEvent(int eventId, class_2338 pos, int data) {
    }

    protected class_1937(boolean isClient) {
        this.field_9236 = isClient;
    }

    @Override
    public boolean method_8608() {
        return field_9236;
    }

    @Override
    public class_5455 method_30349() {
        // Always the empty registry set here; the game's world gives its own dynamic registries.
        return class_5455.EMPTY;
    }

    public class_1863 method_8433() {
        return recipeManager;
    }

    public void setRecipeManager(class_1863 manager) {
        recipeManager = manager;
    }

    // Blocks

    @Override
    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    @Override
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        blockEntities.remove(pos);
        if (state.isOf(class_2246.field_10124)) {
            blocks.remove(pos);
        } else {
            blocks.put(pos, state);
            if (state.method_26204() instanceof class_2343 provider) {
                class_2586 blockEntity = provider.method_10123(pos, state);
                blockEntities.put(pos, blockEntity);
            }
        }
        // Always true and the flags are ignored here; the game's setBlockState gives false when
        // the state did not change and uses the flags for neighbour updates.
        return true;
    }

    public class_2586 getBlockEntity(class_2338 pos) {
        return blockEntities.get(pos);
    }

    // Entities

    public boolean method_8649(class_1297 entity) {
        entities.add(entity);
        return true;
    }

    public List<class_1297> getEntities() {
        return entities.stream().filter(e -> !e.method_31481()).toList();
    }

    public class_1297 getEntityById(int id) {
        return getEntities().stream().filter(e -> e.method_5628() == id).findFirst().orElse(null);
    }

    public List<class_1297> getOtherEntities(class_1297 except, class_238 box) {
        return getEntities().stream().filter(e -> e != except && e.getBoundingBox().intersects(box)).toList();
    }

    /** Ticks each entity that rides nothing, then its passengers, then drops removed entities. */
    public void tick() {
        for (class_1297 entity : new ArrayList<>(entities)) {
            if (!entity.method_31481() && !entity.method_5765()) tickEntity(entity);
        }
        entities.removeIf(class_1297::method_31481);
    }

    private void tickEntity(class_1297 entity) {
        entity.field_6014 = entity.method_23317();
        entity.field_6036 = entity.method_23318();
        entity.field_5969 = entity.method_23321();
        entity.field_6012++;
        entity.method_5773();
        for (class_1297 passenger : entity.getPassengerList()) {
            if (!passenger.method_31481() && passenger.method_5854() == entity) {
                passenger.method_18799(class_243.field_1353);
                tickEntity(passenger);
                entity.updatePassengerPosition(passenger);
            }
        }
    }

    // Sounds, particles, events

    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category,
                             float volume, float pitch) {
        sounds.add(new PlayedSound(except, x, y, z, sound, category, volume, pitch));
    }

    @Override
    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        method_43128(except, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, sound, category, volume, pitch);
    }

    @Override
    public void method_8406(class_2394 particle, double x, double y, double z, double vx, double vy, double vz) {
        particles.add(new AddedParticle(particle, x, y, z, 1));
    }

    @Override
    public void method_20290(int eventId, class_2338 pos, int data) {
        worldEvents.add(new WorldEvent(eventId, pos, data));
    }

    public List<class_1542> getItemEntities() {
        return getEntities().stream().filter(e -> e instanceof class_1542).map(e -> (class_1542) e).toList();
    }

    @Override
    public void close() {
        entities.clear();
    }
}
