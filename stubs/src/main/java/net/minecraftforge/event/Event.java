// Plain stand-in of Forge (net.minecraftforge.event.Event) for running this mod; not the host's code.
package net.minecraftforge.event;

public class Event
{
	public enum Result
	{
		DENY, DEFAULT, ALLOW
	}

	private boolean isCanceled = false;
	private Result result = Result.DEFAULT;

	/** True when this event's class or one of its superclasses carries @Cancelable. */
	public boolean isCancelable()
	{
		for (Class<?> cls = getClass(); cls != null && cls != Object.class; cls = cls.getSuperclass())
		{
			if (cls.isAnnotationPresent(Cancelable.class))
			{
				return true;
			}
		}
		return false;
	}

	public boolean isCanceled()
	{
		return isCanceled;
	}

	public void setCanceled(boolean cancel)
	{
		if (!isCancelable())
		{
			throw new IllegalArgumentException("Attempted to cancel a non-cancelable event: " + getClass().getName());
		}
		isCanceled = cancel;
	}

	public Result getResult()
	{
		return result;
	}

	public void setResult(Result value)
	{
		result = value;
	}
}
