package bluedart.entity;

import net.minecraft.entity.EntityAgeable;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.entity.passive.EntityChicken;
import net.minecraft.world.World;

/**
 * The cold chicken: a plucked chicken that lost its feathers to Force Shears (ShearHandler). It is
 * a plain animal of the chicken's size; Liquid Force sets shouldRevert, and the entity event
 * handler then turns it back into a normal chicken.
 */
public class EntityColdChicken extends EntityAnimal
{
	/**
	 * Set by Liquid Force; read by the entity event handler, which replaces this chicken with a normal
	 * one.
	 */
	public boolean shouldRevert;

	public EntityColdChicken(World world)
	{
		super(world);
		this.func_70105_a(0.3F, 0.7F);
	}

	@Override
	protected String func_70639_aQ()
	{
		return "mob.chicken.say";
	}

	/**
	 * Young born to a cold chicken have not been sheared, so the child is a normal chicken.
	 */
	@Override
	public EntityAgeable func_90011_a(EntityAgeable mate)
	{
		return new EntityChicken(this.field_70170_p);
	}
}
