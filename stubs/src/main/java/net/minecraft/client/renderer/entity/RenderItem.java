// Plain stand-in of Minecraft 1.6.4 (net.minecraft.client.renderer.entity.RenderItem) for running this mod; not the host's code.
package net.minecraft.client.renderer.entity;

public class RenderItem extends net.minecraft.client.renderer.entity.Render
{
}
