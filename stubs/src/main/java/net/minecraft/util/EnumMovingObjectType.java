// Plain stand-in of Minecraft 1.6.4 (net.minecraft.util.EnumMovingObjectType) for running this mod; not the host's code.
package net.minecraft.util;

public enum EnumMovingObjectType
{
	TILE,
	ENTITY;
}
