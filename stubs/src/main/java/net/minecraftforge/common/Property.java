// Plain stand-in of Forge (net.minecraftforge.common.Property) for running this mod; not the host's code.
package net.minecraftforge.common;

/** One value of a Configuration, kept as text. */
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
	private final String value;
	public String comment;

	/**
	 * Unlike Forge's Property, the value here is final and there is no set method or list value.
	 */
	public Property(String name, String value, Type type)
	{
		this.name = name;
		this.value = value;
		this.type = type;
	}

	public String getName()
	{
		return name;
	}

	public Type getType()
	{
		return type;
	}

	/** Whether the text reads as a value of the property's type. */
	boolean isValid()
	{
		try
		{
			switch (type)
			{
			case INTEGER:
				Integer.parseInt(value);
				return true;
			case DOUBLE:
				Double.parseDouble(value);
				return true;
			case BOOLEAN:
				return "true".equalsIgnoreCase(value) || "false".equalsIgnoreCase(value);
			default:
				return true;
			}
		}
		catch (NumberFormatException e)
		{
			return false;
		}
	}

	public String getString()
	{
		return value;
	}

	public int getInt()
	{
		try
		{
			return Integer.parseInt(value);
		}
		catch (NumberFormatException e)
		{
			return -1;
		}
	}

	public boolean getBoolean(boolean defaultValue)
	{
		return "true".equalsIgnoreCase(value) || "false".equalsIgnoreCase(value) ? Boolean.parseBoolean(value) : defaultValue;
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
}
