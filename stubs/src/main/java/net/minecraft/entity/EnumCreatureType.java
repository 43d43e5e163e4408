// Plain stand-in of Minecraft 1.6.4 (net.minecraft.entity.EnumCreatureType) for running this mod; not the host's code.
package net.minecraft.entity;

public enum EnumCreatureType
{
	monster, creature, ambient, waterCreature;
}
