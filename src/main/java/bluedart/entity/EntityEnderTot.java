package bluedart.entity;

import bluedart.api.IBaneable;
import bluedart.core.network.FXEnderPacket;
import bluedart.core.utils.upgrades.UpgradeHelper;

import bluedart.proxy.Proxies;
import cpw.mods.fml.common.network.PacketDispatcher;

import net.minecraft.entity.Entity;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.EnderTeleportEvent;

/**
 * A small enderman. It leaves players alone until one hits it; the attacker's name is kept in its
 * dart data under "player" (PlayerEventHandler) and it goes after that player only. When hurt it
 * may blink away like an enderman. A baned tot neither teleports nor attacks.
 */
public class EntityEnderTot extends EntityMob implements IBaneable
{
	public boolean baned;

	public EntityEnderTot(World world)
	{
		super(world);
		// Half an enderman in each direction.
		this.func_70105_a(0.3F, 1.45F);
	}

	@Override
	public void setBaned()
	{
		this.baned = true;
		UpgradeHelper.getDartData(this).func_74757_a("baned", true);
		this.func_70784_b(null);
	}

	/**
	 * The only target is the player named in the dart data, and only while that player is within
	 * 16 blocks.
	 */
	@Override
	protected Entity func_70782_k()
	{
		if (this.baned)
			return null;

		EntityPlayer player = this.field_70170_p.func_72924_a(UpgradeHelper.getDartData(this).func_74779_i("player"));
		if (player != null && player.func_70068_e(this) < 256.0D)
			return player;

		return null;
	}

	@Override
	public boolean func_70097_a(DamageSource source, float amount)
	{
		boolean hurt = super.func_70097_a(source, amount);

		// One hit in three makes the tot blink away, half as far as an enderman would.
		if (hurt && !this.baned && Proxies.common.isSimulating(this.field_70170_p) && this.func_70089_S() && this.field_70146_Z.nextInt(3) == 0)
		{
			for (int i = 0; i < 16; ++i)
			{
				double x = this.field_70165_t + (this.field_70146_Z.nextDouble() - 0.5D) * 16.0D;
				double y = this.field_70163_u + (this.field_70146_Z.nextInt(16) - 8);
				double z = this.field_70161_v + (this.field_70146_Z.nextDouble() - 0.5D) * 16.0D;
				if (teleportTo(x, y, z))
					break;
			}
		}

		return hurt;
	}

	/**
	 * Moves the tot to the first open spot at or below the target that stands on a block. The
	 * teleport goes through the Forge event, so a cancelled event (a baned tot) stays put.
	 */
	public boolean teleportTo(double x, double y, double z)
	{
		EnderTeleportEvent event = new EnderTeleportEvent(this, x, y, z, 0.0F);
		if (MinecraftForge.EVENT_BUS.post(event))
			return false;

		int blockX = MathHelper.func_76128_c(event.targetX);
		int blockY = MathHelper.func_76128_c(event.targetY);
		int blockZ = MathHelper.func_76128_c(event.targetZ);

		while (blockY > 1 && this.field_70170_p.func_72798_a(blockX, blockY - 1, blockZ) == 0)
			--blockY;

		if (blockY <= 1 || this.field_70170_p.func_72798_a(blockX, blockY, blockZ) != 0 || this.field_70170_p.func_72798_a(blockX, blockY + 1, blockZ) != 0)
			return false;

		double prevX = this.field_70165_t;
		double prevY = this.field_70163_u;
		double prevZ = this.field_70161_v;
		this.func_70107_b(blockX + 0.5D, blockY, blockZ + 0.5D);

		this.field_70170_p.func_72908_a(prevX, prevY, prevZ, "mob.endermen.portal", 1.0F, 1.0F);
		this.field_70170_p.func_72956_a(this, "mob.endermen.portal", 1.0F, 1.0F);
		PacketDispatcher.sendPacketToAllAround(this.field_70165_t, this.field_70163_u, this.field_70161_v, 30.0D, this.field_71093_bK, new FXEnderPacket(this.field_70165_t, this.field_70163_u, this.field_70161_v, prevX, prevY, prevZ, 32).getPacket());
		return true;
	}

	@Override
	protected String func_70639_aQ()
	{
		return "mob.endermen.idle";
	}

	@Override
	protected String func_70621_aR()
	{
		return "mob.endermen.hit";
	}

	@Override
	protected String func_70673_aS()
	{
		return "mob.endermen.death";
	}

	@Override
	public void func_70014_b(NBTTagCompound comp)
	{
		super.func_70014_b(comp);
		comp.func_74757_a("baned", this.baned);
	}

	@Override
	public void func_70037_a(NBTTagCompound comp)
	{
		super.func_70037_a(comp);
		this.baned = comp.func_74767_n("baned");
	}
}
