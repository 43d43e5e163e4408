// Plain stand-in of Minecraft 1.6.4 (net.minecraft.item.ItemBow) for running this mod; not the host's code.
package net.minecraft.item;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.world.World;

public class ItemBow extends Item
{
	public ItemBow(int id)
	{
		super(id);
		this.field_77777_bU = 1;
		this.func_77656_e(384);
	}

	/** onPlayerStoppedUsing: looses an arrow with the power of the draw */
	@Override
	public void func_77615_a(ItemStack stack, World world, EntityPlayer player, int timeLeft)
	{
		// Minecraft also treats the Infinity enchantment like creative here and posts Forge's
		// arrow-loose event first; this stub does neither.
		boolean creative = player.field_71075_bZ.field_75098_d;
		if (!creative && !player.field_71071_by.func_70450_e(Item.field_77704_l.field_77779_bT))
		{
			return;
		}
		float draw = (this.func_77626_a(stack) - timeLeft) / 20.0F;
		draw = (draw * draw + draw * 2.0F) / 3.0F;
		if (draw < 0.1D)
		{
			return;
		}
		if (draw > 1.0F)
		{
			draw = 1.0F;
		}
		// Power, Punch and Flame enchantments are not applied here, unlike Minecraft.
		EntityArrow arrow = new EntityArrow(world, player, draw * 2.0F);
		if (draw == 1.0F)
		{
			arrow.func_70243_d(true);
		}
		stack.func_77972_a(1, player);
		world.func_72956_a(player, "random.bow", 1.0F, 1.0F / (field_77697_d.nextFloat() * 0.4F + 1.2F) + draw * 0.5F);
		if (!creative)
		{
			player.field_71071_by.func_70435_d(Item.field_77704_l.field_77779_bT);
		}
		if (!world.field_72995_K)
		{
			world.func_72838_d(arrow);
		}
	}

	@Override
	public ItemStack func_77654_b(ItemStack stack, World world, EntityPlayer player)
	{
		return stack;
	}

	@Override
	public int func_77626_a(ItemStack stack)
	{
		return 72000;
	}

	@Override
	public EnumAction func_77661_b(ItemStack stack)
	{
		return EnumAction.bow;
	}

	/** onItemRightClick: starts drawing when the player has arrows (or is in creative) */
	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
	{
		if (player.field_71075_bZ.field_75098_d || player.field_71071_by.func_70450_e(Item.field_77704_l.field_77779_bT))
		{
			player.func_71008_a(stack, this.func_77626_a(stack));
		}
		return stack;
	}

	@Override
	public int func_77619_b()
	{
		return 1;
	}
}
