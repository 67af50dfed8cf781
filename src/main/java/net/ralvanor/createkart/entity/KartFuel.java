package net.ralvanor.createkart.entity;

import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.ralvanor.createkart.ConfigCreateKart;

/**
 * Regras de combustível da Kart, separadas do resto do código.
 *
 * Concentra os valores nominais de combustível (capacidade, itens combustíveis e taxa de
 * consumo por unidade de velocidade) e o consumo aplicado por tick.
 */
final class KartFuel {

    /** Capacidade de combustível de um kart. */
    static final int MAX_FUEL = 16000;
    /** Combustível fornecido por um carvão ou carvão vegetal. */
    static final int COAL_FUEL = 500;
    /** Combustível fornecido por um bloco de carvão (9x o carvão). */
    static final int COAL_BLOCK_FUEL = 4500;

    private final KartEntity kart;

    KartFuel(KartEntity kart) {
        this.kart = kart;
    }

    /** Quantidade de combustível de um item. */
    static int fuelValue(class_1792 item) {
        if (item == class_1802.field_8797) {
            return COAL_BLOCK_FUEL;
        }
        if (item == class_1802.field_8713 || item == class_1802.field_8665) {
            return COAL_FUEL;
        }
        return 0;
    }

    /** Quantidade de carvão equivalente a uma quantidade de combustível. */
    static int coalRefund(float fuel) {
        // The cast applies to fuel before the division, so this is integer division rounding down:
        // 1499.9 fuel gives 1499 / 500 = 2 coal.
        return (int) fuel / COAL_FUEL;
    }

    /** Consumo de combustível por tick no servidor (proporcional à velocidade absoluta). */
    void tickServer() {
        float speed = kart.currentSpeed;
        if (speed != 0) {
            double fuelConsumptionRate = 0;
            // Speeds between -0.05 and 0.05 burn no fuel. Burn is fuelConsumption × |speed|, so
            // doubling speed doubles the burn.
            if (speed >= 0.05) {
                fuelConsumptionRate = ConfigCreateKart.fuelConsumption() * speed;
                kart.addFuel((float) -fuelConsumptionRate);
            } else if (speed <= -0.05) {
                fuelConsumptionRate = ConfigCreateKart.fuelConsumption() * (-speed);
                kart.addFuel((float) -fuelConsumptionRate);
            }
        }

        // Sem combustível: zera a velocidade horizontal se não houver passageiros e marca o kart como sem combustível.
        if (kart.getFuel() <= 0) {
            // Overdrawn fuel is clamped back to 0. The fuel-over flag is recomputed every tick, so
            // refueling clears it on the next tick.
            kart.setFuel(0);
            if (!kart.method_5782()) {
                kart.method_18800(0.0, kart.method_18798().field_1351, 0.0);
            }
            kart.setFuelOver(true);
        } else {
            kart.setFuelOver(false);
        }
    }
}
