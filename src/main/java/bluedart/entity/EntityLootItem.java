package bluedart.entity;

import bluedart.core.network.DartPacket;
import bluedart.core.network.FXPacket;

import bluedart.proxy.Proxies;
import cpw.mods.fml.common.network.PacketDispatcher;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * An emptied loot bag that was dropped. It cannot be picked up again; after a short time it
 * vanishes with a pop and a puff of particles, so empty bags do not litter the world.
 */
public class EntityLootItem extends EntityItem
{
	public static final int VANISH_TIME = 40;

	public EntityLootItem(World world)
	{
		super(world);
		this.field_70293_c = VANISH_TIME + 1;
	}

	public EntityLootItem(World world, double x, double y, double z, ItemStack stack)
	{
		super(world, x, y, z, stack);
		// The pickup delay outlasts the vanish time, so the bag is never picked back up.
		this.field_70293_c = VANISH_TIME + 1;
	}

	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();

		if (this.field_70128_L || !Proxies.common.isSimulating(this.field_70170_p))
			return;

		if (this.field_70292_b >= VANISH_TIME)
		{
			this.field_70170_p.func_72956_a(this, "random.pop", 1.0F, 1.0F);
			PacketDispatcher.sendPacketToAllAround(this.field_70165_t, this.field_70163_u, this.field_70161_v, 30.0D, this.field_71093_bK, new FXPacket(DartPacket.FX_CHANGE, this.field_70165_t, this.field_70163_u, this.field_70161_v).getPacket());
			this.func_70106_y();
		}
	}
}
