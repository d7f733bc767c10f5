/*
 * The moments a weapon's actions run: hit, held tick, swing.
 */
package ch.renrivex.totm.weapon;

public enum TriggerType {
    HIT,
    TICK_SELECTED,
    SWING
}
