/*
 * Gson-filled trigger settings; chance stays 1.0 when the JSON omits it.
 */
package ch.renrivex.totm.weapon;

import java.util.List;

public class TriggerConfig {
    public double chance = 1.0;
    public int durabilityCost;
    public List<WeaponAction> actions;
}
