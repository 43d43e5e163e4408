package bluedart.energy;

import bluedart.api.energy.EngineLiquid;
import bluedart.proxy.Proxies;

import buildcraft.api.power.IPowerReceptor;
import buildcraft.api.power.PowerHandler;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.INetworkManager;
import net.minecraft.network.packet.Packet;
import net.minecraft.network.packet.Packet132TileEntityData;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;
import net.minecraftforge.fluids.FluidTankInfo;
import net.minecraftforge.fluids.IFluidHandler;

/**
 * Force Engine (GUI 7): burns engine liquids (ForceEngineLiquids) into BuildCraft power while it
 * gets a redstone signal. A fuel gives BASE_OUTPUT times its modifier in MJ per tick and uses
 * 20000 / burn time mB per tick, as in the Force Generator; a throttle liquid in the second tank
 * multiplies the output by its own modifier and is used up the same way. The power is kept (up to
 * MAX_STORED) and handed to the BuildCraft receptor the engine faces, at most MAX_OUTPUT per tick.
 */
public class TileEntityForceEngine extends TileEntity implements IFluidHandler
{
	public static final int CAPACITY = 10000;
	public static final float BASE_OUTPUT = 1.0F;
	public static final float MAX_STORED = 1000.0F;
	public static final float MAX_OUTPUT = 10.0F;

	public FluidTank fuelTank = new FluidTank(CAPACITY);
	public FluidTank throttleTank = new FluidTank(CAPACITY);
	public ForgeDirection facing = ForgeDirection.UP;
	public boolean active;
	/**
	 * MJ made and not yet handed on.
	 */
	public float stored;
	/**
	 * Fuel and throttle liquid drained from the tanks and not yet burnt, in mB.
	 */
	public float fuel;
	public float throttle;

	@Override
	public void func_70316_g()
	{
		if (!Proxies.common.isSimulating(this.field_70331_k))
			return;

		boolean wasActive = this.active;
		this.active = this.field_70331_k.func_72864_z(this.field_70329_l, this.field_70330_m, this.field_70327_n) && this.stored < MAX_STORED && burn();
		if (wasActive != this.active)
			this.field_70331_k.func_72845_h(this.field_70329_l, this.field_70330_m, this.field_70327_n);

		if (this.stored > 0)
			sendPower();
	}

	/**
	 * Burns one tick of fuel; returns false when there was none.
	 */
	private boolean burn()
	{
		EngineLiquid fuelLiquid = ForceEngineLiquids.getEngineLiquid(this.fuelTank.getFluid());
		if (fuelLiquid == null || fuelLiquid.getType() == ForceEngineLiquids.TYPE_THROTTLE || fuelLiquid.getBurnTime() <= 0)
			return false;

		float use = 20000.0F / fuelLiquid.getBurnTime();
		this.fuel += draw(this.fuelTank, use - this.fuel);
		if (this.fuel < use)
			return false;
		this.fuel -= use;

		float output = BASE_OUTPUT * fuelLiquid.getModifier();

		EngineLiquid throttleLiquid = ForceEngineLiquids.getEngineLiquid(this.throttleTank.getFluid());
		if (throttleLiquid != null && throttleLiquid.getType() == ForceEngineLiquids.TYPE_THROTTLE && throttleLiquid.getBurnTime() > 0)
		{
			float cool = 20000.0F / throttleLiquid.getBurnTime();
			this.throttle += draw(this.throttleTank, cool - this.throttle);
			if (this.throttle >= cool)
			{
				this.throttle -= cool;
				output *= throttleLiquid.getModifier();
			}
		}

		this.stored = Math.min(MAX_STORED, this.stored + output);
		return true;
	}

	/**
	 * Drains the whole millibuckets needed to cover the amount, as far as the tank holds them.
	 */
	private static float draw(FluidTank tank, float amount)
	{
		if (amount <= 0)
			return 0;

		FluidStack drained = tank.drain((int) Math.ceil(amount), true);
		return drained != null ? drained.amount : 0;
	}

	/**
	 * Offers the stored power to the BuildCraft receptor on the engine's facing side.
	 */
	private void sendPower()
	{
		TileEntity tile = this.field_70331_k.func_72796_p(this.field_70329_l + this.facing.offsetX, this.field_70330_m + this.facing.offsetY, this.field_70327_n + this.facing.offsetZ);
		if (!(tile instanceof IPowerReceptor))
			return;

		PowerHandler.PowerReceiver receiver = ((IPowerReceptor) tile).getPowerReceiver(this.facing.getOpposite());
		if (receiver == null)
			return;

		float used = receiver.receiveEnergy(PowerHandler.Type.ENGINE, Math.min(this.stored, MAX_OUTPUT), this.facing.getOpposite());
		if (used > 0)
			this.stored -= used;
	}

	public void setFacing(ForgeDirection facing)
	{
		if (facing != ForgeDirection.UNKNOWN)
			this.facing = facing;
	}

	// FLUIDS

	@Override
	public int fill(ForgeDirection from, FluidStack resource, boolean doFill)
	{
		if (ForceEngineLiquids.isFuel(resource))
			return this.fuelTank.fill(resource, doFill);
		if (ForceEngineLiquids.isThrottle(resource))
			return this.throttleTank.fill(resource, doFill);
		return 0;
	}

	@Override
	public FluidStack drain(ForgeDirection from, FluidStack resource, boolean doDrain)
	{
		if (resource == null)
			return null;
		if (resource.isFluidEqual(this.fuelTank.getFluid()))
			return this.fuelTank.drain(resource.amount, doDrain);
		if (resource.isFluidEqual(this.throttleTank.getFluid()))
			return this.throttleTank.drain(resource.amount, doDrain);
		return null;
	}

	@Override
	public FluidStack drain(ForgeDirection from, int maxDrain, boolean doDrain)
	{
		return this.fuelTank.drain(maxDrain, doDrain);
	}

	@Override
	public boolean canFill(ForgeDirection from, Fluid fluid)
	{
		return fluid != null && this.fill(from, new FluidStack(fluid, 1), false) > 0;
	}

	@Override
	public boolean canDrain(ForgeDirection from, Fluid fluid)
	{
		return true;
	}

	@Override
	public FluidTankInfo[] getTankInfo(ForgeDirection from)
	{
		return new FluidTankInfo[] { this.fuelTank.getInfo(), this.throttleTank.getInfo() };
	}

	// SAVING AND SYNC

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
		comp.func_74774_a("facing", (byte) this.facing.ordinal());
		comp.func_74757_a("active", this.active);
		comp.func_74776_a("stored", this.stored);
		comp.func_74776_a("fuel", this.fuel);
		comp.func_74776_a("throttle", this.throttle);
		writeTank(comp, "fuelTank", this.fuelTank);
		writeTank(comp, "throttleTank", this.throttleTank);
	}

	@Override
	public void func_70307_a(NBTTagCompound comp)
	{
		super.func_70307_a(comp);
		setFacing(ForgeDirection.getOrientation(comp.func_74771_c("facing")));
		this.active = comp.func_74767_n("active");
		this.stored = comp.func_74760_g("stored");
		this.fuel = comp.func_74760_g("fuel");
		this.throttle = comp.func_74760_g("throttle");
		readTank(comp, "fuelTank", this.fuelTank);
		readTank(comp, "throttleTank", this.throttleTank);
	}

	private static void writeTank(NBTTagCompound comp, String key, FluidTank tank)
	{
		if (tank.getFluid() == null)
			return;

		NBTTagCompound tankComp = new NBTTagCompound();
		tankComp.func_74768_a("fluidID", tank.getFluid().fluidID);
		tankComp.func_74768_a("amount", tank.getFluid().amount);
		comp.func_74766_a(key, tankComp);
	}

	private static void readTank(NBTTagCompound comp, String key, FluidTank tank)
	{
		tank.setFluid(null);
		if (!comp.func_74764_b(key))
			return;

		NBTTagCompound tankComp = comp.func_74775_l(key);
		Fluid fluid = FluidRegistry.getFluid(tankComp.func_74762_e("fluidID"));
		if (fluid != null)
			tank.setFluid(new FluidStack(fluid, tankComp.func_74762_e("amount")));
	}
}
