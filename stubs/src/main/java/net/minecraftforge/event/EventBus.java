// Plain stand-in of Forge (net.minecraftforge.event.EventBus) for running this mod; not the host's code.
package net.minecraftforge.event;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventBus
{
	// Declared field order matters: bluedart.core.reflect.EventBusReflector reads declared field [1]
	// as the map of listeners keyed by the registered object.
	private final List<Subscriber> subscribers = new CopyOnWriteArrayList<Subscriber>();
	private final ConcurrentHashMap<Object, List<Subscriber>> listeners = new ConcurrentHashMap<Object, List<Subscriber>>();

	/** One @ForgeSubscribe method of a registered object. */
	private static class Subscriber
	{
		final Object target;
		final Method method;
		final Class<?> eventType;

		Subscriber(Object target, Method method, Class<?> eventType)
		{
			this.target = target;
			this.method = method;
			this.eventType = eventType;
		}
	}

	public void register(Object target)
	{
		if (listeners.containsKey(target))
		{
			return;
		}
		List<Subscriber> found = new ArrayList<Subscriber>();
		for (Method method : target.getClass().getMethods())
		{
			if (!method.isAnnotationPresent(ForgeSubscribe.class))
			{
				continue;
			}
			Class<?>[] params = method.getParameterTypes();
			if (params.length != 1 || !Event.class.isAssignableFrom(params[0]))
			{
				throw new IllegalArgumentException("Method " + method + " has @ForgeSubscribe but does not take exactly one Event");
			}
			method.setAccessible(true);
			found.add(new Subscriber(target, method, params[0]));
		}
		listeners.put(target, found);
		subscribers.addAll(found);
	}

	/** Calls every subscriber whose parameter type accepts the event; returns whether it ended canceled. */
	public boolean post(Event event)
	{
		for (Subscriber sub : subscribers)
		{
			if (event.isCanceled())
			{
				break;
			}
			if (!sub.eventType.isInstance(event))
			{
				continue;
			}
			try
			{
				sub.method.invoke(sub.target, event);
			}
			catch (InvocationTargetException e)
			{
				Throwable cause = e.getCause();
				if (cause instanceof RuntimeException)
				{
					throw (RuntimeException) cause;
				}
				if (cause instanceof Error)
				{
					throw (Error) cause;
				}
				throw new RuntimeException(cause);
			}
			catch (IllegalAccessException e)
			{
				throw new RuntimeException(e);
			}
		}
		return event.isCanceled();
	}
}
