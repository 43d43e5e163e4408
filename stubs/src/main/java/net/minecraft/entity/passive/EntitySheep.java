// Plain stand-in of Minecraft 1.6.4 (net.minecraft.entity.passive.EntitySheep) for running this mod; not the host's code.
package net.minecraft.entity.passive;

import java.util.ArrayList;

import net.minecraft.entity.EntityAgeable;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/** A sheep: fleece colour, sheared flag, shearing for 1 to 3 wool of its colour. */
public class EntitySheep extends net.minecraft.entity.passive.EntityAnimal implements net.minecraftforge.common.IShearable
{
	private int fleeceColor;
	private boolean sheared;

	public EntitySheep(World world)
	{
		super(world);
		this.func_70105_a(0.9F, 1.3F);
		this.setMaxHealthForStandIn(8.0F);
	}

	/** getFleeceColor */
	public int func_70896_n()
	{
		return this.fleeceColor;
	}

	/** setFleeceColor */
	public void func_70891_b(int color)
	{
		this.fleeceColor = color & 15;
	}

	/** getSheared */
	public boolean func_70892_o()
	{
		return this.sheared;
	}

	/** setSheared */
	public void func_70893_e(boolean sheared)
	{
		this.sheared = sheared;
	}

	/** eatGrassBonus: the wool grows back and a lamb grows a minute */
	public void func_70615_aA()
	{
		this.func_70893_e(false);
		if (this.func_70631_g_())
		{
			int age = this.func_70874_b() + 1200;
			this.func_70873_a(age > 0 ? 0 : age);
		}
	}

	/** dropFewItems: one wool of its colour unless sheared */
	protected void func_70628_a(boolean hitByPlayer, int looting)
	{
		if (!this.sheared)
		{
			this.dropStandIn(35, 1, this.fleeceColor);
		}
	}

	public boolean isShearable(ItemStack item, World world, int x, int y, int z)
	{
		return !this.sheared && !this.func_70631_g_();
	}

	public ArrayList<ItemStack> onSheared(ItemStack item, World world, int x, int y, int z, int fortune)
	{
		ArrayList<ItemStack> drops = new ArrayList<ItemStack>();
		this.func_70893_e(true);
		int count = 1 + this.field_70146_Z.nextInt(3);
		for (int i = 0; i < count; i++)
		{
			drops.add(new ItemStack(35, 1, this.fleeceColor));
		}
		this.field_70170_p.func_72956_a(this, "mob.sheep.shear", 1.0F, 1.0F);
		return drops;
	}

	protected void func_70014_b(NBTTagCompound compound)
	{
		super.func_70014_b(compound);
		compound.func_74757_a("Sheared", this.sheared);
		compound.func_74774_a("Color", (byte)this.fleeceColor);
	}

	protected void func_70037_a(NBTTagCompound compound)
	{
		super.func_70037_a(compound);
		this.sheared = compound.func_74767_n("Sheared");
		this.func_70891_b(compound.func_74771_c("Color"));
	}

	public EntityAgeable func_90011_a(EntityAgeable mate)
	{
		return new EntitySheep(this.field_70170_p);
	}
}
