// Plain stand-in of Minecraft 1.6.4 (net.minecraft.tileentity.TileEntityMobSpawner) for running this mod; not the host's code.
package net.minecraft.tileentity;

import net.minecraft.nbt.NBTTagCompound;

public class TileEntityMobSpawner extends TileEntity
{
	private final MobSpawnerBaseLogic logic = new MobSpawnerBaseLogic();

	/** getSpawnerLogic */
	public MobSpawnerBaseLogic func_98049_a()
	{
		return this.logic;
	}

	@Override
	public void func_70307_a(NBTTagCompound tag)
	{
		super.func_70307_a(tag);
		this.logic.func_98270_a(tag);
	}

	@Override
	public void func_70310_b(NBTTagCompound tag)
	{
		super.func_70310_b(tag);
		this.logic.func_98280_b(tag);
	}
}
