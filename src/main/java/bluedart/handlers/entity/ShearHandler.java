package bluedart.handlers.entity;

import bluedart.api.ISocketableTool;
import bluedart.api.recipe.IForceGrindRecipe;
import bluedart.core.achievement.DartPluginAchievements;
import bluedart.core.network.FXPacket;
import bluedart.core.plugin.DartPluginGrinding;
import bluedart.core.utils.DartUtils;
import bluedart.core.utils.upgrades.SocketHelper;
import bluedart.core.utils.upgrades.UpgradeHelper;
import bluedart.entity.EntityColdChicken;
import bluedart.entity.EntityColdCow;
import bluedart.entity.EntityColdPig;
import bluedart.integration.TwilightForestIntegration;
import bluedart.item.DartItem;
import bluedart.item.ItemResource;
import bluedart.item.tool.ItemForceShears;
import bluedart.item.tool.ItemPowerSaw;
import bluedart.proxy.Proxies;

import cpw.mods.fml.common.network.PacketDispatcher;

import java.util.ArrayList;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.entity.passive.EntityChicken;
import net.minecraft.entity.passive.EntityCow;
import net.minecraft.entity.passive.EntityPig;
import net.minecraft.entity.passive.EntitySheep;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.common.IShearable;
import net.minecraftforge.event.ForgeSubscribe;
import net.minecraftforge.event.entity.player.EntityInteractEvent;

/**
 * Reacts to a player right-clicking a living entity with Force Shears or a Power Saw. Sheds drops
 * from IShearable mobs, or turns cows, chickens and pigs into their cold versions.
 */
public class ShearHandler
{
	@ForgeSubscribe
	public void onEntityInteract(EntityInteractEvent event) 
	{
		//Make sure the target is a living entity
		if(!(event.target instanceof EntityLivingBase))
			return;
		
		//Cast it, make sure it's real
		EntityLivingBase entity = (EntityLivingBase) event.target;
		// Only the simulating (server) side acts, so drops, tool damage and the mob swap happen
		// once and not again on the client.
		if(!Proxies.common.isSimulating(entity.field_70170_p))
			return;
		
		//Get the item in hand
		ItemStack stack = null;
		if(event.entityPlayer != null)
			stack = event.entityPlayer.func_71045_bC();
		
		//Make sure it is a shear or saw
		if(stack != null && (stack.func_77973_b() instanceof ItemForceShears || stack.func_77973_b() instanceof ItemPowerSaw))
		{
			//Get tool upgrades
			NBTTagCompound upgrades = null;
			// Socketable tools keep upgrades in a socket compound and other tools in an upgrade
			// compound. Either lookup may give null, so later reads in the shearable branch check
			// it first.
			if(stack.func_77973_b() instanceof ISocketableTool)
				upgrades = SocketHelper.getSocketCompound(stack);
			else
				upgrades = UpgradeHelper.getUpgradeCompound(stack);
			
			//Shear shearable things
			if(entity instanceof IShearable)
			{
				//Cast it to shearable and check if it is shearable
				IShearable target = (IShearable)entity;
				if(target.isShearable(stack, entity.field_70170_p, (int)entity.field_70165_t, (int)entity.field_70163_u, (int)entity.field_70161_v))
				{	
					//Init local variables
					int bonus = 0;
					// With no upgrades, rainbow stays false and the Luck bonus stays 0.
					boolean rainbow = upgrades != null && upgrades.func_74764_b("Rainbow");
					if(upgrades != null && upgrades.func_74764_b("Luck"))
						bonus = upgrades.func_74762_e("Luck");
					
					//Get the sheared items from the entity
					ArrayList<ItemStack> drops;
					// Sheep use local shear methods so Rainbow can pick random colours. Other
					// shearables get the Luck bonus through onSheared as their fortune value.
					if(entity instanceof EntitySheep)
					{
						if(rainbow) 
							drops = rainbowShear((EntitySheep)entity, bonus);
						else
							drops = sheepShear((EntitySheep)entity, bonus);
					} else
						drops = target.onSheared(stack, entity.field_70170_p, (int)entity.field_70165_t, (int)entity.field_70163_u, (int)entity.field_70161_v, bonus);
					
					//Grind the drops if needed
					boolean hasGrind = false;
					// grindDrops keeps one entry per drop in the same order: the ground copy where
					// a recipe exists, else the original stack.
					ArrayList<ItemStack> grindDrops = new ArrayList<ItemStack>();
					// drops is checked for null and empty because onSheared may return either.
					if(upgrades != null && upgrades.func_74764_b("Grinding") && drops != null && drops.size() > 0)
						for(ItemStack dropCheck : drops)
						{
							IForceGrindRecipe recipe = DartPluginGrinding.getForceGrindable(dropCheck);
							ItemStack tempStack = recipe != null ? recipe.getOutput() : null;
							if(tempStack != null)
							{
								// The recipe output is copied so dropping it never hands out the
								// recipe's own stack.
								grindDrops.add(tempStack.func_77946_l());
								hasGrind = true;
							} else
								grindDrops.add(dropCheck);
						}
					
					//Do some sounds/FX and drop the actual items
					if(hasGrind)
					{
						// Grinding FX reach players within 30 blocks in the entity's dimension. A
						// pop sound replaces the shear sound.
						PacketDispatcher.sendPacketToAllAround(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, 30D, entity.field_71093_bK, new FXPacket(6, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v).getPacket());
						entity.field_70170_p.func_72956_a(entity, "random.pop", 1, DartUtils.randomPitch());
						// The ground list is dropped only when at least one drop ground. Otherwise
						// the untouched drops go out.
						dropItems(grindDrops, entity);
					} else
					{
						entity.field_70170_p.func_72956_a(entity, "mob.sheep.shear", 1, DartUtils.randomPitch());
						dropItems(drops, entity);
					}
					
					//Damage the shear
					DartUtils.damageTool(event.entityPlayer, stack, 1);
					
					//Heat Upgrade
					if(upgrades != null && upgrades.func_74764_b("Heat"))
						entity.func_70015_d(10);
				}
			} 
			
			//Convert living animals to their "Cold" versions
			else if(entity instanceof EntityCow || entity instanceof EntityChicken || entity instanceof EntityPig)
			{
				// A Twilight Forest deer also matches the cow check, so it is left alone here.
				if(TwilightForestIntegration.isDeer(entity))
					return;
				
				// A negative growing age means a baby, and babies are never converted.
				if(((EntityAnimal)entity).func_70874_b() < 0)
					return;
				
				int bonus = 0;
				// This branch reads upgrades without a null check.
				if(upgrades.func_74764_b("Luck"))
					bonus = upgrades.func_74762_e("Luck");
				
				ArrayList<ItemStack> drops = new ArrayList<ItemStack>();
				
				//Get the appropriate item from the animal to drop
				ItemStack droppedItem = null;
				if(entity instanceof EntityCow)
					droppedItem = new ItemStack(Item.field_77770_aF, 1);
				else if(entity instanceof EntityChicken)
					droppedItem = new ItemStack(Item.field_77676_L, 1);
				else
					droppedItem = new ItemStack(DartItem.resource, 1, ItemResource.RAW_BACON_META);
				
				//Grinding Upgrade
				if(upgrades.func_74764_b("Grinding") && droppedItem != null)
				{
					IForceGrindRecipe recipe = DartPluginGrinding.getForceGrindable(droppedItem);
					if(recipe != null && recipe.getOutput() != null)
					{
						// The stack size is kept before the swap so a grind output scales with the
						// input. For example, 1 input times an output of 2 gives 2.
						int size = droppedItem.field_77994_a;
						droppedItem = recipe.getOutput();
						droppedItem.field_77994_a *= size;
					}
				}
				
				//Heat Upgrade
				if(upgrades.func_74764_b("Heat") && droppedItem != null)
				{
					// Heat runs after Grinding, so it smelts the ground result when grinding
					// applied.
					ItemStack smelted = FurnaceRecipes.func_77602_a().getSmeltingResult(droppedItem);
					if(smelted != null)
						droppedItem = smelted.func_77946_l();
				}
				
				//Add appropriate amount of items, plus bonuses
				drops.add(droppedItem.func_77946_l());
				// Each Luck level gives a 50% chance of one more copy. Luck 3 yields 1 to 4 items.
				if(bonus > 0)
					for(int i = 0; i < bonus; i++)
						if(entity.func_70681_au().nextBoolean())
							drops.add(droppedItem.func_77946_l());
						
				//Drop the items and damage the tool
				dropItems(drops, entity);
				DartUtils.damageTool(event.entityPlayer, stack, 1);
				
				//Store some local variables to transfer to the new mob
				//These carry the position, rotation, health, fall distance,
				//fire, air and speed over to the new mob.
				double posX = entity.field_70165_t;
				double posY = entity.field_70163_u;
				double posZ = entity.field_70161_v;
				float yaw = entity.field_70177_z;
				float pitch = entity.field_70125_A;
				float headYaw = entity.field_70726_aT;
				// The entity data is copied so the snapshot does not depend on the entity being
				// removed.
				NBTTagCompound data = (NBTTagCompound)entity.getEntityData().func_74737_b();
				float health = entity.func_110143_aJ();
				float fall = entity.field_70143_R;
				boolean isOnFire = entity.func_70027_ad();
				int air = entity.func_70086_ai();
				float speed = entity.func_70689_ay();
				
				//This makes the pop sound
				World world = entity.field_70170_p;
				world.func_72956_a(entity, "random.pop", 1, 1);
				// This FX is centred at half the entity's height and goes to everyone in the
				// dimension.
				PacketDispatcher.sendPacketToAllInDimension(new FXPacket(6, entity.field_70165_t, entity.field_70163_u + (double)(entity.field_70131_O / 2.0F), entity.field_70161_v).getPacket(), entity.field_71093_bK);
				
				//Delete the old animal and figure out which type of mob to create
				int type = entity instanceof EntityCow ? 0 : entity instanceof EntityChicken ? 1 : 2;
				// The old animal is marked dead and removed from the world before its replacement
				// spawns at the same spot.
				entity.func_70106_y();
				world.func_72900_e(entity);
				entity = null;
				
				//Create the new cold animal and restore it's old tag
				if(type == 0)
					entity = new EntityColdCow(world);
				else if(type == 1)
					entity = new EntityColdChicken(world);
				else
					entity = new EntityColdPig(world);
				entity.func_70080_a(posX, posY, posZ, yaw, pitch);
				entity.field_70726_aT = headYaw;
				entity.func_70606_j(health);
				entity.field_70143_R = fall;
				if(isOnFire)
					entity.func_70015_d(1);
				entity.func_70050_g(air);
				entity.func_70659_e(speed);
				NBTTagCompound comp = entity.getEntityData();
				for (Object tag : data.func_74758_c())
					comp.func_74782_a(((NBTBase) tag).func_74740_e(), (NBTBase) tag);
				
				//Spawn the new mob and make it squeal in pain
				world.func_72838_d(entity);
				
				//Heat Upgrade
				if(upgrades != null && upgrades.func_74764_b("Heat"))
					entity.func_70015_d(10);
				else if(type == 0)
					world.func_72956_a(entity, "mob.cow.hurt", 1, DartUtils.randomPitch());
				else if(type == 1)
					world.func_72956_a(entity, "mob.chicken.hurt", 1, DartUtils.randomPitch());
				else
					world.func_72956_a(entity, "mob.pig.death", 1, DartUtils.randomPitch());
				
				//Yup, give the player an achievement
				DartPluginAchievements.addToPlayer("shearAnimals", event.entityPlayer);
			}
		}
	}
	
	/**
	 * Marks the sheep sheared and returns 1 to (3 + bonus) wool stacks, each with a random colour
	 * from 0 to 15.
	 */
	private ArrayList<ItemStack> rainbowShear(EntitySheep sheep, int bonus)
	{
		ArrayList<ItemStack> drops = new ArrayList<ItemStack>();
		
		//Get a random set of wool blocks
		sheep.func_70893_e(true);
		int count = 1 + sheep.func_70681_au().nextInt(3 + bonus);
		for(int j = 0; j < count; j++)
			drops.add(new ItemStack(Block.field_72101_ab.field_71990_ca, 1, sheep.func_70681_au().nextInt(16)));
		
		return drops;
	}
	
	/**
	 * Same count as rainbowShear, but every stack uses the sheep's own fleece colour.
	 */
	private ArrayList<ItemStack> sheepShear(EntitySheep sheep, int bonus)
	{
		ArrayList<ItemStack> drops = new ArrayList<ItemStack>();
		
		//Drop wool in the sheep's own color
		sheep.func_70893_e(true);
		int count = 1 + sheep.func_70681_au().nextInt(3 + bonus);
		for(int j = 0; j < count; j++)
			drops.add(new ItemStack(Block.field_72101_ab.field_71990_ca, 1, sheep.func_70896_n()));
		
		return drops;
	}
	
	/**
	 * Spawns each stack one block above the entity with a small random upward and sideways push.
	 * Only runs on the simulating side.
	 */
	private void dropItems(ArrayList<ItemStack> drops, EntityLivingBase entity)
	{
		//This is simply a "drop the entire list" method
		if(!Proxies.common.isSimulating(entity.field_70170_p))
			return;
		
		for(ItemStack temp : drops)
		{
			EntityItem ent = entity.func_70099_a(temp, 1F);
			ent.field_70181_x += (entity.func_70681_au().nextFloat() * 0.05F);
			ent.field_70159_w += ((entity.func_70681_au().nextFloat() - entity.func_70681_au().nextFloat()) * 0.1F);
			ent.field_70179_y += ((entity.func_70681_au().nextFloat() - entity.func_70681_au().nextFloat()) * 0.1F);
		}
	}
}
