// Stand-in of Minecraft's ToolMaterials.
package net.minecraft;

public enum class_1834 implements class_1832 {
    field_8923(250, 2.0f, 14),
    field_8930(1561, 3.0f, 10);

    private final int durability;
    private final float attackDamage;
    private final int enchantability;

    class_1834(int durability, float attackDamage, int enchantability) {
        this.durability = durability;
        this.attackDamage = attackDamage;
        this.enchantability = enchantability;
    }

    @Override
    public int method_8025() { return durability; }

    @Override
    public float method_8028() { return attackDamage; }

    @Override
    public int method_8026() { return enchantability; }
}
