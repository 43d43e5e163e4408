// Plain stand-in of Forge (net.minecraftforge.client.model.AdvancedModelLoader) for running this mod; not the host's code.
package net.minecraftforge.client.model;

/** Loads models by resource name; the file is not read and the model draws nothing. */
public class AdvancedModelLoader
{
	public static IModelCustom loadModel(String resourceName)
	{
		return new IModelCustom()
		{
			public void renderAll()
			{
			}
		};
	}
}
