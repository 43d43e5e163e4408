// Plain stand-in of Forge (net.minecraftforge.client.IItemRenderer) for running this mod; not the host's code.
package net.minecraftforge.client;

public interface IItemRenderer
{
}
