// Stand-in of Minecraft's ParticleTypes.
package net.minecraft;

/**
 * Unlike in Minecraft, these types are not registered, and each carries only its id.
 */
public class class_2398 {
    public static final class_2400 field_11207 = new class_2400("minecraft:end_rod");
    public static final class_2400 field_28013 = new class_2400("minecraft:snowflake");
    public static final class_2400 field_11251 = new class_2400("minecraft:smoke");
    public static final class_2400 field_11205 = new class_2400("minecraft:crit");
    public static final class_2400 field_11247 = new class_2400("minecraft:bubble");
    public static final class_2400 field_22447 = new class_2400("minecraft:falling_obsidian_tear");
    public static final class_2400 field_22249 = new class_2400("minecraft:warped_spore");
    public static final class_2400 field_22246 = new class_2400("minecraft:soul_fire_flame");
}
