// Stand-in of Minecraft's StatusEffects.
package net.minecraft;

public class class_1294 {
    /** The entry that the status-effect registry holds. */
    public static final class_6880<class_1291> field_38092 = class_7923.field_41174.method_55841(class_2960.method_60655("minecraft", "darkness")).orElseThrow();
}
