// Stand-in of Minecraft's MutableText.
package net.minecraft;

public final class class_5250 implements class_2561 {
    private final String key;

    class_5250(String key) {
        this.key = key;
    }

    @Override
    public String toString() { return "translation{key='" + key + "'}"; }
}
