// Plain stand-in of Minecraft 1.6.4 (net.minecraft.tileentity.TileEntity) for running this mod; not the host's code.
package net.minecraft.tileentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.INetworkManager;
import net.minecraft.network.packet.Packet;
import net.minecraft.network.packet.Packet132TileEntityData;
import net.minecraft.world.World;

public class TileEntity
{
	/** nameToClassMap */
	public static Map<String, Class<? extends TileEntity>> field_70326_a = new HashMap<String, Class<? extends TileEntity>>();
	/** classToNameMap */
	public static Map<Class<? extends TileEntity>, String> field_70323_b = new HashMap<Class<? extends TileEntity>, String>();

	/** worldObj */
	public World field_70331_k;
	/** xCoord */
	public int field_70329_l;
	/** yCoord */
	public int field_70330_m;
	/** zCoord */
	public int field_70327_n;
	/** tileEntityInvalid */
	protected boolean field_70328_o;

	/** addMapping: registers the save name of a tile entity class */
	public static void func_70306_a(Class<? extends TileEntity> type, String name)
	{
		if (field_70326_a.containsKey(name))
		{
			throw new IllegalArgumentException("Duplicate id: " + name);
		}
		field_70326_a.put(name, type);
		field_70323_b.put(type, name);
	}

	/** setWorldObj */
	public void func_70308_a(World world)
	{
		this.field_70331_k = world;
	}

	/** hasWorldObj */
	public boolean func_70309_m()
	{
		return this.field_70331_k != null;
	}

	/** readFromNBT: the coordinates */
	public void func_70307_a(NBTTagCompound tag)
	{
		this.field_70329_l = tag.func_74762_e("x");
		this.field_70330_m = tag.func_74762_e("y");
		this.field_70327_n = tag.func_74762_e("z");
	}

	/** writeToNBT: the registered id and the coordinates */
	public void func_70310_b(NBTTagCompound tag)
	{
		String name = field_70323_b.get(this.getClass());
		if (name == null)
		{
			throw new RuntimeException(this.getClass() + " is missing a mapping! This is a bug!");
		}
		tag.func_74778_a("id", name);
		tag.func_74768_a("x", this.field_70329_l);
		tag.func_74768_a("y", this.field_70330_m);
		tag.func_74768_a("z", this.field_70327_n);
	}

	/** updateEntity: each tick */
	public void func_70316_g()
	{
	}

	/** createAndLoadEntity: a new tile of the class registered for the tag's id, read from the tag; null when unknown */
	public static TileEntity func_70317_c(NBTTagCompound tag)
	{
		TileEntity tile = null;
		try
		{
			Class<? extends TileEntity> type = field_70326_a.get(tag.func_74779_i("id"));
			if (type != null)
			{
				tile = type.newInstance();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		if (tile != null)
		{
			tile.func_70307_a(tag);
		}
		else
		{
			System.out.println("Skipping TileEntity with id " + tag.func_74779_i("id"));
		}
		return tile;
	}

	/** onInventoryChanged */
	public void func_70296_d()
	{
	}

	/** getDescriptionPacket: the packet that syncs the tile to clients, null for none */
	public Packet func_70319_e()
	{
		return null;
	}

	/** isInvalid */
	public boolean func_70320_p()
	{
		return this.field_70328_o;
	}

	/** invalidate */
	public void func_70313_j()
	{
		this.field_70328_o = true;
	}

	/** validate */
	public void func_70312_q()
	{
		this.field_70328_o = false;
	}

	/** Forge: whether updateEntity is called each tick */
	public boolean canUpdate()
	{
		return true;
	}

	/** Forge: a description packet arrived */
	public void onDataPacket(INetworkManager net, Packet132TileEntityData pkt)
	{
	}

	/** Forge: the chunk holding the tile is unloaded */
	public void onChunkUnload()
	{
	}

	static
	{
		func_70306_a(TileEntityChest.class, "Chest");
		func_70306_a(TileEntityMobSpawner.class, "MobSpawner");
		func_70306_a(TileEntityHopper.class, "Hopper");
	}
}
