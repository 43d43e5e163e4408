package bluedart.item.tool;

import bluedart.api.ISocketableTool;
import bluedart.client.TabDart;
import bluedart.core.infusion.ForceUpgradeManager;
import bluedart.core.utils.DartUtils;
import bluedart.core.utils.upgrades.SocketHelper;
import bluedart.item.ElectricTool;
import bluedart.item.ItemForceArmor;
import bluedart.proxy.Proxies;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/**
 * Power Drill: the IC2-powered digging tool beside the Power Saw. It digs stone, metal and earth
 * blocks, holds three upgrade sockets (opened by sneaking on the ground, GUI 6), and its socketed
 * Luck and Touch become Fortune and Silk Touch (ContainerSocket). Heat smelts and Grinding grinds
 * what it digs, Grinding first; sneaking skips both.
 */
public class ItemPowerDrill extends ElectricTool implements ISocketableTool
{
	public ItemPowerDrill(int id)
	{
		super(id, ItemPowerSaw.material, 50);
		this.maxCharge = 30000;
		this.transferLimit = 100;
		this.tier = 1;
		this.field_77864_a = 12.0F;
		this.field_77865_bY = 1.0F;
		this.func_77637_a(TabDart.instance);
		this.func_77655_b("powerDrill");
	}

	@Override
	public boolean func_77641_a(Block block)
	{
		Material mat = block.field_72018_cp;
		if (mat == Material.field_76246_e || mat == Material.field_76243_f || mat == Material.field_76248_c || mat == Material.field_76247_b || mat == Material.field_76251_o || mat == Material.field_76267_y)
			return true;
		return super.func_77641_a(block);
	}

	@Override
	public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean held)
	{
		super.func_77663_a(stack, world, entity, slot, held);
		ItemForceArmor.initSockets(stack, world, socketCount());
	}

	@Override
	public boolean onBlockStartBreak(ItemStack stack, int x, int y, int z, EntityPlayer player)
	{
		World world = player.field_70170_p;
		if (!Proxies.common.isSimulating(world) || player.func_70093_af())
			return false;

		int id = world.func_72798_a(x, y, z);
		if (id <= 0 || Block.field_71973_m[id] == null || !this.func_77641_a(Block.field_71973_m[id]))
			return false;

		NBTTagCompound upgrades = SocketHelper.getSocketCompound(stack);
		if (upgrades.func_74764_b("Grinding") && DartUtils.grindBlock(world, stack, player, x, y, z))
			return true;
		if (upgrades.func_74764_b("Heat"))
			return DartUtils.smeltBlock(world, stack, player, x, y, z);
		return false;
	}

	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
	{
		// Sneaking on the ground opens the socket screen for this drill.
		if (player.func_70093_af() && player.field_70122_E)
			ItemForceArmor.openSockets(stack, world, player);
		return stack;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_94581_a(IconRegister reggie)
	{
		this.field_77791_bV = reggie.func_94245_a("Dartcraft:powerDrill");
	}

	@Override
	public int socketCount()
	{
		return 3;
	}

	@Override
	public int[] validSockets()
	{
		return new int[] { ForceUpgradeManager.LUCK.getID(), ForceUpgradeManager.TOUCH.getID(), ForceUpgradeManager.SPEED.getID(), ForceUpgradeManager.HEAT.getID(), ForceUpgradeManager.GRINDING.getID() };
	}
}
