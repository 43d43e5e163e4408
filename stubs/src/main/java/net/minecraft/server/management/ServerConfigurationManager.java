// Plain stand-in of Minecraft 1.6.4 (net.minecraft.server.management.ServerConfigurationManager) for running this mod; not the host's code.
package net.minecraft.server.management;

public class ServerConfigurationManager
{
}
