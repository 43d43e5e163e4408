// Plain stand-in of Minecraft 1.6.4 (net.minecraft.entity.player.PlayerCapabilities) for running this mod; not the host's code.
package net.minecraft.entity.player;

public class PlayerCapabilities
{
}
