package bluedart.energy.gui;

import bluedart.energy.TileEntityForceEngine;
import bluedart.gui.ContainerDart;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.ICrafting;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;

/**
 * Force Engine container (GUI 7). The engine has no slots, so this holds the player's inventory
 * and keeps the screen's view of the engine current: both tanks (fluid and amount), the stored
 * power and whether it runs go to the client as progress values.
 */
public class ContainerForceEngine extends ContainerDart
{
	private static final int FUEL_ID = 0;
	private static final int FUEL_AMOUNT = 1;
	private static final int THROTTLE_ID = 2;
	private static final int THROTTLE_AMOUNT = 3;
	private static final int STORED = 4;
	private static final int ACTIVE = 5;

	public TileEntityForceEngine engine;

	/** The values last sent, or received on the client. */
	private int[] values = new int[6];

	public ContainerForceEngine(EntityPlayer player, TileEntityForceEngine engine)
	{
		this.engine = engine;
		this.addPlayerInventory(player, 8, 84);
	}

	private int[] currentValues()
	{
		FluidStack fuel = this.engine.fuelTank.getFluid();
		FluidStack throttle = this.engine.throttleTank.getFluid();
		int[] current = new int[this.values.length];

		current[FUEL_ID] = fuel != null ? fuel.fluidID : 0;
		current[FUEL_AMOUNT] = fuel != null ? fuel.amount : 0;
		current[THROTTLE_ID] = throttle != null ? throttle.fluidID : 0;
		current[THROTTLE_AMOUNT] = throttle != null ? throttle.amount : 0;
		current[STORED] = (int) this.engine.stored;
		current[ACTIVE] = this.engine.active ? 1 : 0;
		return current;
	}

	@Override
	public void func_75132_a(ICrafting crafting)
	{
		super.func_75132_a(crafting);

		int[] current = this.currentValues();

		for (int i = 0; i < current.length; i++)
		{
			crafting.func_71112_a(this, i, current[i]);
		}
	}

	@Override
	public void func_75142_b()
	{
		super.func_75142_b();

		int[] current = this.currentValues();

		for (int i = 0; i < current.length; i++)
		{
			if (current[i] != this.values[i])
			{
				for (int j = 0; j < this.field_75149_d.size(); j++)
				{
					((ICrafting) this.field_75149_d.get(j)).func_71112_a(this, i, current[i]);
				}
			}
		}

		this.values = current;
	}

	/**
	 * Client side: takes one value and rebuilds the engine's view from all of them.
	 */
	@Override
	public void func_75137_b(int id, int value)
	{
		this.values[id] = value;
		setTank(this.engine.fuelTank, this.values[FUEL_ID], this.values[FUEL_AMOUNT]);
		setTank(this.engine.throttleTank, this.values[THROTTLE_ID], this.values[THROTTLE_AMOUNT]);
		this.engine.stored = this.values[STORED];
		this.engine.active = this.values[ACTIVE] == 1;
	}

	private static void setTank(FluidTank tank, int fluidID, int amount)
	{
		tank.setFluid(fluidID > 0 && amount > 0 ? new FluidStack(fluidID, amount) : null);
	}

	/**
	 * The engine must still be in place and the player within 8 blocks of it.
	 */
	@Override
	public boolean func_75145_c(EntityPlayer player)
	{
		if (this.engine.field_70331_k == null || this.engine.field_70331_k.func_72796_p(this.engine.field_70329_l, this.engine.field_70330_m, this.engine.field_70327_n) != this.engine)
		{
			return false;
		}

		return player.func_70092_e(this.engine.field_70329_l + 0.5D, this.engine.field_70330_m + 0.5D, this.engine.field_70327_n + 0.5D) <= 64.0D;
	}

	/**
	 * Stacks move between the main inventory and the hotbar.
	 */
	@Override
	protected boolean moveStack(int index, ItemStack stack)
	{
		return index < 27 ? this.func_75135_a(stack, 27, 36, false) : this.func_75135_a(stack, 0, 27, false);
	}
}
