// Stand-in of Minecraft's DamageType.
package net.minecraft;

/** Holds the message id and the exhaustion, the parts of a damage type that the stand-in reads. */
public record class_8110(String comp_1242, float comp_1244) {}
