/*
 * A rideable kart mob whose speed, yaw and drift are computed on the server from the rider's keys
 * and mirrored to clients through synced data entries. Interacting while sneaking is checked in a
 * set order: a Create wrench dismantles the kart, then a dye recolours it, then a fuel item
 * refuels it; any other interaction mounts the player. While ridden, the server-side travel step
 * passes the keys to KartDrift, turns the kart, updates currentSpeed, publishes it in DATA_SPEED
 * and sets velocity along the yaw, while clients read speed and yaw back and lerp toward them.
 * Saved data holds the colour, the fuel as an integer, and any items from the older built-in
 * inventory that have not yet been dropped.
 */
package net.ralvanor.createkart.entity;

import com.mojang.serialization.Dynamic;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1208;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1295;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1314;
import net.minecraft.class_1510;
import net.minecraft.class_1528;
import net.minecraft.class_155;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1686;
import net.minecraft.class_1769;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2509;
import net.minecraft.class_2520;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_3551;
import net.minecraft.class_4048;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_7923;
import net.minecraft.class_8111;
import net.minecraft.class_8779;
import net.ralvanor.createkart.ConfigCreateKart;
import net.ralvanor.createkart.CreateKart;
import net.ralvanor.createkart.init.ModSounds;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.util.GeckoLibUtil;

public class KartEntity extends class_1314 implements GeoEntity {
    /**
     * Colour name kept as a string; it defaults to "red", builds the texture name in getTexture
     * and picks the kart item that is dropped or returned.
     */
    public static final class_2940<String> DATA_COLOR = class_2945.method_12791(KartEntity.class, class_2943.field_13326);
    /**
     * Fuel level as a float. It is saved as an int, so a fractional part is lost across a save and
     * reload.
     */
    private static final class_2940<Float> DATA_FUEL = class_2945.method_12791(KartEntity.class, class_2943.field_13320);
    /**
     * Read as the under-rev flag in the travel step: a lower speed cap, stronger braking and
     * stronger coasting friction.
     */
    private static final class_2940<Boolean> DATA_FUEL_OVER = class_2945.method_12791(KartEntity.class, class_2943.field_13323);

    /**
     * Synced copies of the movement keys, written by setInputs. The drift key has no synced copy.
     */
    private static final class_2940<Boolean> DATA_FORWARD = class_2945.method_12791(KartEntity.class, class_2943.field_13323);
    private static final class_2940<Boolean> DATA_BACKWARD = class_2945.method_12791(KartEntity.class, class_2943.field_13323);
    private static final class_2940<Boolean> DATA_LEFT = class_2945.method_12791(KartEntity.class, class_2943.field_13323);
    private static final class_2940<Boolean> DATA_RIGHT = class_2945.method_12791(KartEntity.class, class_2943.field_13323);

    // état de dérive — synchronisé vers les clients pour l'affichage et les particules
    private static final class_2940<Boolean> DATA_DRIFTING = class_2945.method_12791(KartEntity.class, class_2943.field_13323);
    // lacet du kart synchronisé : sert au lerp client entre deux mises à jour serveur
    private static final class_2940<Float> DATA_ROTATION = class_2945.method_12791(KartEntity.class, class_2943.field_13320);
    // charge et direction de la dérive, synchronisées pour le client
    private static final class_2940<Float> DATA_DRIFT_CHARGE = class_2945.method_12791(KartEntity.class, class_2943.field_13320);
    /**
     * Integer drift direction published by applyDriftState.
     */
    private static final class_2940<Integer> DATA_DRIFT_DIRECTION = class_2945.method_12791(KartEntity.class, class_2943.field_13327);
    // vitesse courante synchronisée vers les clients
    private static final class_2940<Float> DATA_SPEED = class_2945.method_12791(KartEntity.class, class_2943.field_13320);
    // niveau de dérive synchronisé pour le client
    private static final class_2940<Integer> DATA_DRIFT_LEVEL = class_2945.method_12791(KartEntity.class, class_2943.field_13327);
    // boost actif, synchronisé pour le client (particules)
    private static final class_2940<Boolean> DATA_BOOSTING = class_2945.method_12791(KartEntity.class, class_2943.field_13323);

    /**
     * Compared against the registry id of the held item to detect the Create wrench.
     */
    private static final class_2960 WRENCH = class_2960.method_60655("create", "wrench");

    /**
     * GeckoLib animation cache for this instance, returned by getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    // touches du pilote reçues par le serveur
    private boolean keyForward = false;
    private boolean keyBackward = false;
    private boolean keyLeft = false;
    private boolean keyRight = false;
    private boolean keyDrift = false;
    /**
     * Authoritative on the server, where the travel step changes it. On the client it is
     * overwritten each tick from DATA_SPEED, so client-side writes only last until the next tick.
     */
    public float currentSpeed;

    // accélération et décélération de base, vitesses max avant/arrière
    private static final float BASE_ACCELERATION = 0.02f;
    /**
     * Coasting friction per tick with no throttle. Example: from 1.15 it takes 28 ticks to reach
     * 0.03, which is below the 0.05 snap, so the kart stops at tick 28.
     */
    private static final float BASE_DECELERATION = 0.04f;
    /**
     * Also scales the speed gauge, and is the base for the boost and under-rev speed caps.
     */
    public static final float MAX_FORWARD_SPEED = 1.15f;
    /**
     * Negative target speed used while reversing. It also scales the negative half of the gauge.
     */
    public static final float MAX_BACKWARD_SPEED = -0.35f;
    /**
     * Despite its name, this doubles the configured braking factor while under rev, and that
     * factor is also used for reverse and counter-throttle acceleration.
     */
    private static final float UNDER_REV_ACCELERATION_MULTIPLIER = 2.0f;
    /**
     * Under rev, coasting friction becomes 0.04 × 4 = 0.16 per tick.
     */
    private static final float UNDER_REV_DECELERATION_MULTIPLIER = 4.0f;

    // gestion de la dérive et du boost
    private final KartDrift drift = new KartDrift(this);

    /**
     * Set by every damage call, even one that is then ignored; the tick clears it after 20 ticks.
     */
    boolean hurtAnimation = false;
    int hurtTimeAnim = 0;

    /**
     * Counts ticks toward the next motor frame. It only advances while currentSpeed is non-zero.
     */
    private int MotorTimer;
    /**
     * Motor animation frame, cycling through 0 to 7.
     */
    private int MotorFrame = 0;

    /**
     * Speed gauge index, clamped to -12 to 12 at the end of each tick.
     */
    private int JaugeIndex = 0;

    /**
     * Flips every 10 ticks, driven by fuelOverTimer. It can be used as a blink phase.
     */
    public boolean fuelOverCheck;
    public int fuelOverTimer;
    /**
     * Ticked only on the server, from the per-tick update.
     */
    private final KartFuel fuel = new KartFuel(this);
    // objets lus depuis l'ancien inventaire d'une sauvegarde, relâchés au prochain tick serveur
    private final List<class_1799> legacyInventory = new ArrayList<>();

    // nombre de pas de lerp quand le pilote est le joueur local
    private static final int DRIVER_LERP_STEPS = 1;
    // hauteur du siège
    private static final double RIDING_OFFSET = 0.14999998211860655;

    /**
     * Applies the configured step height once here. The travel step reapplies it on every server
     * tick while ridden, so a changed config value is picked up.
     */
    public KartEntity(class_1299<? extends KartEntity> type, class_1937 level) {
        super(type, level);
        this.field_6194 = 0;
        this.method_5977(false);
        this.setMaxUpStep(ConfigCreateKart.maxUpStep());
        this.method_5971();
    }

    // hauteur des marches est un attribut réglable par entité : configuré sur chaque kart
    private void setMaxUpStep(float height) {
        // Sets the base value of the step-height attribute on this kart's own attribute instance.
        this.method_5996(class_5134.field_47761).method_6192(height);
    }

    /**
     * The side-dependent results tell the client it handled the click while the server does the
     * real work. Creative players keep their items.
     */
    @Override
    public class_1269 method_5992(class_1657 player, class_1268 hand) {
        boolean isClient = this.method_37908().method_8608();
        class_1799 stack = player.method_5998(hand);
        boolean consumeItems = !player.method_31549().field_7477;

        // Wrench, dye and fuel are only checked while sneaking; without sneaking any item falls
        // through to mounting.
        if (player.method_5715()) {
            //desassemblage
            if (WRENCH.equals(class_7923.field_41178.method_10221(stack.method_7909()))) {
                if (!isClient) {
                    // The remaining fuel is converted back to coal before the kart is removed, so
                    // the refund uses the current level.
                    int coal = KartFuel.coalRefund(this.getFuel());
                    if (coal > 0) giveOrDrop(player, new class_1799(class_1802.field_8713, coal));
                    giveOrDrop(player, new class_1799(KartColors.kartItem(this.getColor())));
                    // Removal happens after both items are handed over.
                    this.method_31472();
                }
                return class_1269.method_29236(isClient);
            }
            //recoloration des entités
            if (stack.method_7909() instanceof class_1769 dye) {
                // The dye's colour name is stored as-is, and getTexture turns it into "kart_"
                // followed by that name.
                String newColor = dye.method_7802().method_15434();

                if (!isClient) {
                    this.setColor(newColor);
                    if (consumeItems) {
                        stack.method_7934(1);
                    }

                } else {
                    // The client only shows dye particles; the colour itself arrives through
                    // DATA_COLOR.
                    KartParticles.dye(this, newColor);
                }
                return class_1269.method_29236(isClient);
            }
            //recharge du fuel
            int fuelItem = KartFuel.fuelValue(stack.method_7909());
            // A value of 0 or less means the item is not fuel, and it falls through to mounting.
            if (fuelItem > 0) {
                float capacity = this.getMaxFuel() - this.getFuel();
                // Refuelling is all-or-nothing. Example: with 10 units of room and an item worth
                // 16, the player gets the no-room message; with 0 room, the tank-full message.
                if (capacity <= 0 || fuelItem > capacity) {
                    if (!isClient) {
                        player.method_7353(class_2561.method_43471(
                                capacity <= 0 ? "message.create_kart.fuel_tank_full" : "message.create_kart.fuel_tank_no_room"
                        ), true);
                    }

                    // Returns early on both sides, so the player does not mount when a refuel is
                    // refused.
                    return class_1269.field_5814;
                }
                if (!isClient) {
                    // addFuel has no cap of its own; the room check above keeps the level at or
                    // below getMaxFuel.
                    this.addFuel(fuelItem);

                    if (consumeItems) {
                        stack.method_7934(1);
                    }

                    this.method_5783(class_3417.field_14970, 0.15F, 1F);
                    KartParticles.refuel(this);
                }
                return class_1269.method_29236(isClient);
            }
        }

        if (!isClient) {
            // The server result depends on whether the player actually started riding.
            return player.method_5804(this) ? class_1269.field_21466 : class_1269.field_5811;
        }

        return class_1269.field_5812;
    }

    /**
     * Tries to insert the stack into the player's inventory and drops it at the player when that
     * fails.
     */
    private static void giveOrDrop(class_1657 player, class_1799 out) {
        if (!player.method_31548().method_7394(out)) player.method_7328(out, false);
    }
    /**
     * Adds to the synced value without clamping; the caller must check the room left first.
     */
    void addFuel(float fuel) {
        this.field_6011.method_12778(DATA_FUEL, getFuel() + fuel);
    }
    void setFuel(float fuel) {
        this.field_6011.method_12778(DATA_FUEL, fuel);
    }
    public boolean isFuelOver(){
        return this.field_6011.method_12789(DATA_FUEL_OVER);
    }
    public void setFuelOver(boolean fuelOver){
        this.field_6011.method_12778(DATA_FUEL_OVER, fuelOver);
    }

    public float getFuel() {
        return this.field_6011.method_12789(DATA_FUEL);
    }

    //Carburant et propulsion
    public boolean canIdle() {
        // True only while some fuel remains; zero or negative fuel means no idling.
        return getFuel() >0;
    }

    public int getMaxFuel() {
        // The tank capacity is fixed, and refuelling never exceeds it.
        return KartFuel.MAX_FUEL;
    }
    public boolean getFuelOverCheck(){
        return fuelOverCheck;
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        builder.method_56912(DATA_FUEL, 0f);
        builder.method_56912(DATA_FUEL_OVER, false);
        builder.method_56912(DATA_COLOR, "red");
        builder.method_56912(DATA_DRIFT_CHARGE, 0f);
        builder.method_56912(DATA_DRIFT_DIRECTION, 0);
        builder.method_56912(DATA_ROTATION, 0f);
        builder.method_56912(DATA_SPEED, 0f);
        builder.method_56912(DATA_FORWARD, false);
        builder.method_56912(DATA_BACKWARD, false);
        builder.method_56912(DATA_LEFT, false);
        builder.method_56912(DATA_RIGHT, false);
        builder.method_56912(DATA_DRIFTING, false);
        builder.method_56912(DATA_DRIFT_LEVEL, 0);
        builder.method_56912(DATA_BOOSTING, false);
    }
    public String getTexture() {
            // Falls back to "red" for a null or empty colour, so the texture name is never just
            // "kart_".
            String color = this.field_6011.method_12789(DATA_COLOR);
            if (color == null || color.isEmpty()) {
                color = "red";
            }
            return "kart_" + color;
        }
    public void setColor(String color) {
        this.field_6011.method_12778(DATA_COLOR, color);
    }

    public String getColor() {
        return this.field_6011.method_12789(DATA_COLOR);
    }

    // côté serveur : synchronise le lacet et relâche l'ancien inventaire
    @Override
    public void method_5773() {
        super.method_5773();
        if (!this.method_37908().field_9236) {
            // The server publishes its yaw every tick; clients use it both in the position lerp
            // and in the data-change hook.
            this.field_6011.method_12778(DATA_ROTATION, this.method_36454());
            // relâche au sol les objets de l'ancien inventaire
            if (!this.legacyInventory.isEmpty()) {
                // Items are dropped at the kart's position and the list is then cleared, so each
                // legacy item drops only once.
                this.legacyInventory.forEach(this::method_5775);
                this.legacyInventory.clear();
            }
        }
    }

    @Override
    public void method_5759(double x, double y, double z, float yRot, float xRot, int steps) {
        // ignore intentionnellement le yRot du paquet ; le lerp côté client applique le yaw synchronisé
        super.method_5759(x, y, z, this.field_6011.method_12789(DATA_ROTATION), xRot, lerpStepsFor(steps));
    }

    @Override
    public void method_5674(class_2940<?> key) {
        super.method_5674(key);
        // côté client, applique le lacet synchronisé et lance un lerp si aucun n'est en cours
        if (DATA_ROTATION.equals(key) && this.method_37908().field_9236) {
            // Sets the lerp target yaw from the synced value.
            this.field_6284 = this.field_6011.method_12789(DATA_ROTATION);
            // Only starts a lerp when none is running. It starts from the current position and
            // pitch, so only the yaw moves, over 3 steps, or 1 for the local driver.
            if (this.field_6210 <= 0) {
                this.field_6224 = this.method_23317();
                this.field_6245 = this.method_23318();
                this.field_6263 = this.method_23321();
                this.field_6221 = this.method_36455();
                this.field_6210 = lerpStepsFor(3);
            }
        }
    }

    // lerp plus court quand le pilote est le joueur local
    private int lerpStepsFor(int defaultSteps) {
        // Returns DRIVER_LERP_STEPS when the controlling passenger is the local player, otherwise
        // the caller's default.
        return this.method_31483() instanceof class_1657 p
                && p.method_7340() ? DRIVER_LERP_STEPS : defaultSteps;
    }

    // le corps et la tête suivent toujours le lacet du kart
    @Override
    protected float method_6031(float bodyTarget, float walkedDistance) {
        // Body and head yaw are pinned to the entity yaw every time this runs, and walkedDistance
        // is returned unchanged.
        this.field_6283 = this.method_36454();
        this.field_6241 = this.method_36454();
        return walkedDistance;
    }

    @Override
    protected class_243 method_52533(class_1297 passenger, class_4048 dimensions,
                                             float scale) {
        // Every passenger sits at the fixed kart offset plus the passenger's own attachment point.
        return legacyRidingPoint(this, passenger, RIDING_OFFSET);
    }

    // point d'assise du passager ; décalage supplémentaire pour les joueurs
    static class_243 legacyRidingPoint(class_1297 vehicle, class_1297 passenger, double vehicleOffset) {
        // Players sit 0.35 lower. Example: the vertical offset is about 0.15 - 0.35 = -0.20, plus
        // the passenger's own attachment height.
        double passengerAttachmentOffset = passenger instanceof class_1657 ? -0.35D : 0.0D;
        return new class_243(0.0D, vehicleOffset + passengerAttachmentOffset + passenger.method_55668(vehicle).field_1351, 0.0D);
    }

    private int driftSoundTimer = 0;

    /** joue le son de dérive en roulant, au plus une fois toutes les 8 ticks */
    @Override
    public void method_5712(class_2338 pos, class_2680 blockIn) {
        // The timer is counted down in the per-tick update, so while drifting this sound plays at
        // most once per 8 ticks.
        if (this.isDrifting() && this.driftSoundTimer <= 0) {
            method_5783(ModSounds.KART_DRIFT.get(), 0.25f, 1.0f);
            this.driftSoundTimer = 8; // délai avant le prochain son
        }
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        // The flag is set before the immunity checks, so even an ignored hit triggers the hurt
        // animation.
        this.hurtAnimation = true;
        // Immunités personnalisées
        if (source.method_49708(class_8111.field_42335)) {
            return false;
        }
        // Désactive les dégâts des projectiles et des potions lancées
        if (source.method_5526() instanceof class_1665 ||
                source.method_5526() instanceof class_1686) {
            return false;
        }
        // Désactive les dégâts des nuages d'effet
        if (source.method_5526() instanceof class_1295) {
            return false;
        }
        // Ignore ces types de dégâts
        if (source.method_49708(class_8111.field_42345) ||
                source.method_49708(class_8111.field_42344) ||
                source.method_49708(class_8111.field_42342) ||
                source.method_49708(class_8111.field_42351) ||
                source.method_49708(class_8111.field_42350) ||
                source.method_49708(class_8111.field_42327)) {
            return false;
        }
        // All other damage goes through normal handling.
        return super.method_5643(source, amount);
    }

    @Override
    public void method_5652(class_2487 compound) {
        // The superclass data is written first; the kart's own keys are added after it.
        super.method_5652(compound);
        // conserve l'ancien inventaire tant qu'il n'a pas été relâché
        if (!this.legacyInventory.isEmpty()) {
            class_2499 items = new class_2499();
            this.legacyInventory.forEach(stack -> items.add(stack.method_57358(this.method_56673())));
            class_2487 backup = new class_2487();
            backup.method_10566("Items", items);
            compound.method_10566("InventoryCustom", backup);
        }
        compound.method_10582("KartColor", getColor());
        // Fuel is truncated toward zero. Example: 12.7 is saved as 12.
        compound.method_10569("Fuel", (int) getFuel());
    }

    @Override
    public void method_5749(class_2487 compound) {
        super.method_5749(compound);
        // ancien format : inventaire intégré au kart
        if (compound.method_10580("InventoryCustom") instanceof class_2487 legacy) {
            this.readLegacyInventory(legacy);
        }
        if (compound.method_10545("KartColor")) {
            setColor(compound.method_10558("KartColor"));
        }
        if (compound.method_10545("Fuel")) {
            // The integer is widened back to float by setFuel.
            setFuel(compound.method_10550("Fuel"));
        }
        // After loading, the fuel-over flag is re-derived from the loaded fuel: true at zero or
        // below, including when no "Fuel" key was present and fuel keeps its current value.
        this.setFuelOver(this.getFuel() <= 0);
    }

    /**
     * Data version used as the starting point when the DataFixer upgrades old item stacks.
     */
    private static final int DATA_VERSION_1_20_1 = 3465;
    private void readLegacyInventory(class_2487 backup) {
        // Cleared first, so loading twice does not duplicate items.
        this.legacyInventory.clear();
        // Target version for the upgrade: the running game's save data version.
        int version = class_155.method_16673().method_37912().method_38494();
        // Only compound entries of the "Items" list are read (tag type 10).
        for (class_2520 tag : backup.method_10554("Items", 10)) {
            // convertit les piles à l'ancien format via le DataFixer ; une entrée illisible est ignorée
            class_2487 stackTag = ((class_2487) tag).method_10553();
            // The copy has its slot key removed, since the items are dropped rather than placed
            // back into slots.
            stackTag.method_10551("Slot");
            // An upper-case "Count" with no lower-case "count" marks the older stack format, and
            // only then is the DataFixer run.
            if (stackTag.method_10545("Count") && !stackTag.method_10545("count")) {
                stackTag = (class_2487) class_3551.method_15450().update(
                        class_1208.field_5712, new Dynamic<>(class_2509.field_11560, stackTag), DATA_VERSION_1_20_1, version).getValue();
            }
            // Empty stacks also fail the filter, so they are logged as unreadable along with
            // stacks that could not be parsed.
            class_1799.method_57360(this.method_56673(), stackTag)
                    .filter(stack -> !stack.method_7960())
                    .ifPresentOrElse(this.legacyInventory::add,
                            () -> CreateKart.LOGGER.warn(
                                    "Kart {} : objet illisible dans l'ancien inventaire, ignoré : {}",
                                    this.method_5667(), tag));
        }
    }

    // kart sans pilote poussé par un joueur à pied : la poussée horizontale est annulée
    private boolean isParkedAgainst(class_1297 entity) {
        // True only for an unridden kart touched by a player who is not riding anything.
        return !this.method_5782() && entity instanceof class_1657 p && !p.method_5765();
    }

    @Override
    protected void method_6087(class_1297 entity) {
        // Any other entity gets normal push handling.
        if (!this.isParkedAgainst(entity)) {
            super.method_6087(entity);
            return;
        }

        // The horizontal velocity from before the push is restored and only the vertical part from
        // the push is kept, so a player cannot shove a parked kart.
        class_243 world = this.method_18798();
        super.method_6087(entity);
        this.method_18800(world.field_1352, this.method_18798().field_1351, world.field_1350);
    }

    @Override
    public void method_5697(class_1297 entity) {
        // Same parked-kart guard as the push handler above.
        if (this.isParkedAgainst(entity)) {
            class_243 world = this.method_18798();
            super.method_5697(entity);
            this.method_18800(world.field_1352, this.method_18798().field_1351, world.field_1350);
        } else {
            super.method_5697(entity);
        }
        // percute les entités vivantes à partir d'une certaine vitesse
        float speed = Math.abs(this.currentSpeed);
        // Below 0.25 in either direction, a collision causes no knockback, damage or sound.
        if (speed < 0.25F) return;
        class_1297 driver = this.method_31483();
        // Only living entities are hit; two excluded types and the kart's own driver are skipped.
        if (!(entity instanceof class_1309 victim)
                || victim instanceof class_1510 || victim instanceof class_1528 || entity == driver) return;
        boolean kartHit = entity instanceof KartEntity;
        // Another kart gets only a tenth of the push.
        double stabilize = kartHit ? 0.1D : 1.0D;
        // Example: at speed 1.0 a mob is pushed min(1.5, 1.2) = 1.2, while a kart is pushed 0.12
        // before the config factor is applied.
        double poussée = Math.min(1.5D, speed * 1.2D * stabilize);

        // recul de l'entité percutée
        double dx = entity.method_23317() - this.method_23317();
        double dz = entity.method_23321() - this.method_23321();
        double dist = Math.sqrt(dx * dx + dz * dz);
        // The config factor for kart hits also scales the 0.3 upward lift.
        double kartFactor = kartHit ? ConfigCreateKart.kartCollisionKnockbackFactor() : 1.0D;
        // Skips knockback when the centres nearly coincide, which avoids dividing by a distance
        // near zero.
        if (dist > 0.1D)
        {
            victim.method_5762(dx / dist * poussée * kartFactor, 0.3D * kartFactor, dz / dist * poussée * kartFactor);
        }

        // dégâts selon la vitesse
        int dmg = 0;
        // Damage tiers by absolute speed. Example: 0.7 gives 3. Since speeds up to and including
        // 0.25 returned earlier, every speed that reaches this point deals at least 1.
        if (speed >= 0.85F) dmg = 4;
        else if (speed >= 0.60F) dmg = 3;
        else if (speed >= 0.35F) dmg = 2;
        else if (speed > 0.25F) dmg = 1;
        // Karts hitting karts take knockback only, never damage.
        if (!kartHit && dmg > 0)
        {
            class_1282 kartDmg = this.method_48923().method_48812(this);
            // Liveness is captured before the hit, so the advancement is awarded only for the hit
            // that kills, and only when the driver is a server player.
            boolean wasAlive = victim.method_5805();
            if (victim.method_5643(kartDmg, dmg)
                    && wasAlive && victim.method_29504() && driver instanceof class_3222 killer)
            {
                awardRoadkill(killer);
            }
        }

        // sons d'impact
        if (!kartHit) {
            // The two impact sounds play only when hitting something other than a kart.
            this.method_37908().method_43128(null,
                    this.method_23317(), this.method_23318(), this.method_23321(),
                    class_3417.field_14718, class_3419.field_15248, 0.6F, 1.0F);
            this.method_37908().method_43128(null,
                    this.method_23317(), this.method_23318(), this.method_23321(),
                    class_3417.field_15026, class_3419.field_15248, 0.5F, 1.0F);
        }
    }

    private static void awardRoadkill(class_3222 killer) {
        // Looks up the advancement by the mod's id and grants its "kill" criterion. A missing
        // advancement is skipped.
        class_8779 adv = killer.field_13995.method_3851().method_12896(CreateKart.id("kart_roadkill"));
        if (adv != null) killer.method_14236().method_12878(adv, "kill");
    }

    @Override
    public void method_5670() {
        super.method_5670();

        this.method_18382();
        // le client lit la vitesse synchronisée
        if (this.method_37908().field_9236) {
            // The client never computes speed itself; it takes the server's value every tick, and
            // the motor and gauge below are based on it.
            this.currentSpeed = this.field_6011.method_12789(DATA_SPEED);
        }

        if (this.method_37908().method_8608()) {
            if (this.isDrifting()) {
                // Particles are spawned on the client only, from the synced drift and boost flags.
                KartParticles.drift(this);
            }
            if (this.isBoosting()) {
                KartParticles.boost(this);
            }
        }

        // Counts down the drift-sound cooldown that is set in the step-sound hook.
        if (this.driftSoundTimer > 0) this.driftSoundTimer--;

        if (hurtAnimation) {
            hurtTimeAnim++;

            // The hurt animation lasts 20 ticks from the first damage call.
            if (hurtTimeAnim == 20) {
                hurtAnimation = false;
                hurtTimeAnim = 0;
            }
        }

        if (!this.method_37908().field_9236) {
            fuel.tickServer();
        }

        // Runs on both sides, so each side keeps its own blink phase.
        fuelOverTimer++;
        if (fuelOverTimer >= 10) {
            fuelOverTimer = 0;
            fuelOverCheck = !fuelOverCheck;
        }

        int motorFrameTicks;

        // Ticks per motor frame, from the raw signed speed. Example: 0.7 gives 4. Any negative
        // speed is below 0.35, so reversing always uses the slowest rate of 9.
        if (this.currentSpeed < 0.35F) {
            motorFrameTicks = 9;
        } else if (this.currentSpeed < 0.60F) {
            motorFrameTicks = 6;
        } else if (this.currentSpeed < 0.85F) {
            motorFrameTicks = 4;
        } else {
            motorFrameTicks = 2;
        }

        // The timer is not reset when the kart stops, so it resumes from where it was.
        if (this.currentSpeed != 0.0f) {
            MotorTimer++;
            if (MotorTimer >= motorFrameTicks) {
                // Eight frames: 0 to 6 step up to 7, and 7 wraps back to 0.
                if (MotorFrame <= 6) {
                    MotorFrame++;
                } else if (MotorFrame >= 7) {
                    MotorFrame = 0;
                }
                MotorTimer = 0;
            }
        }


        // Jauge
        int maxGaugeIndex = 12;
        int minGaugeIndex = -12;

        if (currentSpeed >= 0) {
            // Example: 0.575 / 1.15 × 12 = 6. Boosted speeds above 1.15 exceed 12 and are clamped
            // below.
            JaugeIndex = (int)((currentSpeed / MAX_FORWARD_SPEED) * maxGaugeIndex);
        } else {
            // When reversing, both currentSpeed and MAX_BACKWARD_SPEED are negative, so their
            // ratio is positive and multiplying by minGaugeIndex gives a negative index. For
            // example, -0.35 / -0.35 * -12 = -12, and -0.175 gives -6.
            JaugeIndex = (int)((currentSpeed / MAX_BACKWARD_SPEED) * minGaugeIndex);
        }

        JaugeIndex = Math.max(minGaugeIndex, Math.min(JaugeIndex, maxGaugeIndex));
    }

    public int getMotorFrame() {
        return MotorFrame;
    }

    public int getJaugeIndex() {
        return JaugeIndex;
    }

    // remet le kart à l'arrêt quand le dernier passager descend
    @Override
    protected void method_5793(class_1297 passenger) {
        // When the last passenger leaves, the server clears the keys, drift state and speed, so
        // the kart does not keep moving without a rider.
        super.method_5793(passenger);
        if (!this.method_37908().field_9236 && !this.method_5782()) {
            this.setInputs(false, false, false, false, false);
            this.drift.reset();
            this.currentSpeed = 0.0f;
            this.field_6011.method_12778(DATA_SPEED, 0.0f);
        }
    }

    // touches envoyées par le client du pilote
    public void setInputs(boolean forward, boolean backward, boolean left, boolean right, boolean drift) {
        // The drift key is kept only on the server; the other four keys are also published for
        // clients.
        this.keyForward = forward;
        this.keyBackward = backward;
        this.keyLeft = left;
        this.keyRight = right;
        this.keyDrift = drift;
        this.field_6011.method_12778(DATA_FORWARD, forward);
        this.field_6011.method_12778(DATA_BACKWARD, backward);
        this.field_6011.method_12778(DATA_LEFT, left);
        this.field_6011.method_12778(DATA_RIGHT, right);
    }

    // sens de marche selon la vitesse ; à l'arrêt, celui de l'accélérateur (direction inversée en marche arrière)
    private int travelDirection(int throttle) {
        // A dead zone of ±0.005 counts as stopped.
        if (this.currentSpeed > 0.005F) return 1;
        if (this.currentSpeed < -0.005F) return -1;
        // When stopped, the throttle sign decides. Example: holding back from standstill returns
        // -1, which mirrors the steering.
        return throttle;
    }

    @Override
    public void method_6091(class_243 dir) {
        // sans passager : déplacement normal
        if (!this.method_5782()) {
            super.method_6091(dir);
            return;
        }
        // A ridden kart whose controlling passenger is not a living entity does not move at all.
        if (!(this.method_31483() instanceof class_1309 passenger)) return;

        // le client garde la physique vanilla ; le serveur calcule la conduite
        if (this.method_37908().method_8608()) {
            super.method_6091(dir);
            return;
        }

        this.setMaxUpStep(ConfigCreateKart.maxUpStep());

        // In water, speed is cut to 20% each tick and horizontal velocity to 80%, so the kart
        // stops within a few ticks.
        if (this.method_5799()) {
            // freine fortement dans l'eau
            this.currentSpeed *= 0.2f;
            this.method_18799(this.method_18798().method_18805(0.8, 1.0, 0.8));
        }

        // Pitch follows the rider's pitch at 10%.
        this.method_36457(passenger.method_36455() * 0.1f);

        // Holding both left and right cancels out; holding forward and back together counts as
        // back.
        int left = (keyLeft && !keyRight) ? -1 : (keyRight && !keyLeft ? 1 : 0);
        int forward = this.keyBackward ? -1 : (this.keyForward ? 1 : 0);
        boolean underRev = this.isFuelOver();

        // The drift update runs before rotation, so isDrifting and rotation below already reflect
        // this tick's keys.
        this.drift.update(this.keyDrift, left, forward, underRev);

        // rotation : pilotée par la dérive, sinon par la direction quand on accélère
        float deltaYaw = 0f;
        // Without a drift, the kart only turns while throttle is held. Example: right (1) while
        // moving backward gives -rotationStrength.
        if (this.drift.isDrifting()) deltaYaw = this.drift.rotation(left);
        else if (left != 0 && forward != 0) deltaYaw = left * this.travelDirection(forward) * ConfigCreateKart.rotationStrength();
        // Yaw is wrapped into the -180 to 180 degree range after adding the turn.
        this.method_36456(class_3532.method_15393(this.method_36454() + deltaYaw));

        // The boost is ticked before the cap is chosen, so a boost that starts or ends this tick
        // already affects maxSpeed.
        this.drift.tickBoost(underRev);
        // The boost cap takes precedence over the under-rev cap; otherwise the normal maximum
        // applies.
        float maxSpeed = this.drift.isBoosting()
                ? MAX_FORWARD_SPEED * ConfigCreateKart.boostSpeedMultiplier()
                : (underRev ? MAX_FORWARD_SPEED * ConfigCreateKart.underRevSpeedFactor() : MAX_FORWARD_SPEED);
         
        float decel = ConfigCreateKart.brakingFactor();
        if (underRev) decel *= UNDER_REV_ACCELERATION_MULTIPLIER;

        // Throttle moves speed toward the target in both directions. Example: holding forward at
        // -0.2 gives targetSpeed > 0 but forwardAcceleration is false, so the braking factor is
        // used until speed reaches 0.
        if (forward != 0) {
            float targetSpeed = forward > 0 ? maxSpeed : MAX_BACKWARD_SPEED;
            if (this.currentSpeed < targetSpeed) {
                boolean forwardAcceleration = forward > 0 && !underRev && this.currentSpeed >= 0;
                float accel = forwardAcceleration ? ConfigCreateKart.acceleration() : decel;
                this.currentSpeed += BASE_ACCELERATION * accel;
                if (this.currentSpeed > targetSpeed) {
                    this.currentSpeed = targetSpeed;
                }
            } else {
                // Above the target, for example after a boost ends or when reversing from forward
                // speed, speed drops by BASE_ACCELERATION × decel per tick and stops at the
                // target.
                this.currentSpeed -= BASE_ACCELERATION * decel;
                if (this.currentSpeed < targetSpeed) {
                    this.currentSpeed = targetSpeed;
                }
            }
        } else {
            // Coasting pulls speed toward 0 by the friction amount per tick, then snaps to 0
            // inside ±0.05.
            float friction = underRev ? BASE_DECELERATION * UNDER_REV_DECELERATION_MULTIPLIER : BASE_DECELERATION;
            if (this.currentSpeed > 0) {
                this.currentSpeed -= friction;
                if (this.currentSpeed < 0.05F) this.currentSpeed = 0;
            } else if (this.currentSpeed < 0) {
                this.currentSpeed += friction;
                if (this.currentSpeed > -0.05F) this.currentSpeed = 0;
            }
        }

        // Publishes the server speed that clients copy into currentSpeed each tick.
        this.field_6011.method_12778(DATA_SPEED, this.currentSpeed);
        this.method_6125(Math.abs(this.currentSpeed));
        // vitesse appliquée dans la direction du lacet
        double radYaw = Math.toRadians(this.method_36454());
        double mx = -Math.sin(radYaw) * this.currentSpeed;
        double mz = Math.cos(radYaw) * this.currentSpeed;

        // Only horizontal velocity is replaced; vertical velocity is kept from the current motion.
        this.method_18800(mx, this.method_18798().field_1351, mz);

        // animation de marche selon la distance parcourue
        double dx = this.method_23317() - this.field_6014;
        double dz = this.method_23321() - this.field_5969;
        float legSpeed = (float) Math.sqrt(dx * dx + dz * dz) * 4.0f;
        legSpeed = Math.min(legSpeed, 1.0f);
        // Moves the limb speed 40% of the way toward the target each tick, then adds it to the
        // limb position.
        this.field_42108.method_48567(this.field_42108.method_48566() + (legSpeed - this.field_42108.method_48566()) * 0.4f);
        this.field_42108.method_48572(this.field_42108.method_48569() + this.field_42108.method_48566());
        this.method_29242(true);

        super.method_6091(dir);
    }

    // état de la dérive synchronisé : écrit par KartDrift côté serveur, lu par le client pour les particules et l'affichage
    public boolean isDrifting() {
        return this.field_6011.method_12789(DATA_DRIFTING);
    }

    public int getSyncedDriftDirection() {
        return this.field_6011.method_12789(DATA_DRIFT_DIRECTION);
    }

    public int getDriftLevel() {
        return this.field_6011.method_12789(DATA_DRIFT_LEVEL);
    }

    public float getDriftCharge() {
        return this.field_6011.method_12789(DATA_DRIFT_CHARGE);
    }

    // vrai pendant le boost de dérive
    public boolean isBoosting() {
        return this.field_6011.method_12789(DATA_BOOSTING);
    }

    /**
     * Called from KartDrift on the server; all five drift values are published together so clients
     * read one consistent state.
     */
    void applyDriftState(boolean drifting, int direction, int level, float charge, boolean boosting) {
        this.field_6011.method_12778(DATA_DRIFTING, drifting);
        this.field_6011.method_12778(DATA_DRIFT_DIRECTION, direction);
        this.field_6011.method_12778(DATA_DRIFT_LEVEL, level);
        this.field_6011.method_12778(DATA_DRIFT_CHARGE, charge);
        this.field_6011.method_12778(DATA_BOOSTING, boosting);
    }

    @Override
    public void method_6007() {
        super.method_6007();
        this.method_6119();
    }

    /**
     * Attributes for the kart type. Several are set to 0 and one is set to 1000, alongside a 0.25
     * and a 2.0.
     */
    public static class_5132.class_5133 createAttributes() {
        class_5132.class_5133 builder = class_1308.method_26828();
        builder = builder.method_26868(class_5134.field_23719, 0.25D);
        builder = builder.method_26868(class_5134.field_23716, 2.0D);
        builder = builder.method_26868(class_5134.field_23724, 0.0D);
        builder = builder.method_26868(class_5134.field_23721, 0.0D);
        builder = builder.method_26868(class_5134.field_23717, 0.0D);
        builder = builder.method_26868(class_5134.field_23718, 1000.0D);
        return builder;
    }
    
    /**
     * Client-readable key states, kept current by setInputs.
     */
    boolean isSyncedKeyForward(){ return field_6011.method_12789(DATA_FORWARD);}
    boolean isSyncedKeyBackward(){return field_6011.method_12789(DATA_BACKWARD);}
    boolean isSyncedKeyLeft() { return field_6011.method_12789(DATA_LEFT); }
    boolean isSyncedKeyRight(){return field_6011.method_12789(DATA_RIGHT);}

    // après l'animation de mort, retire le kart et relâche son objet et le charbon restant
    @Override
    protected void method_6108() {
        // The counter runs from the moment of death; at tick 20 the kart is removed and then drops
        // its kart item.
        this.field_6213 ++;
        if (this.field_6213 == 20) {
            this.method_5650(class_1297.class_5529.field_26998);
            this.method_5775(new class_1799(KartColors.kartItem(this.getColor())));
            // Coal is refunded only for positive fuel, and only when coalRefund gives at least one
            // item.
            if (getFuel() > 0) {
                int coal = KartFuel.coalRefund(getFuel());
                if (coal > 0) {
                    this.method_5775(new class_1799(class_1802.field_8713, coal));
                }
            }
        }
    }

    // contrôleur d'animation du mouvement
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar data) {
        // A single "movement" controller with a 4-tick transition; KartAnimations chooses the
        // animation each frame.
        data.add(new AnimationController<>(this, "movement", 4, event -> KartAnimations.movement(this, event)));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
