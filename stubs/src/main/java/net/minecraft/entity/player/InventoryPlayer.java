// Plain stand-in of Minecraft 1.6.4 (net.minecraft.entity.player.InventoryPlayer) for running this mod; not the host's code.
package net.minecraft.entity.player;

public class InventoryPlayer implements net.minecraft.inventory.IInventory
{
}
