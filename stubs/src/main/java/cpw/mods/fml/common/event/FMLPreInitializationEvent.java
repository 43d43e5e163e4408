// Plain stand-in of FML (cpw.mods.fml.common.event.FMLPreInitializationEvent) for running this mod; not the host's code.
package cpw.mods.fml.common.event;

import java.io.File;

import cpw.mods.fml.common.ModMetadata;

public class FMLPreInitializationEvent extends FMLEvent
{
	private final ModMetadata metadata;
	private final File configDir;

	/** For the mod modId, with the host's config directory. */
	public FMLPreInitializationEvent(String modId, File configDir)
	{
		this.metadata = new ModMetadata();
		this.metadata.modId = modId;
		this.configDir = configDir;
	}

	public ModMetadata getModMetadata()
	{
		return metadata;
	}

	public File getModConfigurationDirectory()
	{
		return configDir;
	}
}
