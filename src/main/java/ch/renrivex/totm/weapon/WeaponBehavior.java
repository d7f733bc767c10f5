package ch.renrivex.totm.weapon;

import java.util.Map;

/**
 * One item's entry in the behaviors JSON; a null attribute keeps the item's default.
 */
public class WeaponBehavior {
    public Double attackDamage;
    public Double attackSpeed;
    public Map<TriggerType, TriggerConfig> triggers;
}
