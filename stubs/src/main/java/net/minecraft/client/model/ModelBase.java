// Plain stand-in of Minecraft 1.6.4 (net.minecraft.client.model.ModelBase) for running this mod; not the host's code.
package net.minecraft.client.model;

public abstract class ModelBase
{
}
