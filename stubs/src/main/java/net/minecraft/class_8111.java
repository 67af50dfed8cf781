// Stand-in for Minecraft's DamageTypes (class_8111): the damage kinds the mod names.
package net.minecraft;

public interface class_8111 {
    class_5321<class_8110> field_42335 = key("in_fire");
    class_5321<class_8110> field_42344 = key("cactus");
    class_5321<class_8110> field_42351 = key("dragon_breath");
    class_5321<class_8110> field_42342 = key("drown");
    class_5321<class_8110> field_42345 = key("fall");
    class_5321<class_8110> field_42350 = key("wither");
    class_5321<class_8110> field_42327 = key("wither_skull");
    class_5321<class_8110> MOB_ATTACK = key("mob_attack");
    class_5321<class_8110> GENERIC = key("generic");

    private static class_5321<class_8110> key(String path) {
        return class_5321.of("damage_type", path);
    }
}
