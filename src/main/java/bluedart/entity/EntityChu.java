package bluedart.entity;

import bluedart.core.network.DartPacket;
import bluedart.core.network.PacketNBT;
import bluedart.item.DartItem;
import bluedart.item.ItemResource;

import bluedart.proxy.Proxies;
import cpw.mods.fml.common.network.PacketDispatcher;

import net.minecraft.entity.monster.EntityMob;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/**
 * A Chu: a jelly monster in one of four colours (0 red, 1 green, 2 blue, 3 gold) that drops Chu
 * Jelly of its colour. The server picks the colour; a client learns it by asking the server once
 * (packet 66), which answers with packet 65 to the dimension.
 */
public class EntityChu extends EntityMob
{
	public static final int GOLD = 3;

	public byte color;
	private boolean colorRequested;

	/**
	 * Red is the most common colour and gold the rarest: 40, 30, 25 and 5 in a hundred.
	 */
	public EntityChu(World world)
	{
		super(world);
		this.func_70105_a(0.8F, 0.8F);
		if (Proxies.common.isSimulating(world))
		{
			int roll = this.field_70146_Z.nextInt(100);
			this.color = (byte) (roll < 40 ? 0 : roll < 70 ? 1 : roll < 95 ? 2 : GOLD);
		}
	}

	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();

		if (!Proxies.common.isSimulating(this.field_70170_p) && !this.colorRequested)
		{
			this.colorRequested = true;
			NBTTagCompound comp = new NBTTagCompound();
			comp.func_74768_a("dimID", this.field_70170_p.field_73011_w.field_76574_g);
			comp.func_74768_a("entityID", this.field_70157_k);
			PacketDispatcher.sendPacketToServer(new PacketNBT(DartPacket.REQUEST_CHU_COLOR, comp).getPacket());
		}
	}

	/**
	 * Tells every client in this dimension the Chu's colour.
	 */
	public void sendDescriptionPacket()
	{
		NBTTagCompound comp = new NBTTagCompound();
		comp.func_74768_a("entityID", this.field_70157_k);
		comp.func_74774_a("color", this.color);
		PacketDispatcher.sendPacketToAllInDimension(new PacketNBT(DartPacket.COLOR_CHU, comp).getPacket(), this.field_71093_bK);
	}

	/**
	 * One jelly of the Chu's colour, plus up to one more per looting level.
	 */
	@Override
	protected void func_70628_a(boolean recentlyHit, int looting)
	{
		int amount = 1 + this.field_70146_Z.nextInt(looting + 1);
		this.func_70099_a(new ItemStack(DartItem.resource, amount, ItemResource.CHU_JELLY_META + this.color), 0.0F);
	}

	@Override
	public void func_70014_b(NBTTagCompound comp)
	{
		super.func_70014_b(comp);
		comp.func_74774_a("color", this.color);
	}

	@Override
	public void func_70037_a(NBTTagCompound comp)
	{
		super.func_70037_a(comp);
		this.color = comp.func_74771_c("color");
	}
}
