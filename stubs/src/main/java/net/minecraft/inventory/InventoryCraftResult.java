// Plain stand-in of Minecraft 1.6.4 (net.minecraft.inventory.InventoryCraftResult) for running this mod; not the host's code.
package net.minecraft.inventory;

public class InventoryCraftResult implements net.minecraft.inventory.IInventory
{
}
