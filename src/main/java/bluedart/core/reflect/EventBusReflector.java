/*
 * Exposes a field of Forge's EventBus through reflection. loadAccess must run first to pick the
 * second declared field of EventBus, then getList reads that field from MinecraftForge.EVENT_BUS
 * and returns null if this fails.
 */
package bluedart.core.reflect;

import java.lang.reflect.Field;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.EventBus;

public class EventBusReflector extends EventBus{
	public static Field list;
	public static EventBusReflector instance = new EventBusReflector();

	public static void loadAccess(){
		try	{
			Field[] fields = instance.getClass().getSuperclass().getDeclaredFields();
			fields[1].setAccessible(true);
			list = fields[1];
		}
		catch(Exception e){
			e.printStackTrace();
		}
	}
	public static Object getList(){
		try {
			return list.get(MinecraftForge.EVENT_BUS);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
