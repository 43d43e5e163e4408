// Plain stand-in of Minecraft 1.6.4 (net.minecraft.client.model.ModelBook) for running this mod; not the host's code.
package net.minecraft.client.model;

/** The enchanting book's model; draws nothing. */
public class ModelBook extends ModelBase
{
}
