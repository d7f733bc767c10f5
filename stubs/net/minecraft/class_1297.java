// Stand-in of Minecraft's Entity.
package net.minecraft;

public abstract class class_1297 {
    private final class_1937 world;
    private class_243 pos = new class_243(0, 0, 0);
    private int frozenTicks;

    protected class_1297(class_1937 world) {
        this.world = world;
    }

    public class_1937 method_37908() { return world; }

    public class_243 method_19538() { return pos; }

    public class_2338 method_24515() { return class_2338.method_49637(pos.field_1352, pos.field_1351, pos.field_1350); }

    public void method_24203(double x, double y, double z) { pos = new class_243(x, y, z); }

    public class_8109 method_48923() { return new class_8109(world.method_30349()); }

    public boolean method_5643(class_1282 source, float amount) { return false; }

    public void method_32317(int frozenTicks) { this.frozenTicks = frozenTicks; }

    public int method_32312() { return frozenTicks; }

    /**
     * Empty here; Minecraft's entity tick runs its base tick.
     */
    public void method_5773() {}

    @Override
    public String toString() { return getClass().getSimpleName() + pos; }
}
