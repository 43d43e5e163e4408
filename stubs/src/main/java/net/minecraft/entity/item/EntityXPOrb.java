// Plain stand-in of Minecraft 1.6.4 (net.minecraft.entity.item.EntityXPOrb) for running this mod; not the host's code.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/** An experience orb: gives its value to the first player that touches it. */
public class EntityXPOrb extends Entity
{
	/** xpOrbAge */
	public int field_70531_b;
	/** xpValue */
	private int field_70530_e;

	public EntityXPOrb(World world)
	{
		super(world);
		this.func_70105_a(0.5F, 0.5F);
		this.field_70129_M = this.field_70131_O / 2.0F;
	}

	protected void func_70088_a()
	{
	}

	public void func_70071_h_()
	{
		super.func_70071_h_();
		// The orb only falls and drifts in this stub; Minecraft's orb also speeds toward the
		// nearest player within eight blocks.
		this.field_70181_x -= 0.03D;
		this.func_70091_d(this.field_70159_w, this.field_70181_x, this.field_70179_y);
		this.field_70159_w *= 0.98D;
		this.field_70181_x *= 0.98D;
		this.field_70179_y *= 0.98D;
		++this.field_70531_b;
		if (this.field_70531_b >= 6000)
		{
			this.func_70106_y();
		}
	}

	public void func_70100_b_(EntityPlayer player)
	{
		if (!this.field_70170_p.field_72995_K && !this.field_70128_L && player.field_71090_bL == 0)
		{
			player.field_71090_bL = 2;
			player.func_71023_q(this.field_70530_e);
			this.func_70106_y();
		}
	}

	protected void func_70014_b(NBTTagCompound compound)
	{
		compound.func_74777_a("Age", (short)this.field_70531_b);
		compound.func_74777_a("Value", (short)this.field_70530_e);
	}

	protected void func_70037_a(NBTTagCompound compound)
	{
		this.field_70531_b = compound.func_74765_d("Age");
		this.field_70530_e = compound.func_74765_d("Value");
	}
}
