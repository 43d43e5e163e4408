package bluedart.tile.machine;

import bluedart.api.upgrades.IForceUpgradable;
import bluedart.api.upgrades.IForceUpgradeMaterial;
import bluedart.core.Config;
import bluedart.core.infusion.ForceUpgradeManager;
import bluedart.core.utils.DartUtils;
import bluedart.core.utils.upgrades.TomeUtils;
import bluedart.core.utils.upgrades.UpgradeHelper;
import bluedart.item.tool.ItemForcePack;
import bluedart.proxy.Proxies;

import java.lang.reflect.Field;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidContainerRegistry;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;
import net.minecraftforge.fluids.FluidTankInfo;
import net.minecraftforge.fluids.IFluidHandler;

/**
 * Force Infuser (GUI 5). A Force tool (anything IForceUpgradable) goes in the tool slot, an
 * Upgrade Tome in the book slot and upgrade materials in the eight material slots; Liquid Force
 * is poured into its tank from containers in the last slot or by pipe. go() (packet 5) puts one
 * level of each material's upgrade on the tool, for FORCE_COST mB times the material's factor
 * each. The tome sets the limits: a material whose value is above the tome's level is refused and
 * no upgrade rises above that level, nor above the upgrade's own maximum (ForceUpgradeManager).
 * Every level given teaches the tome, which gains a level after EXP_PER_LEVEL times its level.
 * While it works the infuser is active for ACTIVE_TIME ticks.
 */
public class TileInfuser extends TileMachine implements IFluidHandler
{
	public static final int SLOT_TOOL = 0;
	public static final int SLOT_BOOK = 1;
	public static final int FIRST_MATERIAL = 2;
	public static final int MATERIALS = 8;
	public static final int SLOT_FORCE = FIRST_MATERIAL + MATERIALS;

	public static final int CAPACITY = 10000;
	public static final int FORCE_COST = 1000;
	public static final int EXP_PER_LEVEL = 10;
	public static final int ACTIVE_TIME = 40;

	public FluidTank tank = new FluidTank(CAPACITY);
	public boolean isActive;
	private int activeTime;

	/**
	 * Book animation for the renderer: how far the book is open (0 to 1) and how far its pages
	 * have turned.
	 */
	public float bookSpread;
	public float pageFlip;

	public TileInfuser()
	{
		this.setSizeInventory(SLOT_FORCE + 1);
		this.socketSlot = -1;
	}

	@Override
	public void func_70316_g()
	{
		super.func_70316_g();

		if (this.isActive)
		{
			this.pageFlip += 0.1F;
			if (this.bookSpread < 1.0F)
				this.bookSpread = Math.min(1.0F, this.bookSpread + 0.1F);
		}
		else if (this.bookSpread > 0.0F)
			this.bookSpread = Math.max(0.0F, this.bookSpread - 0.1F);

		if (!Proxies.common.isSimulating(this.field_70331_k))
			return;

		if (this.isActive && --this.activeTime <= 0)
		{
			this.isActive = false;
			this.field_70331_k.func_72845_h(this.field_70329_l, this.field_70330_m, this.field_70327_n);
		}

		pourContainer();
	}

	/**
	 * Empties a Liquid Force container from the last slot into the tank when all of it fits.
	 */
	private void pourContainer()
	{
		ItemStack container = this.func_70301_a(SLOT_FORCE);
		FluidStack contained = FluidContainerRegistry.getFluidForFilledItem(container);
		if (contained == null || !isLiquidForce(contained))
			return;

		if (this.tank.fill(contained, false) == contained.amount)
		{
			this.tank.fill(contained, true);
			this.func_70299_a(SLOT_FORCE, DartUtils.consumeItem(container));
		}
	}

	public static boolean isLiquidForce(FluidStack stack)
	{
		Fluid force = FluidRegistry.getFluid("liquidforce");
		return stack != null && force != null && stack.getFluid() == force;
	}

	/**
	 * The material registered for the stack, or null.
	 */
	public static IForceUpgradeMaterial getMaterial(ItemStack stack)
	{
		if (stack == null)
			return null;

		for (IForceUpgradeMaterial material : ForceUpgradeManager.materials)
			if (material.getItemID() == stack.field_77993_c && material.getItemMeta() == stack.func_77960_j())
				return material;

		return null;
	}

	/**
	 * The upgrade with the given id among those ForceUpgradeManager names, or null.
	 */
	public static ForceUpgradeManager.ForceUpgrade getUpgrade(int id)
	{
		for (Field field : ForceUpgradeManager.class.getFields())
		{
			try
			{
				Object value = field.get(null);
				if (value instanceof ForceUpgradeManager.ForceUpgrade && ((ForceUpgradeManager.ForceUpgrade) value).getID() == id)
					return (ForceUpgradeManager.ForceUpgrade) value;
			}
			catch (Exception e)
			{}
		}
		return null;
	}

	/**
	 * Infuses the tool with the materials; tells the player why when nothing can be done.
	 */
	public void go(EntityPlayer player)
	{
		if (this.isActive || !Proxies.common.isSimulating(this.field_70331_k) || !canPlayerAccess(player))
			return;

		ItemStack tool = this.func_70301_a(SLOT_TOOL);
		if (tool == null || !(tool.func_77973_b() instanceof IForceUpgradable))
		{
			Proxies.common.sendChatToPlayer(player, "There is no Force tool to infuse.");
			return;
		}

		ItemStack book = this.func_70301_a(SLOT_BOOK);
		if (TomeUtils.getTomeType(book) != TomeUtils.TYPE_UPGRADE)
		{
			Proxies.common.sendChatToPlayer(player, "The infuser needs an Upgrade Tome.");
			return;
		}
		NBTTagCompound tome = book.func_77978_p();
		int tomeLevel = tome.func_74762_e("level");

		int[] valid = ((IForceUpgradable) tool.func_77973_b()).validUpgrades();
		NBTTagCompound upgrades = (NBTTagCompound) UpgradeHelper.getUpgradeCompound(tool).func_74737_b();
		boolean[] used = new boolean[MATERIALS];
		int cost = 0;
		int levels = 0;

		for (int i = 0; i < MATERIALS; ++i)
		{
			IForceUpgradeMaterial material = getMaterial(this.func_70301_a(FIRST_MATERIAL + i));
			if (material == null || material.getValue() > tomeLevel || !isValid(valid, material.getUpgradeID()))
				continue;

			ForceUpgradeManager.ForceUpgrade upgrade = getUpgrade(material.getUpgradeID());
			if (upgrade == null)
				continue;

			int level = upgrades.func_74762_e(upgrade.getName());
			if (level >= Math.min(tomeLevel, upgrade.getMaxLevel()))
				continue;

			upgrades.func_74768_a(upgrade.getName(), level + 1);
			cost += (int) (FORCE_COST * material.getFactor());
			used[i] = true;
			++levels;
		}

		if (levels == 0)
		{
			Proxies.common.sendChatToPlayer(player, "None of the materials can upgrade this tool.");
			return;
		}

		FluidStack force = this.tank.drain(cost, false);
		if (force == null || force.amount < cost)
		{
			Proxies.common.sendChatToPlayer(player, "Not enough Liquid Force.");
			return;
		}

		this.tank.drain(cost, true);
		for (int i = 0; i < MATERIALS; ++i)
			if (used[i])
				this.func_70298_a(FIRST_MATERIAL + i, 1);

		if (!tool.func_77942_o())
			tool.func_77982_d(new NBTTagCompound());
		tool.func_77978_p().func_74766_a("upgrades", upgrades);
		// Each level of Holding adds a row of 8 slots to a Force Pack.
		if (tool.func_77973_b() instanceof ItemForcePack)
			tool.func_77978_p().func_74768_a("size", Math.min(ItemForcePack.maxPackSize, Config.packSize + 8 * upgrades.func_74762_e(ForceUpgradeManager.STORAGE.getName())));

		teach(tome, levels);

		this.isActive = true;
		this.activeTime = ACTIVE_TIME;
		this.field_70331_k.func_72908_a(this.field_70329_l, this.field_70330_m, this.field_70327_n, "dartcraft:magic", 1.0F, DartUtils.randomPitch());
		this.field_70331_k.func_72845_h(this.field_70329_l, this.field_70330_m, this.field_70327_n);
	}

	private static boolean isValid(int[] valid, int id)
	{
		for (int validID : valid)
			if (validID == id)
				return true;
		return false;
	}

	/**
	 * Gives the tome experience for the levels it infused, and a level for every EXP_PER_LEVEL
	 * times its level, up to TomeUtils.MAX_LEVEL.
	 */
	private static void teach(NBTTagCompound tome, int levels)
	{
		int level = tome.func_74762_e("level");
		int exp = tome.func_74762_e("exp") + levels;
		while (level < TomeUtils.MAX_LEVEL && exp >= EXP_PER_LEVEL * level)
		{
			exp -= EXP_PER_LEVEL * level;
			++level;
		}
		tome.func_74768_a("level", level);
		tome.func_74768_a("exp", exp);
	}

	@Override
	public boolean func_94041_b(int slot, ItemStack stack)
	{
		return super.func_94041_b(slot, stack) && accepts(slot, stack);
	}

	/**
	 * What each slot takes, whatever the access level; the infuser screen's slots use it too.
	 */
	public static boolean accepts(int slot, ItemStack stack)
	{
		if (stack == null)
			return false;

		if (slot == SLOT_TOOL)
			return stack.func_77973_b() instanceof IForceUpgradable;
		if (slot == SLOT_BOOK)
			return TomeUtils.getTomeType(stack) == TomeUtils.TYPE_UPGRADE;
		if (slot == SLOT_FORCE)
			return isLiquidForce(FluidContainerRegistry.getFluidForFilledItem(stack));
		return getMaterial(stack) != null;
	}

	// FLUIDS

	@Override
	public int fill(ForgeDirection from, FluidStack resource, boolean doFill)
	{
		return isLiquidForce(resource) ? this.tank.fill(resource, doFill) : 0;
	}

	@Override
	public FluidStack drain(ForgeDirection from, FluidStack resource, boolean doDrain)
	{
		return isLiquidForce(resource) ? this.tank.drain(resource.amount, doDrain) : null;
	}

	@Override
	public FluidStack drain(ForgeDirection from, int maxDrain, boolean doDrain)
	{
		return this.tank.drain(maxDrain, doDrain);
	}

	@Override
	public boolean canFill(ForgeDirection from, Fluid fluid)
	{
		return fluid != null && isLiquidForce(new FluidStack(fluid, 1));
	}

	@Override
	public boolean canDrain(ForgeDirection from, Fluid fluid)
	{
		return true;
	}

	@Override
	public FluidTankInfo[] getTankInfo(ForgeDirection from)
	{
		return new FluidTankInfo[] { this.tank.getInfo() };
	}

	// SAVING

	@Override
	public void func_70310_b(NBTTagCompound comp)
	{
		super.func_70310_b(comp);
		comp.func_74757_a("active", this.isActive);
		comp.func_74768_a("activeTime", this.activeTime);
		comp.func_74768_a("force", this.tank.getFluid() != null ? this.tank.getFluid().amount : 0);
	}

	@Override
	public void func_70307_a(NBTTagCompound comp)
	{
		super.func_70307_a(comp);
		this.isActive = comp.func_74767_n("active");
		this.activeTime = comp.func_74762_e("activeTime");
		Fluid force = FluidRegistry.getFluid("liquidforce");
		int amount = comp.func_74762_e("force");
		this.tank.setFluid(force != null && amount > 0 ? new FluidStack(force, amount) : null);
	}
}
