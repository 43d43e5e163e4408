// Plain stand-in of Forge (net.minecraftforge.client.model.AdvancedModelLoader) for running this mod; not the host's code.
package net.minecraftforge.client.model;

/** Loads models by resource name; the file must exist but is not parsed, and the model draws nothing. */
public class AdvancedModelLoader
{
	public static IModelCustom loadModel(String resourceName)
	{
		if (AdvancedModelLoader.class.getResource(resourceName) == null)
		{
			throw new IllegalArgumentException("The model " + resourceName + " could not be found");
		}

		return new IModelCustom()
		{
			public void renderAll()
			{
			}
		};
	}
}
