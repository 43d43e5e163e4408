// Plain stand-in of Minecraft 1.6.4 (net.minecraft.inventory.ICrafting) for running this mod; not the host's code.
package net.minecraft.inventory;

public interface ICrafting
{
}
