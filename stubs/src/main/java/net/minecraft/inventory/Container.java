// Plain stand-in of Minecraft 1.6.4 (net.minecraft.inventory.Container) for running this mod; not the host's code.
package net.minecraft.inventory;

public abstract class Container
{
}
