// Plain stand-in of Minecraft 1.6.4 (net.minecraft.tileentity.MobSpawnerBaseLogic) for running this mod; not the host's code.
package net.minecraft.tileentity;

import net.minecraft.nbt.NBTTagCompound;

public class MobSpawnerBaseLogic
{
	private String mobID = "Pig";

	/** getEntityNameToSpawn */
	public String func_98276_e()
	{
		return this.mobID;
	}

	/** readFromNBT */
	public void func_98270_a(NBTTagCompound tag)
	{
		this.mobID = tag.func_74779_i("EntityId");
	}

	/** writeToNBT */
	public void func_98280_b(NBTTagCompound tag)
	{
		tag.func_74778_a("EntityId", this.mobID);
	}
}
