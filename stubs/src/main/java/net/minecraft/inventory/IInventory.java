// Plain stand-in of Minecraft 1.6.4 (net.minecraft.inventory.IInventory) for running this mod; not the host's code.
package net.minecraft.inventory;

public interface IInventory
{
}
