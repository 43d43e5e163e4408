package bluedart.entity;

import net.minecraft.entity.EntityAgeable;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.entity.passive.EntityCow;
import net.minecraft.world.World;

/**
 * The cold cow: a sheared cow that lost its hide to Force Shears (ShearHandler). It is a plain
 * animal of the cow's size; Liquid Force sets shouldRevert, and the entity event handler then
 * turns it back into a normal cow.
 */
public class EntityColdCow extends EntityAnimal
{
	/**
	 * Set by Liquid Force; read by the entity event handler, which replaces this cow with a normal
	 * one.
	 */
	public boolean shouldRevert;

	public EntityColdCow(World world)
	{
		super(world);
		this.func_70105_a(0.9F, 1.3F);
	}

	@Override
	protected String func_70639_aQ()
	{
		return "dartcraft:angryCow";
	}

	/**
	 * Young born to a cold cow have not been sheared, so the child is a normal cow.
	 */
	@Override
	public EntityAgeable func_90011_a(EntityAgeable mate)
	{
		return new EntityCow(this.field_70170_p);
	}
}
