/*
 * Defines an abstract mining tool that runs on IC2 energy. Its mining speed and its energy cost
 * per block both come from the "Speed" value in the stack's socket compound, which is read through
 * SocketHelper. getStrVsBlock checks whether the energy cost can be paid before granting speed.
 * func_77660_a draws that same cost through ElectricItemWrapper after a block breaks. If IC2 is
 * not loaded, the tool mines very slowly, drains nothing, and shows no creative variants.
 */
package bluedart.item;

import bluedart.core.utils.upgrades.SocketHelper;
import bluedart.integration.ic2.ElectricItemWrapper;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ic2.api.item.IElectricItem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumToolMaterial;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemTool;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeHooks;

public abstract class ElectricTool extends ItemTool implements IElectricItem {

	/**
	 * The base energy per block, before the Speed scaling in getOperationCost.
	 */
	public int operationEnergyCost;
	public int maxCharge;
	public int transferLimit;
	public int tier;

	/**
	 * Blocks counted as mineable by func_77641_a, in addition to whatever ForgeHooks finds
	 * effective.
	 */
	public ArrayList<Block> mineableBlocks = new ArrayList<Block>();

	public ElectricTool(int id, EnumToolMaterial toolmaterial, int operationCost) {
		// Passes an empty effective-block array and zero damage, so mineableBlocks and ForgeHooks
		// decide which blocks the tool is effective on.
		super(id, 0.0f, toolmaterial, new Block[] { });

		this.operationEnergyCost = operationCost;
		// Sets 27 as the durability scale and a stack size of 1; the creative list below uses that
		// maximum as its damage value.
		this.func_77656_e(27);
		this.func_77625_d(1);

	}

	public float func_77638_a(ItemStack stack, Block block)
	{
		return getStrVsBlock(stack, block, 0);
	}

	/**
	 * Checks in a fixed order, and the first match wins: no IC2 gives 0.01, too little charge
	 * gives 0.05, and a block the tool is not suited to gives 1.0. Only a usable tool on a suited
	 * block reaches the scaled speed.
	 */
	public float getStrVsBlock(ItemStack stack, Block block, int meta)
	{
		if(!Loader.isModLoaded("IC2"))
			return 0.01F;

		if(!ElectricItemWrapper.canUse(stack, getOperationCost(stack)))
			return 0.05F;

		if(!ForgeHooks.isToolEffective(stack, block, meta) && !func_77641_a(block))
			return 1.0F;

		NBTTagCompound upgrades = SocketHelper.getSocketCompound(stack);
		float ret = field_77864_a;

		if(upgrades.func_74764_b("Speed"))
			ret = ret * (1.0F + 2.0F * upgrades.func_74762_e("Speed"));
		if(stack.func_77942_o() && stack.func_77978_p().func_74767_n("active"))
			ret /= 8.0F;

		return ret;
	}

	/**
	 * Cost grows with the square of Speed: base 100 at level 3 gives 100*(1+0.1*9) = 190, and the
	 * int cast truncates any fraction.
	 */
	public int getOperationCost(ItemStack stack)
	{
		float ret = 1.0F;
		NBTTagCompound upgrades = SocketHelper.getSocketCompound(stack);
		if(upgrades.func_74764_b("Speed"))
			ret += .1f * (float)Math.pow(upgrades.func_74762_e("Speed"), 2);
		return (int)((float)operationEnergyCost * ret);
	}

	@Override
	public boolean func_77641_a(Block block){
		return mineableBlocks.contains(block);
	}

	public boolean func_77644_a(ItemStack itemstack, EntityLivingBase entityliving, EntityLivingBase entityliving1)
	{
		return true;
	}
	@Override
	public int func_77619_b(){
		return 0;
	}

	@Override
	public boolean isRepairable(){
		return false;
	}

	public float getDamageVsEntity(Entity entity, ItemStack itemstack)
	{
		return field_77865_bY;
	}

	@Override
	public boolean canProvideEnergy(ItemStack itemStack){
		return false;
	}

	@Override
	public int getChargedItemId(ItemStack itemStack){
		// The charged and empty ids are the same, so charging or draining never swaps the item for
		// another one.
		return field_77779_bT;
	}

	@Override
	public int getEmptyItemId(ItemStack itemStack){
		return field_77779_bT;
	}
	@Override
	public int getMaxCharge(ItemStack itemStack){
		return maxCharge;
	}

	@Override
	public int getTier(ItemStack itemStack){
		return tier;
	}

	@Override
	public int getTransferLimit(ItemStack itemStack){
		return transferLimit;
	}

	@Override
	public boolean func_77660_a(ItemStack stack, World world, int bId, int X, int Y, int Z, EntityLivingBase ent)
	{
		if(!Loader.isModLoaded("IC2"))
			return true;
		try
		{
			Block block = Block.field_71973_m[bId];
			world.func_72805_g(X, Y, Z);

			// Only blocks whose func_71934_m value is nonzero cost energy. Players pay through
			// use, and other entities drain straight from the stack at the tool's own tier.
			if (block.func_71934_m(world, X, Y, Z) != 0D)
				if(ent instanceof EntityPlayer)
					ElectricItemWrapper.use(stack, getOperationCost(stack), (EntityPlayer)ent);
				else
					ElectricItemWrapper.discharge(stack, getOperationCost(stack), tier, true, false);
		}
		catch(Exception e)
		{}

		return true;
	}

	@Override
	public boolean func_82789_a(ItemStack par1ItemStack, ItemStack par2ItemStack)
	{
		return false;
	}

	@SideOnly(Side.CLIENT)
	@Override
	 public void func_77633_a(int par1, CreativeTabs tab, List subItems) {
		if(!Loader.isModLoaded("IC2"))
			return;
		// Builds the creative entries: one stack charged to getMaxCharge, then one at maximum
		// damage.
		ItemStack charged = new ItemStack(this,1);
		ElectricItemWrapper.charge(charged, getMaxCharge(charged), getTier(charged), true, false);

		subItems.add(charged);
		subItems.add(new ItemStack(this, 1, this.func_77612_l()));
	}

}
