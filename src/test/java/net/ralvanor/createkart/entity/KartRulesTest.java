/*
 * Checks kart rules outside a running drive: drift level thresholds under the default and an
 * out-of-order config, boost length per level, fuel values, coal refund rounding, the one-byte
 * input payload, and tire piles by count. Most tests need only TestGame.boot(). The payload test
 * builds a TestGame with a mounted player so that the handled flags can be read back from the
 * kart.
 */
package net.ralvanor.createkart.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.class_1802;
import net.ralvanor.createkart.ConfigCreateKart;
import net.ralvanor.createkart.TestGame;
import net.ralvanor.createkart.init.ModBlocks;
import net.ralvanor.createkart.network.KartInputPayload;
import net.ralvanor.createkart.procedures.TireStackProcedures;

import org.junit.jupiter.api.Test;

class KartRulesTest {

    @Test
    void driftLevelsKeepThresholdsInOrder() {
        TestGame.boot();
        // By default, level 1 starts at 20 ticks and level 3 at 60.
        assertEquals(0, KartDrift.driftLevelFor(19));
        assertEquals(1, KartDrift.driftLevelFor(20));
        assertEquals(3, KartDrift.driftLevelFor(60));
        try {
            // Thresholds for levels 2 and 3 set below level 1's 40 cannot be reached earlier: at
            // 39 the level is 0, and at 40 it jumps straight to 3.
            TestGame.config(Map.of("driftLevel1Ticks", 40, "driftLevel2Ticks", 20, "driftLevel3Ticks", 30));
            assertEquals(0, KartDrift.driftLevelFor(39));
            assertEquals(3, KartDrift.driftLevelFor(40));
        } finally {
            // The config is set through static calls, so the defaults are restored for the other
            // tests.
            TestGame.defaultConfig();
        }
    }

    @Test
    void boostTicksExistOnlyForLevelsOneToThree() {
        TestGame.boot();
        assertEquals(30, ConfigCreateKart.boostTicks(2));
        // Level 4 has no boost and gets 0 ticks.
        assertEquals(0, ConfigCreateKart.boostTicks(4));
    }

    @Test
    void fuelValuesAndCoalRefundRoundDown() {
        TestGame.boot();
        assertEquals(500, KartFuel.fuelValue(class_1802.field_8665));
        assertEquals(4500, KartFuel.fuelValue(class_1802.field_8797));
        assertEquals(0, KartFuel.fuelValue(class_1802.field_8600));
        // 1499.9 gives 2, rounding down rather than to the nearest.
        assertEquals(2, KartFuel.coalRefund(1499.9f));
    }

    @Test
    void inputPayloadCarriesEachKeyInItsBit() {
        TestGame game = new TestGame();
        KartEntity kart = game.placeKart("red", 0);
        game.player.method_5804(kart);
        KartInputPayload sent = KartInputPayload.of(false, true, true, false, true);
        // 0x16 is binary 10110, with bits 1, 2 and 4 set for the second, third and fifth
        // arguments.
        assertEquals(0x16, sent.flags());
        ByteBuf buf = Unpooled.buffer();
        KartInputPayload.STREAM_CODEC.encode(buf, sent);
        // All five keys fit in a single byte.
        assertEquals(1, buf.readableBytes());
        KartInputPayload.handle(KartInputPayload.STREAM_CODEC.decode(buf), game.player);
        assertFalse(kart.isSyncedKeyForward());
        assertTrue(kart.isSyncedKeyBackward());
        assertTrue(kart.isSyncedKeyLeft());
        assertFalse(kart.isSyncedKeyRight());
        // 0xE1 has bit 0 set and bit 1 clear, so forward reads as true and backward as false; its
        // high bits are set as well.
        KartInputPayload.handle(new KartInputPayload((byte) 0xE1), game.player);
        assertTrue(kart.isSyncedKeyForward());
        assertFalse(kart.isSyncedKeyBackward());
    }

    @Test
    void pilesExistForOneToFourTires() {
        TestGame.boot();
        assertSame(ModBlocks.ROUE.get(), TireStackProcedures.stackBlock(1));
        assertSame(ModBlocks.ROUE_PACK_4.get(), TireStackProcedures.stackBlock(4));
        // Five or more tires throw instead of returning a block.
        assertThrows(IllegalArgumentException.class, () -> TireStackProcedures.stackBlock(5));
    }
}
