package net.ralvanor.createkart.entity;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2945;
import net.minecraft.class_4048;

/**
 * What a player sits on when using the seat block. It is not saved, and it goes once nobody sits
 * on it.
 */
public class SeatEntity extends class_1297 {

    // hauteur d'assise : un joueur s'assied au niveau de l'entité
    private static final double RIDING_OFFSET = 0.35D;

    public SeatEntity(class_1299<? extends SeatEntity> type, class_1937 level) {
        super(type, level);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (!this.method_37908().field_9236 && !this.method_5782()) {
            this.method_31472();
        }
    }

    @Override
    protected class_243 method_52533(class_1297 passenger, class_4048 dimensions, float scale) {
        return KartEntity.legacyRidingPoint(this, passenger, RIDING_OFFSET);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
    }

    @Override
    protected void method_5749(class_2487 compound) {
    }

    @Override
    protected void method_5652(class_2487 compound) {
    }
}
