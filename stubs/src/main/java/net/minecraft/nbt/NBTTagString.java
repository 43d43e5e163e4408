// Plain stand-in of Minecraft 1.6.4 (net.minecraft.nbt.NBTTagString) for running this mod; not the host's code.
package net.minecraft.nbt;

public class NBTTagString extends net.minecraft.nbt.NBTBase
{
}
