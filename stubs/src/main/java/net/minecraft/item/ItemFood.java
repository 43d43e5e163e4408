// Plain stand-in of Minecraft 1.6.4 (net.minecraft.item.ItemFood) for running this mod; not the host's code.
package net.minecraft.item;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class ItemFood extends Item
{
	/** healAmount */
	private final int healAmount;
	/** saturationModifier */
	private final float saturationModifier;
	/** alwaysEdible */
	private boolean alwaysEdible;

	public ItemFood(int id, int healAmount, float saturation, boolean wolfMeat)
	{
		super(id);
		this.healAmount = healAmount;
		this.saturationModifier = saturation;
	}

	/** onEaten: one item is eaten and feeds the player */
	@Override
	public ItemStack func_77654_b(ItemStack stack, World world, EntityPlayer player)
	{
		stack.field_77994_a--;
		player.func_71024_bL().func_75111_a(this);
		world.func_72956_a(player, "random.burp", 0.5F, world.field_73012_v.nextFloat() * 0.1F + 0.9F);
		this.func_77849_c(stack, world, player);
		return stack;
	}

	/** onFoodEaten */
	protected void func_77849_c(ItemStack stack, World world, EntityPlayer player)
	{
	}

	@Override
	public int func_77626_a(ItemStack stack)
	{
		return 32;
	}

	@Override
	public EnumAction func_77661_b(ItemStack stack)
	{
		return EnumAction.eat;
	}

	/** onItemRightClick: starts eating when the player may eat */
	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
	{
		if (this.alwaysEdible || player.func_71024_bL().func_75121_c())
		{
			player.func_71008_a(stack, this.func_77626_a(stack));
		}
		return stack;
	}

	/** getHealAmount */
	public int func_77847_f()
	{
		return this.healAmount;
	}

	/** getSaturationModifier */
	public float func_77846_g()
	{
		return this.saturationModifier;
	}

	/** setAlwaysEdible */
	public ItemFood func_77848_i()
	{
		this.alwaysEdible = true;
		return this;
	}
}
