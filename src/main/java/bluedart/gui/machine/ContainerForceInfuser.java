package bluedart.gui.machine;

import bluedart.api.upgrades.IForceUpgradable;
import bluedart.core.utils.upgrades.TomeUtils;
import bluedart.tile.machine.TileInfuser;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidContainerRegistry;

/**
 * Force Infuser container (GUI 5): the tool slot, the Upgrade Tome slot, the eight material slots
 * and the Liquid Force container slot of the TileInfuser, then the player's inventory.
 */
public class ContainerForceInfuser extends ContainerMachine
{
	public TileInfuser infuser;

	public ContainerForceInfuser(InventoryPlayer inventory, TileInfuser infuser)
	{
		super(inventory.field_70458_d, infuser);
		this.infuser = infuser;

		this.func_75146_a(new ToolSlot(infuser, TileInfuser.SLOT_TOOL, 26, 19));
		this.func_75146_a(new BookSlot(infuser, TileInfuser.SLOT_BOOK, 26, 49));

		for (int i = 0; i < TileInfuser.MATERIALS; i++)
		{
			this.func_75146_a(new MaterialSlot(infuser, TileInfuser.FIRST_MATERIAL + i, 62 + 18 * (i % 4), 19 + 18 * (i / 4)));
		}

		this.func_75146_a(new ForceSlot(infuser, TileInfuser.SLOT_FORCE, 152, 49));

		this.addPlayerInventory(8, 98);
	}

	/**
	 * Takes a Force tool.
	 */
	private class ToolSlot extends Slot
	{
		public ToolSlot(IInventory inv, int slot, int x, int y)
		{
			super(inv, slot, x, y);
		}

		@Override
		public boolean func_75214_a(ItemStack stack)
		{
			return stack != null && stack.func_77973_b() instanceof IForceUpgradable;
		}
	}

	private class BookSlot extends Slot
	{
		public BookSlot(IInventory inv, int slot, int x, int y)
		{
			super(inv, slot, x, y);
		}

		@Override
		public boolean func_75214_a(ItemStack stack)
		{
			return TomeUtils.getTomeType(stack) == TomeUtils.TYPE_UPGRADE;
		}
	}

	private class MaterialSlot extends Slot
	{
		public MaterialSlot(IInventory inv, int slot, int x, int y)
		{
			super(inv, slot, x, y);
		}

		@Override
		public boolean func_75214_a(ItemStack stack)
		{
			return TileInfuser.getMaterial(stack) != null;
		}
	}

	/**
	 * Takes containers of Liquid Force, which the infuser pours into its tank.
	 */
	private class ForceSlot extends Slot
	{
		public ForceSlot(IInventory inv, int slot, int x, int y)
		{
			super(inv, slot, x, y);
		}

		@Override
		public boolean func_75214_a(ItemStack stack)
		{
			return stack != null && TileInfuser.isLiquidForce(FluidContainerRegistry.getFluidForFilledItem(stack));
		}
	}
}
