// Stand-in of Minecraft's AttributeModifiersComponent.
package net.minecraft;

/** Holds the amounts of the attack-damage and attack-speed modifiers, added to a player's base 1.0 and 4.0. */
public record class_9285(double attackDamage, double attackSpeed) {}
