// Plain stand-in of Minecraft 1.6.4 (net.minecraft.util.StatCollector) for running this mod; not the host's code.
package net.minecraft.util;

import java.util.HashMap;
import java.util.Map;

public class StatCollector
{
	/** Stand-in-only translation table (key -> text), filled by the language registry. */
	public static final Map<String, String> translations = new HashMap<String, String>();

	/** translateToLocal: the text for the key, or the key itself when unknown */
	public static String func_74838_a(String key)
	{
		String text = translations.get(key);
		return text == null ? key : text;
	}

	/** canTranslate */
	public static boolean func_94522_b(String key)
	{
		return translations.containsKey(key);
	}
}
