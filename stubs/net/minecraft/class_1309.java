// Stand-in of Minecraft's LivingEntity.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class class_1309 extends class_1297 {
    private final Map<class_6880<class_1291>, class_1293> effects = new LinkedHashMap<>();
    private float health = 20.0f;
    private class_1282 recentDamageSource;
    private class_1799 mainHand = class_1799.field_8037;
    private class_1799 offHand = class_1799.field_8037;

    protected class_1309(class_1937 world) {
        super(world);
    }

    public float method_6032() { return health; }

    /**
     * Caps at 20; Minecraft caps at the max-health attribute.
     */
    public void method_6033(float health) { this.health = Math.max(0.0f, Math.min(health, 20.0f)); }

    public void method_6025(float amount) {
        if (health > 0.0f) method_6033(health + amount);
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        // No armor or invulnerability checks, unlike Minecraft.
        if (method_37908().field_9236) return false;
        recentDamageSource = source;
        method_6033(health - amount);
        return true;
    }

    public class_1282 method_6081() { return recentDamageSource; }

    public boolean method_6092(class_1293 effect) {
        // Always replaces; Minecraft upgrades an existing effect instead.
        effects.put(effect.method_5579(), effect);
        return true;
    }

    public boolean method_6016(class_6880<class_1291> effect) { return effects.remove(effect) != null; }

    public boolean method_6059(class_6880<class_1291> effect) { return effects.containsKey(effect); }

    public Map<class_6880<class_1291>, class_1293> method_6088() { return effects; }

    public class_1799 method_6047() { return mainHand; }

    public class_1799 method_6079() { return offHand; }

    public class_1799 method_5998(class_1268 hand) { return hand == class_1268.field_5808 ? mainHand : offHand; }

    public void method_6122(class_1268 hand, class_1799 stack) {
        if (hand == class_1268.field_5808) mainHand = stack; else offHand = stack;
    }
}
