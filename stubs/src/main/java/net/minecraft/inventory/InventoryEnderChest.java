// Plain stand-in of Minecraft 1.6.4 (net.minecraft.inventory.InventoryEnderChest) for running this mod; not the host's code.
package net.minecraft.inventory;

public class InventoryEnderChest extends net.minecraft.inventory.InventoryBasic
{
}
