// Plain stand-in of Forge (net.minecraftforge.client.model.IModelCustom) for running this mod; not the host's code.
package net.minecraftforge.client.model;

/** A model loaded from a file. */
public interface IModelCustom
{
	void renderAll();
}
