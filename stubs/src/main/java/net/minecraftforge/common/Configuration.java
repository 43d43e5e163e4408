// Plain stand-in of Forge (net.minecraftforge.common.Configuration) for running this mod; not the host's code.
package net.minecraftforge.common;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

/**
 * A config file of categories holding typed keys. The text form is
 * <pre>
 * category {
 *     # comment
 *     I:key=5
 * }
 * </pre>
 * with type letters I (integer), B (boolean), D (double) and S (string). get() adds a missing key
 * with its default; save() writes every key.
 */
public class Configuration
{
	private final File file;
	private final Map<String, Map<String, Property>> categories = new TreeMap<String, Map<String, Property>>();

	public Configuration(File file)
	{
		this.file = file;
		load();
	}

	public Property get(String category, String key, int defaultValue)
	{
		return get(category, key, defaultValue, null);
	}

	public Property get(String category, String key, int defaultValue, String comment)
	{
		return get(category, key, Integer.toString(defaultValue), comment, Property.Type.INTEGER);
	}

	public Property get(String category, String key, boolean defaultValue, String comment)
	{
		return get(category, key, Boolean.toString(defaultValue), comment, Property.Type.BOOLEAN);
	}

	public Property get(String category, String key, double defaultValue, String comment)
	{
		return get(category, key, Double.toString(defaultValue), comment, Property.Type.DOUBLE);
	}

	public Property get(String category, String key, String defaultValue, String comment)
	{
		return get(category, key, defaultValue, comment, Property.Type.STRING);
	}

	/** The stored value of the key if it has the wanted type and reads as one, else a new one with the default. */
	private Property get(String category, String key, String defaultValue, String comment, Property.Type type)
	{
		Map<String, Property> cat = getCategory(category);
		Property prop = cat.get(key);
		if (prop == null || prop.getType() != type || !prop.isValid())
		{
			prop = new Property(key, defaultValue, type);
			cat.put(key, prop);
		}
		prop.comment = comment;
		return prop;
	}

	/** The keys of a category (created if absent), sorted by name. */
	private Map<String, Property> getCategory(String category)
	{
		Map<String, Property> cat = categories.get(category);
		if (cat == null)
		{
			cat = new TreeMap<String, Property>();
			categories.put(category, cat);
		}
		return cat;
	}

	/** Reads the file, replacing what was held; a missing file leaves the configuration empty. */
	public void load()
	{
		categories.clear();
		if (file == null || !file.exists())
		{
			return;
		}
		BufferedReader reader = null;
		try
		{
			reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8));
			Map<String, Property> cat = null;
			String line;
			int lineNumber = 0;
			while ((line = reader.readLine()) != null)
			{
				lineNumber++;
				String text = line.trim();
				if (text.isEmpty() || text.startsWith("#"))
				{
					continue;
				}
				if (cat == null)
				{
					if (!text.endsWith("{"))
					{
						throw new RuntimeException("Config " + file + " line " + lineNumber + ": expected a category");
					}
					cat = getCategory(text.substring(0, text.length() - 1).trim());
					continue;
				}
				if (text.equals("}"))
				{
					cat = null;
					continue;
				}
				if (text.length() < 3 || text.charAt(1) != ':')
				{
					throw new RuntimeException("Config " + file + " line " + lineNumber + ": expected T:key=value");
				}
				Property.Type type = Property.Type.fromId(text.charAt(0));
				String rest = text.substring(2);
				int equals = rest.indexOf('=');
				if (equals < 0)
				{
					throw new RuntimeException("Config " + file + " line " + lineNumber + ": expected =");
				}
				String key = rest.substring(0, equals).trim();
				cat.put(key, new Property(key, rest.substring(equals + 1), type));
			}
		}
		catch (IOException e)
		{
			throw new RuntimeException("Could not read config " + file, e);
		}
		finally
		{
			close(reader);
		}
	}

	/** Writes every category and key, with their comments. */
	public void save()
	{
		File parent = file.getAbsoluteFile().getParentFile();
		if (parent != null)
		{
			parent.mkdirs();
		}
		PrintWriter out = null;
		try
		{
			out = new PrintWriter(new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8));
			out.println("# Configuration file");
			for (Map.Entry<String, Map<String, Property>> cat : categories.entrySet())
			{
				out.println();
				out.println(cat.getKey() + " {");
				for (Property prop : cat.getValue().values())
				{
					if (prop.comment != null)
					{
						for (String commentLine : prop.comment.split("\r?\n"))
						{
							out.println("    # " + commentLine);
						}
					}
					out.println("    " + prop.getType().id + ":" + prop.getName() + "=" + prop.getString());
				}
				out.println("}");
			}
		}
		catch (IOException e)
		{
			throw new RuntimeException("Could not write config " + file, e);
		}
		finally
		{
			if (out != null)
			{
				out.close();
			}
		}
	}

	private static void close(BufferedReader reader)
	{
		if (reader != null)
		{
			try
			{
				reader.close();
			}
			catch (IOException e)
			{
			}
		}
	}
}
