// Plain stand-in of Minecraft 1.6.4 (net.minecraft.client.settings.KeyBinding) for running this mod; not the host's code.
package net.minecraft.client.settings;

public class KeyBinding
{
}
