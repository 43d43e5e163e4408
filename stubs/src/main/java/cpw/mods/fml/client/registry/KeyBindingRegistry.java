// Plain stand-in of FML (cpw.mods.fml.client.registry.KeyBindingRegistry) for running this mod; not the host's code.
package cpw.mods.fml.client.registry;

import cpw.mods.fml.common.ITickHandler;
import cpw.mods.fml.common.TickType;
import cpw.mods.fml.common.registry.TickRegistry;
import cpw.mods.fml.relauncher.Side;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import net.minecraft.client.settings.KeyBinding;

public class KeyBindingRegistry
{
	/** Every key handler registered, in order. */
	public static final List<KeyHandler> keyHandlers = new ArrayList<KeyHandler>();

	/** Keeps the handler and registers it as a client tick handler, which is how its keys are read. */
	public static void registerKeyBinding(KeyHandler handler)
	{
		keyHandlers.add(handler);
		TickRegistry.registerTickHandler(handler, Side.CLIENT);
	}

	/**
	 * Watches its key bindings' pressed state at each tick start and end: a key going down calls
	 * keyDown (again each tick while held, if it repeats) and a key coming up calls keyUp.
	 */
	public static abstract class KeyHandler implements ITickHandler
	{
		protected KeyBinding[] keyBindings;
		protected boolean[] keyDown;
		protected boolean[] repeatings;

		public KeyHandler(KeyBinding[] keyBindings, boolean[] repeatings)
		{
			if (keyBindings.length != repeatings.length)
			{
				throw new IllegalArgumentException("Key bindings and repeatings must have the same length");
			}

			this.keyBindings = keyBindings;
			this.repeatings = repeatings;
			this.keyDown = new boolean[keyBindings.length];
		}

		public final void tickStart(EnumSet<TickType> type, Object... tickData)
		{
			this.keyTick(type, false);
		}

		public final void tickEnd(EnumSet<TickType> type, Object... tickData)
		{
			this.keyTick(type, true);
		}

		private void keyTick(EnumSet<TickType> type, boolean tickEnd)
		{
			for (int i = 0; i < this.keyBindings.length; i++)
			{
				KeyBinding binding = this.keyBindings[i];
				boolean state = binding.field_74513_e;

				if (state != this.keyDown[i] || (state && this.repeatings[i]))
				{
					if (state)
					{
						this.keyDown(type, binding, tickEnd, state == this.keyDown[i]);
					}
					else
					{
						this.keyUp(type, binding, tickEnd);
					}

					if (tickEnd)
					{
						this.keyDown[i] = state;
					}
				}
			}
		}

		public abstract void keyDown(EnumSet<TickType> types, KeyBinding kb, boolean tickEnd, boolean isRepeat);

		public abstract void keyUp(EnumSet<TickType> types, KeyBinding kb, boolean tickEnd);

		public abstract EnumSet<TickType> ticks();
	}
}
