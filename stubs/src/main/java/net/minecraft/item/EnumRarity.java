// Plain stand-in of Minecraft 1.6.4 (net.minecraft.item.EnumRarity) for running this mod; not the host's code.
package net.minecraft.item;

public enum EnumRarity
{
	common,
	uncommon,
	rare,
	epic;
}
