// Stand-in of Minecraft's DamageSources.
package net.minecraft;

public class class_8109 {
    private final class_2378<class_8110> types;

    public class_8109(class_5455 registryManager) {
        this.types = registryManager.method_30530(class_7924.field_42534);
    }

    /**
     * Builds a new source on each call, where Minecraft reuses one.
     */
    public class_1282 method_48830() {
        return new class_1282(types.method_55841(class_2960.method_60655("minecraft", "generic")).orElseThrow(), null);
    }
}
