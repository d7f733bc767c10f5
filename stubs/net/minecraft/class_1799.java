// Stand-in of Minecraft's ItemStack.
package net.minecraft;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null);

    private final class_1792 item;
    private int damage;

    public class_1799(class_1935 item) {
        this.item = (class_1792) item;
    }

    public class_1792 method_7909() { return item; }

    public int method_7919() { return damage; }

    public int method_7936() { return item.maxDamage; }

    /**
     * Only adds; Minecraft also weighs Unbreaking and breaks the stack.
     */
    public void method_7970(int amount, class_1309 entity, class_1304 slot) { damage += amount; }

    public void method_7917(class_1937 world, class_1297 entity, int slot, boolean selected) {
        if (item != null) item.method_7888(this, world, entity, slot, selected);
    }
}
