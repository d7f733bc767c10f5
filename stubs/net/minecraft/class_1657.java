// Stand-in of Minecraft's PlayerEntity.
package net.minecraft;

public abstract class class_1657 extends class_1309 {
    protected class_1657(class_1937 world) {
        super(world);
    }

    /** Ticks the held stacks as the inventory does: the main hand is the selected slot, the offhand is slot 40. */
    @Override
    public void method_5773() {
        method_6047().method_7917(method_37908(), this, 0, true);
        method_6079().method_7917(method_37908(), this, 40, false);
    }
}
