// Plain stand-in of Minecraft 1.6.4 (net.minecraft.enchantment.Enchantment) for running this mod; not the host's code.
package net.minecraft.enchantment;

public abstract class Enchantment
{
	/** enchantmentsList: every enchantment by effect id */
	public static final Enchantment[] field_77331_b = new Enchantment[256];

	/** fortune */
	public static final Enchantment field_77346_s = new Enchantment(35)
	{
	}.func_77322_b("lootBonusDigger");

	/** infinity */
	public static final Enchantment field_77342_w = new Enchantment(51)
	{
	}.func_77322_b("arrowInfinite");

	/** effectId */
	public final int field_77352_x;

	protected Enchantment(int id)
	{
		this.field_77352_x = id;
		if (field_77331_b[id] != null)
		{
			throw new IllegalArgumentException("Duplicate enchantment id!");
		}
		field_77331_b[id] = this;
	}

	/** setName (nothing here shows it) */
	public Enchantment func_77322_b(String name)
	{
		return this;
	}
}
