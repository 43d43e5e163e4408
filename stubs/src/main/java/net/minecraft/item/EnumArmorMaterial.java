// Plain stand-in of Minecraft 1.6.4 (net.minecraft.item.EnumArmorMaterial) for running this mod; not the host's code.
package net.minecraft.item;

public enum EnumArmorMaterial
{
	;

	/** Base durability of helmet, chestplate, leggings and boots. */
	private static final int[] maxDamageArray = new int[] { 11, 16, 15, 13 };

	private final int maxDamageFactor;
	private final int enchantability;

	private EnumArmorMaterial(int maxDamageFactor, int[] damageReduction, int enchantability)
	{
		this.maxDamageFactor = maxDamageFactor;
		this.enchantability = enchantability;
	}

	/** getDurability for an armor type (0 helmet .. 3 boots) */
	public int func_78046_a(int armorType)
	{
		return maxDamageArray[armorType] * this.maxDamageFactor;
	}

	/** getEnchantability */
	public int func_78045_a()
	{
		return this.enchantability;
	}
}
