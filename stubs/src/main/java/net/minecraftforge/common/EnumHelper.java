// Plain stand-in of Forge (net.minecraftforge.common.EnumHelper) for running this mod; not the host's code.
package net.minecraftforge.common;

import java.lang.invoke.MethodHandles;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.Arrays;

import net.minecraft.item.EnumArmorMaterial;
import net.minecraft.item.EnumToolMaterial;

public class EnumHelper
{
	public static EnumToolMaterial addToolMaterial(String name, int harvestLevel, int maxUses, float efficiency, float damage, int enchantability)
	{
		return addEnum(EnumToolMaterial.class, name, new Class<?>[] {int.class, int.class, float.class, float.class, int.class}, harvestLevel, maxUses, efficiency, damage, enchantability);
	}

	public static EnumArmorMaterial addArmorMaterial(String name, int durability, int[] reductionAmounts, int enchantability)
	{
		return addEnum(EnumArmorMaterial.class, name, new Class<?>[] {int.class, int[].class, int.class}, durability, reductionAmounts, enchantability);
	}

	/**
	 * Makes a new constant of an enum through its own constructor (the compiler's form takes the
	 * name and ordinal first) and appends it to the enum's values().
	 */
	@SuppressWarnings("unchecked")
	public static <T extends Enum<T>> T addEnum(Class<T> enumType, String name, Class<?>[] paramTypes, Object... values)
	{
		try
		{
			Field valuesField = enumType.getDeclaredField("$VALUES");
			valuesField.setAccessible(true);
			T[] previous = (T[]) valuesField.get(null);

			Class<?>[] ctorTypes = new Class<?>[paramTypes.length + 2];
			ctorTypes[0] = String.class;
			ctorTypes[1] = int.class;
			System.arraycopy(paramTypes, 0, ctorTypes, 2, paramTypes.length);
			Constructor<T> ctor = enumType.getDeclaredConstructor(ctorTypes);
			ctor.setAccessible(true);
			Object[] args = new Object[values.length + 2];
			args[0] = name;
			args[1] = previous.length;
			System.arraycopy(values, 0, args, 2, values.length);
			// Constructor.newInstance refuses enums; a method handle on the same constructor does not.
			T value = (T) MethodHandles.lookup().unreflectConstructor(ctor).invokeWithArguments(args);

			T[] extended = Arrays.copyOf(previous, previous.length + 1);
			extended[previous.length] = value;
			setStatic(valuesField, extended);
			// Class caches values() for valueOf, EnumSet and EnumMap; clear the cache so it is rebuilt.
			setObject(enumType, Class.class.getDeclaredField("enumConstants"), null);
			setObject(enumType, Class.class.getDeclaredField("enumConstantDirectory"), null);
			return value;
		}
		catch (Throwable e)
		{
			throw new RuntimeException("Could not add " + name + " to " + enumType.getName(), e);
		}
	}

	private static Object unsafe() throws Exception
	{
		Field field = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
		field.setAccessible(true);
		return field.get(null);
	}

	private static void setStatic(Field field, Object value) throws Exception
	{
		Object unsafe = unsafe();
		Class<?> cls = unsafe.getClass();
		Object base = cls.getMethod("staticFieldBase", Field.class).invoke(unsafe, field);
		long offset = (Long) cls.getMethod("staticFieldOffset", Field.class).invoke(unsafe, field);
		cls.getMethod("putObjectVolatile", Object.class, long.class, Object.class).invoke(unsafe, base, offset, value);
	}

	private static void setObject(Object target, Field field, Object value) throws Exception
	{
		Object unsafe = unsafe();
		Class<?> cls = unsafe.getClass();
		long offset = (Long) cls.getMethod("objectFieldOffset", Field.class).invoke(unsafe, field);
		cls.getMethod("putObjectVolatile", Object.class, long.class, Object.class).invoke(unsafe, target, offset, value);
	}
}
