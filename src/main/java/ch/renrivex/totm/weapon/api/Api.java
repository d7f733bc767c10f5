/*
 * Totm and WeaponBehaviors build ids through INSTANCE, an ApiImpl made when the class loads;
 * effects and sounds are passed as id strings, not game objects.
 */
package ch.renrivex.totm.weapon.api;

import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_3414;

/**
 * The game calls that WeaponRuntime makes, behind one instance.
 */
public abstract class Api {
    public static final Api INSTANCE = new ApiImpl();

    public abstract class_2960 idNsPath(String namespace, String path);

    public abstract class_2960 idFromString(String idString);

    public abstract void damageItem(class_1799 stack, int amount, class_1309 self);

    public abstract void applyEffect(class_1309 self, String effectId, int duration, int amplifier);

    public abstract void removeEffect(class_1309 self, String effectId);

    public abstract class_3414 resolveSound(String soundId);
}
