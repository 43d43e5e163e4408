// Plain stand-in of Minecraft 1.6.4 (net.minecraft.client.particle.EffectRenderer) for running this mod; not the host's code.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.List;

/** Keeps the particles added; draws nothing. */
public class EffectRenderer
{
	/** Stand-in only: every particle added, in order. */
	public final List<EntityFX> effects = new ArrayList<EntityFX>();

	/** addEffect */
	public void func_78873_a(EntityFX effect)
	{
		this.effects.add(effect);
	}
}
