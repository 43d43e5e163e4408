package bluedart.entity;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

/**
 * A dropped item that nothing can destroy. It takes no damage (fire, lava, cactus, explosions) and
 * despawns only after its lifespan; a lifespan of 0 or less keeps it forever. It is immune to fire
 * unless setCanBurn() is called, in which case it can catch fire but still survives it.
 */
public class EntityInvincibleItem extends EntityItem
{
	public EntityInvincibleItem(World world)
	{
		super(world);
		this.field_70178_ae = true;
	}

	public EntityInvincibleItem(World world, double x, double y, double z, ItemStack stack, int lifespan)
	{
		super(world, x, y, z, stack);
		this.lifespan = lifespan > 0 ? lifespan : Integer.MAX_VALUE;
		this.field_70178_ae = true;
	}

	/**
	 * Lets the item catch fire; it still takes no damage from burning.
	 */
	public void setCanBurn()
	{
		this.field_70178_ae = false;
	}

	@Override
	public boolean func_70097_a(DamageSource source, float amount)
	{
		return false;
	}

	@Override
	public void func_70014_b(NBTTagCompound comp)
	{
		super.func_70014_b(comp);
		comp.func_74757_a("canBurn", !this.field_70178_ae);
	}

	@Override
	public void func_70037_a(NBTTagCompound comp)
	{
		super.func_70037_a(comp);
		this.field_70178_ae = !comp.func_74767_n("canBurn");
	}
}
