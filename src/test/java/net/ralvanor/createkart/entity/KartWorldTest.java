/*
 * Tests kart behaviour in a running TestGame world: hits on living things and on other karts,
 * which damage the kart ignores and what it drops on death, and how colour, fuel and a legacy
 * inventory load from saved NBT. A test-only mob type, registered once with default attributes,
 * supplies targets placed a few blocks ahead of or behind the kart along z. An unregistered arrow
 * type supplies a projectile damage source. Waits are ticked in bounded loops that stop once the
 * awaited change appears, so a broken kart fails an assertion instead of hanging.
 */
package net.ralvanor.createkart.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1311;
import net.minecraft.class_1314;
import net.minecraft.class_1665;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2960;
import net.minecraft.class_3675;
import net.minecraft.class_7923;
import net.minecraft.class_8111;
import net.ralvanor.createkart.CreateKart;
import net.ralvanor.createkart.TestGame;
import net.ralvanor.createkart.init.ModEntities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class KartWorldTest {
    /**
     * Minimal concrete subclass of class_1314, so the test can build an entity type whose factory
     * creates these mobs.
     */
    static final class Mob extends class_1314 {
        Mob(class_1299<? extends Mob> type, class_1937 world) {
            super(type, world);
        }
    }

    private static class_1299<Mob> mobType;
    private static class_1299<class_1665> arrowType;

    @BeforeAll
    static void registerTestEntities() {
        TestGame.boot();
        // The null check keeps the mob type and its attributes from being registered a second time
        // while the static fields are still set.
        if (mobType != null) return;
        // Builds a 0.6 by 1.8 mob type under test:mob, and gives it the attributes from
        // class_1308.method_26828 before mobAt creates any mob.
        mobType = class_7923.field_41177.add(class_2960.method_60655("test", "mob"),
                class_1299.class_1300.<Mob>method_5903(Mob::new, class_1311.field_17715).method_17687(0.6F, 1.8F).method_5905("mob"));
        FabricDefaultAttributeRegistry.register(mobType, class_1308.method_26828());
        // The arrow type is built but never added to the registry; it only serves to create an
        // entity that acts as a damage source.
        arrowType = class_1299.class_1300.<class_1665>method_5903((t, w) -> new class_1665(t, w) {
        }, class_1311.field_17715).method_5905("arrow");
    }

    /**
     * Creates a mob of the test type at x 0.5, y 64 and the given z, and adds it to the server
     * world so the kart can collide with it.
     */
    private static Mob mobAt(TestGame game, double z) {
        Mob mob = mobType.method_5883(game.world);
        mob.method_5814(0.5, 64, z);
        game.world.method_8649(mob);
        return mob;
    }

    @Test
    void fastKartKnocksBackHurtsAndRoadkillsLivingThings() {
        TestGame game = new TestGame();
        KartEntity kart = game.placeKart("red", 2);
        // Drives to speed 0.4 with key 87 held, then places a mob 3 blocks ahead and allows up to
        // 10 ticks for the hit. At this speed the hit costs 2 health (20 to 18) and pushes the mob
        // further along +z.
        game.driveUntil(kart, 0.4f, 87);
        Mob mob = mobAt(game, kart.method_23321() + 3);
        for (int i = 0; i < 10 && mob.getHealth() == 20; i++) game.tick(1);
        assertEquals(18, mob.getHealth());
        assertTrue(mob.method_23321() > kart.method_23321());

        // A mob at 1 health dies from the same hit, and the kill grants the criterion kill of
        // kart_roadkill to the player.
        Mob weak = mobAt(game, kart.method_23321() + 3);
        weak.setHealth(1);
        for (int i = 0; i < 10 && weak.method_5805(); i++) game.tick(1);
        assertTrue(weak.method_29504());
        assertTrue(game.player.method_14236().isGranted(CreateKart.id("kart_roadkill"), "kill"));

        // Swapping the held key slows the kart and then reverses it. Up to 400 ticks wait for the
        // speed to pass -0.3, and then a mob 3 blocks behind is hit; at that speed it loses 1
        // health.
        class_3675.release(87);
        class_3675.press(83);
        for (int i = 0; i < 400 && kart.currentSpeed > -0.3f; i++) game.tick(1);
        Mob behind = mobAt(game, kart.method_23321() - 3);
        for (int i = 0; i < 20 && behind.method_18798().field_1350 == 0; i++) game.tick(1);
        assertTrue(behind.method_18798().field_1350 < 0); // pushed away from the reversing kart
        assertEquals(19, behind.getHealth()); // and hurt by its speed, as a forward kart hurts
    }

    @Test
    void kartsOnlyKnockEachOtherBackAndParkedKartsResistPlayers() {
        TestGame game = new TestGame();
        // A parked kart at z 30 has the player placed into it for 5 ticks and must not move at
        // all, within 1e-9.
        KartEntity parked = game.placeKart("blue", 1);
        parked.method_5814(0.5, 64, 30);
        game.tick(1);
        game.player.method_5814(0.6, 64, 30.2);
        game.tick(5);
        assertEquals(30, parked.method_23321(), 1e-9);

        // A kart driven to 0.4 then pushes the parked one forward within 60 ticks, but the parked
        // kart keeps its health of 2.
        KartEntity kart = game.placeKart("red", 2);
        game.driveUntil(kart, 0.4f, 87);
        for (int i = 0; i < 60 && parked.method_23321() == 30; i++) game.tick(1);
        assertTrue(parked.method_23321() > 30);
        assertEquals(2, parked.getHealth());
    }

    @Test
    void kartIgnoresListedDamageAndDropsItsItemAndCoalAfterDying() {
        TestGame game = new TestGame();
        KartEntity kart = game.placeKart("pink", 2);
        // The three class_8111 kinds in the array, and generic damage caused by an arrow entity,
        // are all refused: method_5643 returns false and health stays 2. The cast is needed
        // because the array holds them as Object.
        for (var kind : new Object[] {class_8111.field_42345, class_8111.field_42335, class_8111.field_42327}) {
            @SuppressWarnings("unchecked")
            var key = (net.minecraft.class_5321<net.minecraft.class_8110>) kind;
            assertFalse(kart.method_5643(new class_1282(key, null, null), 5));
        }
        assertFalse(kart.method_5643(new class_1282(class_8111.GENERIC, arrowType.method_5883(game.world), null), 5));
        assertEquals(2, kart.getHealth());

        // Generic damage with no source entity is accepted. Removal comes on the 20th tick, not
        // the 19th, and the drops are the pink kart item first, then 18 field_8713.
        assertTrue(kart.method_5643(new class_1282(class_8111.GENERIC, null, null), 5));
        game.tick(19);
        assertFalse(kart.method_31481());
        game.tick(1);
        assertTrue(kart.method_31481());
        var drops = game.world.getItemEntities();
        assertEquals(TestGame.item("create_kart:kart_pink"), drops.get(0).getStack().method_7909());
        assertEquals(18, drops.get(1).getStack().getCount());
        assertEquals(class_1802.field_8713, drops.get(1).getStack().method_7909());
    }

    @Test
    void colourAndWholeFuelAreSavedAndOldInventoriesDrop() {
        TestGame game = new TestGame();
        KartEntity kart = game.placeKart("cyan", 1);
        // A fuel of 1234.7 comes back as 1234 after saving and loading, so only whole fuel is
        // kept.
        kart.setFuel(1234.7f);
        class_2487 saved = kart.writeNbt(new class_2487());

        // Adds a legacy InventoryCustom list in the Slot/id/Count form to the save: 5
        // minecraft:charcoal in slot 0, plus an entry whose id names no item.
        class_2487 legacyItem = new class_2487();
        legacyItem.putByte("Slot", (byte) 0);
        legacyItem.method_10582("id", "minecraft:charcoal");
        legacyItem.putByte("Count", (byte) 5);
        class_2487 unknown = new class_2487();
        unknown.method_10582("id", "minecraft:no_such_item");
        class_2499 items = new class_2499();
        items.add(legacyItem);
        items.add(unknown);
        class_2487 inventory = new class_2487();
        inventory.method_10566("Items", items);
        saved.method_10566("InventoryCustom", inventory);

        // Loading keeps the colour and whole fuel. Once the kart is in the world, one tick drops
        // the old contents as a single stack of 5 field_8665; the unknown entry gives no drop.
        KartEntity loaded = ModEntities.KART.get().method_5883(game.world);
        loaded.readNbt(saved);
        assertEquals("cyan", loaded.getColor());
        assertEquals(1234, loaded.getFuel());
        assertFalse(loaded.isFuelOver());
        game.world.method_8649(loaded);
        game.tick(1);
        var drops = game.world.getItemEntities();
        assertEquals(1, drops.size());
        assertEquals(5, drops.get(0).getStack().getCount());
        assertEquals(class_1802.field_8665, drops.get(0).getStack().method_7909());

        // A save holding only Fuel 0 loads as out of fuel.
        class_2487 empty = new class_2487();
        empty.method_10569("Fuel", 0);
        KartEntity dry = ModEntities.KART.get().method_5883(game.world);
        dry.readNbt(empty);
        assertTrue(dry.isFuelOver());
    }
}
