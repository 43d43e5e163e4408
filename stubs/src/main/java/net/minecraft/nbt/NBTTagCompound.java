// Plain stand-in of Minecraft 1.6.4 (net.minecraft.nbt.NBTTagCompound) for running this mod; not the host's code.
package net.minecraft.nbt;

public class NBTTagCompound extends net.minecraft.nbt.NBTBase
{
}
