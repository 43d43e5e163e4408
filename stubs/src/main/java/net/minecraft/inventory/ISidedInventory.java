// Plain stand-in of Minecraft 1.6.4 (net.minecraft.inventory.ISidedInventory) for running this mod; not the host's code.
package net.minecraft.inventory;

public interface ISidedInventory extends net.minecraft.inventory.IInventory
{
}
