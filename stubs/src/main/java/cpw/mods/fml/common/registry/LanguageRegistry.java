// Plain stand-in of FML (cpw.mods.fml.common.registry.LanguageRegistry) for running this mod; not the host's code.
package cpw.mods.fml.common.registry;

import java.util.LinkedHashMap;
import java.util.Map;

public class LanguageRegistry
{
	private static final LanguageRegistry INSTANCE = new LanguageRegistry();

	/** English display names by the object (item, block or stack) they were given for. */
	public static final Map<Object, String> names = new LinkedHashMap<Object, String>();

	public static LanguageRegistry instance()
	{
		return INSTANCE;
	}

	public static void addName(Object objectToName, String name)
	{
		names.put(objectToName, name);
	}
}
