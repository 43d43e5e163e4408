// Plain stand-in of Forge (net.minecraftforge.event.entity.living.LivingDropsEvent) for running this mod; not the host's code.
package net.minecraftforge.event.entity.living;

import java.util.ArrayList;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.util.DamageSource;
import net.minecraftforge.event.Cancelable;

@Cancelable
public class LivingDropsEvent extends LivingEvent
{
	public final DamageSource source;
	public final ArrayList<EntityItem> drops;
	public final int lootingLevel;

	/**
	 * The recentlyHit and specialDropValue arguments are dropped in this stub, whereas Forge keeps
	 * them as public fields of those names.
	 */
	public LivingDropsEvent(EntityLivingBase entity, DamageSource source, ArrayList<EntityItem> drops, int lootingLevel, boolean recentlyHit, int specialDropValue)
	{
		super(entity);
		this.source = source;
		this.drops = drops;
		this.lootingLevel = lootingLevel;
	}
}
