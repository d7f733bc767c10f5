/*
 * An axe item whose attack modifiers and weapon triggers come from the behavior definition that
 * WeaponBehaviors holds for itemId. On a hit, and on each tick while it is in the selected slot or
 * the method_6079 hand, it passes the stack and the entities to WeaponRuntime.execute, but only
 * when the world's field_9236 is false. method_7844 rebuilds the modifiers from the current
 * definition on each call and falls back to the constructor defaults. Enchantability comes from
 * the tool material.
 */
package ch.renrivex.totm.weapon;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1743;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1832;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_9285;

public class ConfigurableAxe extends class_1743 {
    private final class_2960 itemId;
    private final class_1832 toolMaterial; // backing material for enchantability and attribute modifiers
    private final float defaultAttackDamage;
    private final float defaultAttackSpeed;

    /**
     * method_7844 uses these explicit defaults whenever the definition gives no attackDamage or
     * attackSpeed of its own.
     */
    public ConfigurableAxe(class_1832 toolMaterial, float attackDamage, float attackSpeed, class_1792.class_1793 settings, class_2960 itemId) {
        super(toolMaterial, settings.method_7895(toolMaterial.method_8025()));
        this.itemId = itemId;
        this.toolMaterial = toolMaterial;
        this.defaultAttackDamage = attackDamage;
        this.defaultAttackSpeed = attackSpeed;
    }

    public ConfigurableAxe(class_1832 toolMaterial, class_1792.class_1793 settings, class_2960 itemId) {
        super(toolMaterial, settings.method_7895(toolMaterial.method_8025()));
        this.itemId = itemId;
        this.toolMaterial = toolMaterial;
        this.defaultAttackDamage = 0.0f;
        // With the 4.0 base that method_7844 subtracts, a speed parameter of -3.0 gives a final
        // speed of 1.0. A damage parameter of 0.0 leaves only the base and the material bonus.
        this.defaultAttackSpeed = -3.0f;
    }

    @Override
    public int method_7837() {
        // Enchantability comes from the configured ToolMaterial
        return this.toolMaterial.method_8026();
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        boolean ret = super.method_7873(stack, target, attacker);
        if (!attacker.method_37908().field_9236) {
            WeaponRuntime.execute(attacker.method_37908(), this.itemId, TriggerType.HIT, stack, attacker, target);
        }
        return ret;
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot,
                            boolean selected) {
        super.method_7888(stack, world, entity, slot, selected);
        if (!world.field_9236 && entity instanceof class_1657 player) {
            boolean isOffhand = (player.method_6079() == stack);
            // The method_6079 copy is skipped while the method_6047 stack holds this same item.
            // With this item in both hands, TICK_SELECTED therefore never fires through the
            // method_6079 copy.
            boolean offhandSkip = isOffhand && (player.method_6047().method_7909() == this);
            if ((selected || isOffhand) && !offhandSkip) {
                WeaponRuntime.execute(world, this.itemId, TriggerType.TICK_SELECTED, stack, player, null);
            }
        }
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip,
                            class_1836 type) {
        super.method_7851(stack, context, tooltip, type);
        // Appends one line keyed tooltip.X.Y, where X is itemId.method_12836() and Y is
        // itemId.method_12832().
        tooltip.add(class_2561.method_43471("tooltip." + this.itemId.method_12836() + "." + this.itemId.method_12832()));
    }

    @Override
    public class_9285 method_7844() {
        // Read modifiers from the behavior definition on every call.
        var b = WeaponBehaviors.get(this.itemId);
        float dmgParam;
        float spdParam;
        if (b != null && (b.attackDamage != null || b.attackSpeed != null)) {
            // Convert the configured final values into the parameters vanilla adds its base and material bonus to.
            dmgParam = b.attackDamage != null ? (float) (b.attackDamage - 1.0 - this.toolMaterial.method_8028()) : this.defaultAttackDamage;
            spdParam = b.attackSpeed != null ? (float) (b.attackSpeed - 4.0) : this.defaultAttackSpeed;
        } else {
            dmgParam = this.defaultAttackDamage;
            spdParam = this.defaultAttackSpeed;
        }
        return method_57346(toolMaterial, dmgParam, spdParam);
    }
}
