/*
 * Implements an electric, socketable cutting tool whose behaviour is driven by upgrade keys read
 * through SocketHelper.getSocketCompound. On the simulating side, each inventory tick makes sure
 * the stack's tag has a three-slot "contents" list and a random "ID". Right-clicking while
 * sneaking on the ground copies that ID into the player's "DartCraft" tag as "toOpen" and opens
 * GUI 6. Hits, break starts and block-destroy calls spend energy through ElectricItemWrapper.
 * Several of these paths return early when IC2 is not loaded or the world is not simulating.
 */
package bluedart.item.tool;

import bluedart.DartCraft;
import bluedart.api.ISocketableTool;
import bluedart.block.DartBlock;
import bluedart.client.TabDart;
import bluedart.core.infusion.ForceUpgradeManager;
import bluedart.core.network.DartPacket;
import bluedart.core.network.TreeFXPacket;
import bluedart.core.utils.DartUtils;
import bluedart.core.utils.upgrades.SocketHelper;
import bluedart.integration.ic2.ElectricItemWrapper;
import bluedart.integration.ic2.IC2Integration;
import bluedart.item.ElectricTool;
import bluedart.proxy.Proxies;
import bluedart.proxy.ProxyCommon;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.EnumToolMaterial;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.stats.StatList;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraftforge.common.EnumHelper;
import net.minecraftforge.common.IShearable;

@SuppressWarnings("rawtypes")
public class ItemPowerSaw extends ElectricTool implements ISocketableTool
{

	/**
	 * The static fields are declared before material so that addToolMaterial receives 10, 10.0f
	 * and 10; moving material above them would pass their default zeros.
	 */
	private static int damage = 10;
	
	private static float efficiency = 10.0f;
	private static int toolLevel = 10;
	public static EnumToolMaterial material = EnumHelper.addToolMaterial("FORCE", toolLevel, 512, efficiency, damage, 0);
	
	
	public ItemPowerSaw(int id) 
	{
		// loadMinables must run after this super call, because it adds to the mineableBlocks
		// collection that the superclass sets up.
		super(id, material, 50);
		this.maxCharge = 30000;
		this.transferLimit = 100;
		this.tier = 1;
		this.field_77864_a = 12.0F;
		this.field_77865_bY = 1.0F;
		this.func_77637_a(TabDart.instance);
		this.func_77655_b("powerSaw");
		loadMinables();
		
	}
	
	
	/**
	 * Adds six fixed blocks plus the force log and leaves. The two IC2 blocks are added only when
	 * the mod is loaded and the integration field is non-null, and each is looked up in
	 * Block.field_71973_m by its field_71990_ca index.
	 */
	public void loadMinables()
	{
		this.mineableBlocks.add(Block.field_71988_x);
		this.mineableBlocks.add(Block.field_72093_an);
		this.mineableBlocks.add(Block.field_71951_J);
		this.mineableBlocks.add(Block.field_72077_au);
		this.mineableBlocks.add(Block.field_71952_K);
		this.mineableBlocks.add(Block.field_71955_W);
		this.mineableBlocks.add(DartBlock.forceLog);
		this.mineableBlocks.add(DartBlock.forceLeaves);
		if(Loader.isModLoaded("IC2"))
		{
			if(IC2Integration.cropBlock != null)
			{
				this.mineableBlocks.add(Block.field_71973_m[IC2Integration.cropBlock.field_71990_ca]);
			}
			if(IC2Integration.rubberLeaves != null)
			{
				this.mineableBlocks.add(Block.field_71973_m[IC2Integration.rubberLeaves.field_71990_ca]);
			}
		}
	}
	
	/**
	 * Adds one tooltip line for each upgrade key present, in a fixed order. Speed and Damage
	 * append DartUtils.enchantName of their stored integer level, and only the Bane line carries a
	 * colour code.
	 */
	@SuppressWarnings({ "unchecked" })
	@Override
	public void func_77624_a(ItemStack stack, EntityPlayer player, List list,boolean advanced) 
	{
		
		NBTTagCompound upgrades = SocketHelper.getSocketCompound(stack);
		if(upgrades.func_74764_b("Bane"))
		{
			list.add("§cBane");
		}
		if(upgrades.func_74764_b("Treasure"))
		{
			list.add("Treasure");
		}
		if(upgrades.func_74764_b("Wing"))
		{
			list.add("Wing");
		}
		if(upgrades.func_74764_b("Lumberjack"))
		{
			list.add("Lumberjack");
		}
		if(upgrades.func_74764_b("Grinding"))
		{
			list.add("Grinding");
		}
		if(upgrades.func_74764_b("Soul"))
		{
			list.add("Soul");
		}
		if(upgrades.func_74764_b("Freezing"))
		{
			list.add("Freezing");
		}
		if(upgrades.func_74764_b("Heat"))
		{
			list.add("Heat");
		}
		if(upgrades.func_74764_b("Speed"))
		{
			list.add("Speed"+DartUtils.enchantName(upgrades.func_74762_e("Speed")));
		}
		if(upgrades.func_74764_b("Damage"))
		{
			list.add("Damage"+DartUtils.enchantName(upgrades.func_74762_e("Damage")));
		}
		
	}
	
	
	@SideOnly(Side.CLIENT)
	@Override
	public EnumRarity func_77613_e(ItemStack stack) 
	{
		return EnumRarity.uncommon;
	}
	
	@Override
	public boolean func_77636_d(ItemStack par1ItemStack)
	{
		return false;
	}
	
	
	@Override
	public void func_77663_a(ItemStack itemstack, World world, Entity entity, int slot, boolean held)
	{
		if(itemstack==null)
			return;

		// The superclass tick runs before the client-side return, so it happens on both sides; the
		// tag setup below only happens on the simulating side.
		super.func_77663_a(itemstack, world, entity, slot, held);
		
		if(!Proxies.common.isSimulating(world))
			return;	     
    	
    	// The tag is created first so that func_77978_p below never returns null here.
    	if(!itemstack.func_77942_o())
    		itemstack.func_77982_d(new NBTTagCompound());
    	
    	NBTTagCompound comp = itemstack.func_77978_p();
    	// Both checks make setup happen once: an existing contents list or ID is never overwritten
    	// on later ticks.
    	if(!comp.func_74764_b("contents"))
    		initializeCompound(comp);
    	if(!comp.func_74764_b("ID"))
    		comp.func_74768_a("ID", ProxyCommon.rand.nextInt());
		
	}
	
	/**
	 * Writes socketCount() entries, which are slots 0 to 2 for this tool, each holding only its
	 * "Slot" byte, and records the same count as "size".
	 */
	private void initializeCompound(NBTTagCompound comp)
	{
		NBTTagList contents = new NBTTagList();
		for(int i = 0; i < socketCount(); i++)
		{
			NBTTagCompound itemComp = new NBTTagCompound();
			itemComp.func_74774_a("Slot", (byte) i);
			contents.func_74742_a(itemComp);
		}
		comp.func_74782_a("contents", contents);
		comp.func_74768_a("size", socketCount());
	}
	
	
	/**
	 * Without IC2, returns before dealing any damage. If the energy charge succeeds, Heat sets the
	 * victim burning for 5 times its level (level 2 gives 10), Freezing applies iceArrowed, and
	 * getAttackStrength is dealt. Otherwise only 1.0 damage is dealt. The result is false on every
	 * path.
	 */
	@Override
	public boolean func_77644_a(ItemStack stack, EntityLivingBase victim, EntityLivingBase player)
	{
		
		if(!Loader.isModLoaded("IC2"))
			return false;
		if(ElectricItemWrapper.use(stack, this.operationEnergyCost, (EntityPlayer) player))
		{
			NBTTagCompound upgrades = SocketHelper.getSocketCompound(stack);
			if(upgrades.func_74764_b("Heat"))
			{
				victim.func_70015_d(5*upgrades.func_74762_e("Heat"));
			}
			if(upgrades.func_74764_b("Freezing"))
			{
				DartUtils.iceArrowed(victim);
			}
			victim.func_70097_a(DamageSource.func_76365_a((EntityPlayer)player),  this.getAttackStrength(stack));
		}
		else
		{
			victim.func_70097_a(DamageSource.func_76365_a((EntityPlayer)player), 1.0F);
		}
		return false;
		
	}
	
	/**
	 * Base damage of 10 plus 2 per Damage level; for example, level 3 gives 16.
	 */
	public int getAttackStrength(ItemStack stack)
	{
		NBTTagCompound upgrades = SocketHelper.getSocketCompound(stack);
		int damage = 10;
		if(upgrades.func_74764_b("Damage"))
		{
			damage+=upgrades.func_74762_e("Damage") * 2;
		}
		return damage;
	}
	
	@Override
	public boolean func_77641_a(Block block)
    {
		// These three materials always count as effective; every other block falls back to the
		// superclass test.
		if (block.field_72018_cp == Material.field_76245_d || block.field_72018_cp == Material.field_76268_x || block.field_72018_cp == Material.field_76257_i) return true;
		return super.func_77641_a(block);
    }
	
	
	@Override
	public boolean onBlockStartBreak(ItemStack stack, int x, int y, int z, EntityPlayer player)
    {
		
		// Returning false on the client leaves the normal break handling untouched.
		if(!Proxies.common.isSimulating(player.field_70170_p)){
			return false;
		}
		
		
		
		World world = player.field_70170_p;
		int brokenID = world.func_72798_a(x, y, z);
		Block block = Block.field_71973_m[brokenID];
		if(Block.field_71973_m[brokenID] != null && (Block.field_71973_m[brokenID] instanceof IShearable))
	    {
	        IShearable target = (IShearable)Block.field_71973_m[brokenID];
	        // Because of the short-circuit, energy is charged only after isShearable succeeds. If
	        // either check fails, control falls through to the upgrade handling below.
	        if (target.isShearable(stack, player.field_70170_p, x, y, z) && ElectricItemWrapper.use(stack, this.operationEnergyCost, player))
	        {
	            ArrayList<ItemStack> drops = target.onSheared(stack, player.field_70170_p, x, y, z, 
	                EnchantmentHelper.func_77506_a(Enchantment.field_77346_s.field_77352_x, stack));
	            for(ItemStack drop : drops)
	            {
	            	float f = 0.7F;
	            	// Each offset is nextFloat() times 0.7 plus 0.15, so drops land between 0.15
	            	// and 0.85 inside the block.
	            	double offsetX = (double)(field_77697_d.nextFloat() * f) + (double)(1.0F - f) * 0.5D;
	            	double offsetY = (double)(field_77697_d.nextFloat() * f) + (double)(1.0F - f) * 0.5D;
	            	double offsetZ = (double)(field_77697_d.nextFloat() * f) + (double)(1.0F - f) * 0.5D;
	            	EntityItem entityitem = new EntityItem(player.field_70170_p, (double)x + offsetX, (double)y + offsetY, (double)z + offsetZ, drop);
	                // Sets field_70293_c to 10 on each spawned drop.
	                entityitem.field_70293_c = 10;
	                player.field_70170_p.func_72838_d(entityitem);
	            }
	            player.func_71064_a(StatList.field_75934_C[brokenID], 1);
	    		return false;
	        }
	    }
		
		NBTTagCompound upgrades = SocketHelper.getSocketCompound(stack);
		// Grinding takes precedence over Heat. Both are skipped while sneaking, for blocks the
		// tool is not effective on, and when Lumberjack is socketed and wood sits directly above,
		// which leaves that case to the felling code.
		if(upgrades.func_74764_b("Grinding") && (!upgrades.func_74764_b("Lumberjack") || !DartUtils.isBlockWood(world, x, y+1, z)) && !player.func_70093_af() && this.func_77641_a(block))
		{
			return DartUtils.grindWood(player, x, y, z, stack);
		}
		if(upgrades.func_74764_b("Heat") && (!upgrades.func_74764_b("Lumberjack") || !DartUtils.isBlockWood(world, x, y+1, z)) && !player.func_70093_af() && this.func_77641_a(block))
		{
			return DartUtils.smeltBlock(world,stack, player, x, y, z);
		}
		return false;
    }
	
	
	/**
	 * Does nothing for non-player entities. A block of material field_76257_i returns before any
	 * wear is applied. The felling path also returns before damageTool, so a felled tree costs
	 * energy per log but no extra wear from this call.
	 */
	@Override
	public boolean func_77660_a(ItemStack stack, World world, int id, int x, int y, int z, EntityLivingBase entity)
	{
		
		if(!Loader.isModLoaded("IC2"))
			return false;
		
		if(!Proxies.common.isSimulating(world))
			return false;
		
		if(entity instanceof EntityPlayer)
		{
			EntityPlayer player = (EntityPlayer) entity;
			Material mat = world.func_72803_f(x, y, z);
			if(mat == Material.field_76257_i)
			{
		    	return false;
			}
		   
		    NBTTagCompound upgrades = SocketHelper.getSocketCompound(stack);
		    
		    if(upgrades.func_74764_b("Lumberjack") && DartUtils.isBlockWood(world, x, y+1, z) && !player.func_70093_af())
		    {
		    	
		    	 int xCoord = x;
		    	 int yCoord = y;
		    	 int zCoord = z;
		    	 int number = 0;
		    	 // Fell the tree layer by layer, stopping entirely once the charge runs low
		    	 treeLoop:
		    	 while(DartUtils.isBlockWood(world, xCoord, yCoord, zCoord))
		    	 {
		    		 // Sweeps a 7 by 7 square (offsets -3 to 3) on the current layer, and climbs
		    		 // one layer while the centre column is still wood.
		    		 for(int i = -3; i < 4; i ++)
		    		 {
		    			 for(int j = -3; j < 4; j ++)
		    			 {
		    				 if(DartUtils.isBlockWood(world, xCoord+i, yCoord, zCoord+j))
		    				 {
		    					 if(DartUtils.breakWood(player, xCoord+i, yCoord, zCoord +j, stack))
		    					 {
		    						number++;
		    					 }
		    					 // The check runs after each wood block, requiring twice the
		    					 // operation cost to remain. Once the charge falls below that,
		    					 // felling stops even partway through a layer.
		    					 if(!ElectricItemWrapper.canUse(stack, this.getOperationCost(stack) * 2))
		    					 {
		    						 break treeLoop;
		    					 }
		    				 }
		    			 }
		    		 }
		    		 yCoord++;
		    	 }
		            
		    	// Sends the number of logs broken to players within 40 blocks in the same
		    	// dimension, centred on the originally broken block.
		    	PacketDispatcher.sendPacketToAllAround(x, y, z, 40.0D, world.field_73011_w.field_76574_g, new TreeFXPacket(x, y, z, number).getPacket());
		        
		    	
		    	
		    	return false;
		    }
		    
	    	
		    
		   DartUtils.damageTool(player, stack, 1);
		}
		return false;
	}
	
	
	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
	{
		
		
		// Sneaking on the ground opens the socket GUI instead of starting use. The "toOpen" ID is
		// written on both sides, but the GUI is only opened where the world is simulating.
		if(player.func_70093_af() && player.field_70122_E)
		{
			NBTTagCompound dartTag = player.getEntityData().func_74775_l("DartCraft");
			dartTag.func_74768_a("toOpen", stack.func_77978_p().func_74762_e("ID"));
			if(Proxies.common.isSimulating(world))
			{
				player.openGui(DartCraft.instance, 6, world, (int)player.field_70165_t, (int)player.field_70163_u, (int)player.field_70161_v);
			}
    		return stack;
		}
		
		// Starts using the item for the duration given by func_77626_a (72000) before any Wing
		// handling.
		player.func_71008_a(stack, this.func_77626_a(stack));
		NBTTagCompound upgrades = SocketHelper.getSocketCompound(stack);
		if(upgrades.func_74764_b("Wing"))
		{
	
			NBTTagCompound dartTag = player.getEntityData().func_74775_l("DartCraft");
			int flight = dartTag.func_74762_e("flight");
			
			// Each call with space held needs at least 100 flight points and spends exactly 100;
			// for example, 250 becomes 150.
			if(Proxies.common.isSpaceDown() && flight>=100)
			{
				DartUtils.performFlight(stack, player.field_70170_p, player);
				flight -= 100;
				if(flight < 0)
				{
					flight = 0;
				}
				if(!dartTag.func_74767_n("isFlying") && flight>0)
				{
					// Enabling flight also stores the previous field_75101_c value in "wasFlying"
					// and notifies the server with FLIGHT_ENABLE.
					if(Proxies.common.isShiftDown())
					{
						dartTag.func_74757_a("isFlying", true);
						dartTag.func_74757_a("wasFlying", player.field_71075_bZ.field_75101_c);
						player.field_71075_bZ.field_75100_b = true;
						player.field_71075_bZ.field_75101_c = true;
					    PacketDispatcher.sendPacketToServer(new DartPacket(DartPacket.FLIGHT_ENABLE).getPacket());
					}
				}
				// When field_75098_d is set, the reduced flight value is not stored, so no points
				// are consumed.
				if(!player.field_71075_bZ.field_75098_d)
				{
					player.getEntityData().func_74775_l("DartCraft").func_74768_a("flight", flight);
				}
			}
		}
    	return stack;
	}
    
	@Override
    public EnumAction func_77661_b(ItemStack par1ItemStack)
    {
        return EnumAction.block;
    }
    
	@Override
    public int func_77626_a(ItemStack par1ItemStack)
    {
        return 72000;
    } 
	
	
	
	@SideOnly(Side.CLIENT)
	@Override
	public void func_94581_a(IconRegister reggie)
	{
		field_77791_bV = reggie.func_94245_a("Dartcraft:powerSaw");
	}


	/**
	 * This count also sets how many slots initializeCompound creates.
	 */
	@Override
	public int socketCount() {
		return 3;
	}


	/**
	 * Accepts thirteen upgrade IDs. Force, Luck and Bleed are accepted here, but no key for them
	 * is read anywhere in this class.
	 */
	@Override
	public int[] validSockets() {
		return new int[]{ForceUpgradeManager.FORCE.getID(), ForceUpgradeManager.LUCK.getID(),
				ForceUpgradeManager.SPEED.getID(), ForceUpgradeManager.GRINDING.getID(),
				ForceUpgradeManager.HEAT.getID(), ForceUpgradeManager.DAMAGE.getID(),
				ForceUpgradeManager.WING.getID(), ForceUpgradeManager.LUMBERJACK.getID(),
				ForceUpgradeManager.BANE.getID(),ForceUpgradeManager.BLEED.getID(),
				ForceUpgradeManager.FREEZING.getID(),ForceUpgradeManager.SOUL.getID(),
				ForceUpgradeManager.TREASURE.getID()};
	}

}
