// Plain stand-in of Forge (net.minecraftforge.common.Property) for running this mod; not the host's code.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.List;

/** One value (or list of values) of a Configuration, kept as text. */
public class Property
{
	public enum Type
	{
		STRING('S'), INTEGER('I'), BOOLEAN('B'), DOUBLE('D');

		final char id;

		private Type(char id)
		{
			this.id = id;
		}

		static Type fromId(char id)
		{
			for (Type type : values())
			{
				if (type.id == id)
				{
					return type;
				}
			}
			return STRING;
		}
	}

	private final String name;
	private final Type type;
	private final boolean isList;
	private String value;
	private String[] values;
	public String comment;

	public Property(String name, String value, Type type)
	{
		this.name = name;
		this.value = value;
		this.type = type;
		this.isList = false;
	}

	public Property(String name, String[] values, Type type)
	{
		this.name = name;
		this.values = values;
		this.type = type;
		this.isList = true;
	}

	public String getName()
	{
		return name;
	}

	public Type getType()
	{
		return type;
	}

	public boolean isList()
	{
		return isList;
	}

	public String getString()
	{
		return value;
	}

	public int getInt()
	{
		return getInt(-1);
	}

	public int getInt(int defaultValue)
	{
		try
		{
			return Integer.parseInt(value);
		}
		catch (NumberFormatException e)
		{
			return defaultValue;
		}
	}

	public boolean isIntValue()
	{
		try
		{
			Integer.parseInt(value);
			return true;
		}
		catch (NumberFormatException e)
		{
			return false;
		}
	}

	public boolean getBoolean(boolean defaultValue)
	{
		return isBooleanValue() ? Boolean.parseBoolean(value) : defaultValue;
	}

	public boolean isBooleanValue()
	{
		return "true".equalsIgnoreCase(value) || "false".equalsIgnoreCase(value);
	}

	public double getDouble(double defaultValue)
	{
		try
		{
			return Double.parseDouble(value);
		}
		catch (NumberFormatException e)
		{
			return defaultValue;
		}
	}

	public boolean isDoubleValue()
	{
		try
		{
			Double.parseDouble(value);
			return true;
		}
		catch (NumberFormatException e)
		{
			return false;
		}
	}

	public String[] getStringList()
	{
		return values;
	}

	/** The entries that parse as integers. */
	public int[] getIntList()
	{
		List<Integer> parsed = new ArrayList<Integer>();
		for (String entry : values)
		{
			try
			{
				parsed.add(Integer.parseInt(entry));
			}
			catch (NumberFormatException e)
			{
			}
		}
		int[] result = new int[parsed.size()];
		for (int i = 0; i < result.length; i++)
		{
			result[i] = parsed.get(i);
		}
		return result;
	}

	/** The entries that parse as booleans. */
	public boolean[] getBooleanList()
	{
		List<Boolean> parsed = new ArrayList<Boolean>();
		for (String entry : values)
		{
			if ("true".equalsIgnoreCase(entry) || "false".equalsIgnoreCase(entry))
			{
				parsed.add(Boolean.parseBoolean(entry));
			}
		}
		boolean[] result = new boolean[parsed.size()];
		for (int i = 0; i < result.length; i++)
		{
			result[i] = parsed.get(i);
		}
		return result;
	}

	/** The entries that parse as doubles. */
	public double[] getDoubleList()
	{
		List<Double> parsed = new ArrayList<Double>();
		for (String entry : values)
		{
			try
			{
				parsed.add(Double.parseDouble(entry));
			}
			catch (NumberFormatException e)
			{
			}
		}
		double[] result = new double[parsed.size()];
		for (int i = 0; i < result.length; i++)
		{
			result[i] = parsed.get(i);
		}
		return result;
	}

	public void set(String value)
	{
		this.value = value;
	}

	public void set(int value)
	{
		set(Integer.toString(value));
	}

	public void set(boolean value)
	{
		set(Boolean.toString(value));
	}

	public void set(double value)
	{
		set(Double.toString(value));
	}

	public void set(String[] values)
	{
		this.values = values;
	}
}
