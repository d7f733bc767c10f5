// Stand-in of Minecraft's Registries.
package net.minecraft;

import java.util.List;

public class class_7923 {
    public static final class_2378<class_1291> field_41174 = new class_2370<>();
    public static final class_2378<class_3414> field_41172 = new class_2370<>();
    public static final class_7922<class_1792> field_41178 = new class_2370<>();

    static {
        // Only these few effects and sounds are registered, not the full vanilla sets, and the
        // item registry stays empty.
        for (String name : List.of("slowness", "strength", "glowing", "darkness")) {
            class_2378.method_10230(field_41174, class_2960.method_60655("minecraft", name), new class_1291());
        }
        for (String name : List.of("entity.player.attack.crit", "block.amethyst_block.chime")) {
            class_2960 id = class_2960.method_60655("minecraft", name);
            class_2378.method_10230(field_41172, id, class_3414.method_47908(id));
        }
    }
}
