// Stand-in of Minecraft's ItemConvertible.
package net.minecraft;

public interface class_1935 {}
