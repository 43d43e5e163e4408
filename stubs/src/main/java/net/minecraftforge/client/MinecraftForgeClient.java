// Plain stand-in of Forge (net.minecraftforge.client.MinecraftForgeClient) for running this mod; not the host's code.
package net.minecraftforge.client;

public class MinecraftForgeClient
{
}
