/*
 * Names each kind of action a trigger can run.
 */
package ch.renrivex.totm.weapon;

public enum ActionType {
    EXTRA_DAMAGE,
    APPLY_EFFECT,
    REMOVE_EFFECT,
    PARTICLES,
    SOUND,
    LIGHTNING,
    FREEZE,
    HEAL_SELF,
    SELF_DAMAGE,
    SET_SELF_HEALTH
}
