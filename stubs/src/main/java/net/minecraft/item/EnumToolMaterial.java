// Plain stand-in of Minecraft 1.6.4 (net.minecraft.item.EnumToolMaterial) for running this mod; not the host's code.
package net.minecraft.item;

public enum EnumToolMaterial
{
	/**
	 * Only WOOD exists, unlike Minecraft's five materials, and the harvest level is dropped.
	 */
	WOOD(0, 59, 2.0F, 0.0F, 15);

	private final int maxUses;
	private final float efficiencyOnProperMaterial;
	private final float damageVsEntity;
	private final int enchantability;

	private EnumToolMaterial(int harvestLevel, int maxUses, float efficiency, float damage, int enchantability)
	{
		this.maxUses = maxUses;
		this.efficiencyOnProperMaterial = efficiency;
		this.damageVsEntity = damage;
		this.enchantability = enchantability;
	}

	/** getMaxUses */
	public int func_77997_a()
	{
		return this.maxUses;
	}

	/** getEfficiencyOnProperMaterial */
	public float func_77998_b()
	{
		return this.efficiencyOnProperMaterial;
	}

	/** getDamageVsEntity */
	public float func_78000_c()
	{
		return this.damageVsEntity;
	}

	/** getEnchantability */
	public int func_77995_e()
	{
		return this.enchantability;
	}
}
