// Plain stand-in of Minecraft 1.6.4 (net.minecraft.nbt.NBTBase) for running this mod; not the host's code.
package net.minecraft.nbt;

public abstract class NBTBase
{
}
