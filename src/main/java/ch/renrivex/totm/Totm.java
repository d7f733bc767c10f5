/*
 * Sets the mod up when the loader calls onInitialize: the weapon behaviors are loaded first, then
 * the sword and the axe are registered in the item registry under ids in the MOD_ID namespace, and
 * both ids are logged. Each item is built from a different tool material and is handed its own id.
 */
package ch.renrivex.totm;

import ch.renrivex.totm.weapon.ConfigurableAxe;
import ch.renrivex.totm.weapon.ConfigurableSword;
import ch.renrivex.totm.weapon.WeaponBehaviors;
import ch.renrivex.totm.weapon.api.Api;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1792;
import net.minecraft.class_1834;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Totm implements ModInitializer {
    public static final String MOD_ID = "treasure_of_the_millionaire";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        // A missing or unreadable behaviors resource throws here, before any item is registered.
        WeaponBehaviors.load();
        class_2960 swordId = Api.INSTANCE.idNsPath(MOD_ID, "millionaire_sword");
        class_2378.method_10230(class_7923.field_41178, swordId, new ConfigurableSword(class_1834.field_8930, new class_1792.class_1793(), swordId));
        class_2960 axeId = Api.INSTANCE.idNsPath(MOD_ID, "millionaire_axe");
        class_2378.method_10230(class_7923.field_41178, axeId, new ConfigurableAxe(class_1834.field_8923, new class_1792.class_1793(), axeId));
        LOGGER.info("Registered {} and {}", swordId, axeId);
    }
}
