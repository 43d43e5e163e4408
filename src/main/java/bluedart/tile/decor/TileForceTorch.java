package bluedart.tile.decor;

import bluedart.api.IBaneable;
import bluedart.core.damage.HolyDamage;
import bluedart.core.utils.upgrades.UpgradeHelper;
import bluedart.proxy.Proxies;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.INetworkManager;
import net.minecraft.network.packet.Packet;
import net.minecraft.network.packet.Packet132TileEntityData;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;

/**
 * Tile of a Force Torch: its colour (an index into the sixteen torch icons) and its upgrades
 * (BlockForceTorch.upgrades names them). Every PULSE ticks on the server an upgraded torch acts on
 * what is within RANGE blocks: Heat melts ice and snow, Healing heals the living and burns the
 * undead, Bane banes mobs, Repair mends the held item of players. Camo only hides the particles
 * (BlockForceTorch).
 */
public class TileForceTorch extends TileEntity
{
	public static final int PULSE = 40;
	public static final int RANGE = 4;

	public byte color;
	public NBTTagCompound upgrades = new NBTTagCompound();
	private int timer;

	@Override
	public void func_70316_g()
	{
		if (!Proxies.common.isSimulating(this.field_70331_k) || this.upgrades.func_82582_d())
			return;

		if (++this.timer < PULSE)
			return;
		this.timer = 0;

		if (this.upgrades.func_74764_b("Heat"))
			melt();

		AxisAlignedBB area = AxisAlignedBB.func_72330_a(this.field_70329_l - RANGE, this.field_70330_m - RANGE, this.field_70327_n - RANGE, this.field_70329_l + RANGE + 1, this.field_70330_m + RANGE + 1, this.field_70327_n + RANGE + 1);
		List list = this.field_70331_k.func_72872_a(EntityLivingBase.class, area);
		for (Object obj : list)
		{
			EntityLivingBase living = (EntityLivingBase) obj;

			if (this.upgrades.func_74764_b("Healing"))
			{
				if (living.func_70662_br())
					living.func_70097_a(HolyDamage.instance, 2.0F);
				else
					living.func_70691_i(1.0F);
			}

			if (this.upgrades.func_74764_b("Bane") && !(living instanceof EntityPlayer))
			{
				UpgradeHelper.getDartData(living).func_74757_a("baned", true);
				if (living instanceof IBaneable)
					((IBaneable) living).setBaned();
				else if (living instanceof EntityLiving)
					((EntityLiving) living).func_98053_h(false);
			}

			if (this.upgrades.func_74764_b("Repair") && living instanceof EntityPlayer)
			{
				ItemStack held = ((EntityPlayer) living).func_71045_bC();
				if (held != null && held.func_77984_f() && held.func_77960_j() > 0)
					held.func_77964_b(held.func_77960_j() - 1);
			}
		}
	}

	/**
	 * Ice and snow blocks turn to flowing water and snow layers vanish, as a heat arrow does.
	 */
	private void melt()
	{
		for (int i = -RANGE; i <= RANGE; ++i)
			for (int j = -RANGE; j <= RANGE; ++j)
				for (int k = -RANGE; k <= RANGE; ++k)
				{
					int x = this.field_70329_l + i;
					int y = this.field_70330_m + j;
					int z = this.field_70327_n + k;
					int id = this.field_70331_k.func_72798_a(x, y, z);

					if (id == Block.field_72036_aT.field_71990_ca || id == Block.field_72039_aU.field_71990_ca)
						this.field_70331_k.func_94575_c(x, y, z, Block.field_71942_A.field_71990_ca);
					else if (id == Block.field_72037_aS.field_71990_ca)
						this.field_70331_k.func_94571_i(x, y, z);
				}
	}

	@Override
	public Packet func_70319_e()
	{
		NBTTagCompound comp = new NBTTagCompound();
		func_70310_b(comp);
		return new Packet132TileEntityData(this.field_70329_l, this.field_70330_m, this.field_70327_n, 0, comp);
	}

	@Override
	public void onDataPacket(INetworkManager net, Packet132TileEntityData pkt)
	{
		if (pkt != null && pkt.field_73331_e != null)
			func_70307_a(pkt.field_73331_e);
	}

	@Override
	public void func_70310_b(NBTTagCompound comp)
	{
		super.func_70310_b(comp);
		comp.func_74774_a("color", this.color);
		comp.func_74766_a("upgrades", this.upgrades);
	}

	@Override
	public void func_70307_a(NBTTagCompound comp)
	{
		super.func_70307_a(comp);
		this.color = comp.func_74771_c("color");
		this.upgrades = comp.func_74775_l("upgrades");
	}
}
