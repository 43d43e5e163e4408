package bluedart.api.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reflection lookups that never throw. Each answers null when the class is null or nothing
 * matches, so callers only need a null check.
 */
public class ReflectionHelper
{
	/**
	 * The class of that name, or null if it cannot be loaded.
	 */
	public static Class getClass(String name)
	{
		try
		{
			return Class.forName(name);
		}
		catch (Throwable e)
		{
			return null;
		}
	}

	/**
	 * A public method, declared or inherited.
	 */
	public static Method getMethod(Class clazz, String name, Class... params)
	{
		try
		{
			return clazz.getMethod(name, params);
		}
		catch (Throwable e)
		{
			return null;
		}
	}

	/**
	 * A public field (declared or inherited), else one declared anywhere up the class chain; the
	 * latter is made accessible.
	 */
	public static Field getField(Class clazz, String name)
	{
		try
		{
			return clazz.getField(name);
		}
		catch (Throwable e) {}

		for (Class check = clazz; check != null; check = check.getSuperclass())
		{
			try
			{
				Field field = check.getDeclaredField(name);
				field.setAccessible(true);
				return field;
			}
			catch (Throwable e) {}
		}

		return null;
	}
}
