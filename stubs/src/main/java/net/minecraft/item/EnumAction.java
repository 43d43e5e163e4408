// Plain stand-in of Minecraft 1.6.4 (net.minecraft.item.EnumAction) for running this mod; not the host's code.
package net.minecraft.item;

public enum EnumAction
{
	none,
	eat,
	drink,
	block,
	bow;
}
