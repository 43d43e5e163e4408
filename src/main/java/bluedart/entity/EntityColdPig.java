package bluedart.entity;

import net.minecraft.entity.EntityAgeable;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.entity.passive.EntityPig;
import net.minecraft.world.World;

/**
 * The cold pig: a sheared pig that lost its bacon to Force Shears (ShearHandler). It is a plain
 * animal of the pig's size; Liquid Force sets shouldRevert, and the entity event handler then
 * turns it back into a normal pig.
 */
public class EntityColdPig extends EntityAnimal
{
	/**
	 * Set by Liquid Force; read by the entity event handler, which replaces this pig with a normal
	 * one.
	 */
	public boolean shouldRevert;

	public EntityColdPig(World world)
	{
		super(world);
		this.func_70105_a(0.9F, 0.9F);
	}

	@Override
	protected String func_70639_aQ()
	{
		return "mob.pig.say";
	}

	/**
	 * Young born to a cold pig have not been sheared, so the child is a normal pig.
	 */
	@Override
	public EntityAgeable func_90011_a(EntityAgeable mate)
	{
		return new EntityPig(this.field_70170_p);
	}
}
