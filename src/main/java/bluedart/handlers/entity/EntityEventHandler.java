/*
 * Reacts to three Forge living-entity events: the per-tick update, the death and the drop list. On
 * the first update that has a world, two static flags guard a one-time setup that registers a pig
 * recipe and loads wood grinding. The per-entity compound from UpgradeHelper.getDartData carries
 * state between ticks and events: the frozen countdown is read and changed each tick, and the
 * playerAttacked flag is read at death. Death handling can cancel a death, rolls soul, heart,
 * magic and treasure drops from the killer's upgrade compound, and clears a player's bleed entry.
 * Drop handling adds claws and lambchops, then can swap the drop list for ground outputs.
 */
package bluedart.handlers.entity;

import bluedart.api.inventory.ItemInventory;
import bluedart.api.recipe.IForceGrindRecipe;
import bluedart.core.Config;
import bluedart.core.network.FXPacket;
import bluedart.core.network.PacketHelper;
import bluedart.core.plugin.DartPluginGrinding;
import bluedart.core.plugin.DartPluginMobChunks;
import bluedart.core.recipes.RecipeBaconator;
import bluedart.core.utils.DartUtils;
import bluedart.core.utils.upgrades.SocketHelper;
import bluedart.core.utils.upgrades.UpgradeHelper;
import bluedart.entity.EntityColdChicken;
import bluedart.entity.EntityColdCow;
import bluedart.entity.EntityColdPig;
import bluedart.entity.EntityDartArrow;
import bluedart.item.DartItem;
import bluedart.item.ItemResource;
import bluedart.item.tool.ItemForceSword;
import bluedart.item.tool.ItemLootBag;
import bluedart.item.tool.ItemPowerSaw;
import bluedart.proxy.Proxies;
import bluedart.proxy.ProxyCommon;

import cpw.mods.fml.common.network.PacketDispatcher;

import java.util.ArrayList;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.boss.EntityWither;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.EntityGhast;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.monster.EntitySlime;
import net.minecraft.entity.passive.EntityBat;
import net.minecraft.entity.passive.EntityChicken;
import net.minecraft.entity.passive.EntityCow;
import net.minecraft.entity.passive.EntityPig;
import net.minecraft.entity.passive.EntitySheep;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.event.ForgeSubscribe;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEvent;

/**
 * Keeps no instance fields, so the two static flags below are the only state of its own, and every
 * instance shares them.
 */
public class EntityEventHandler {

    //Used to init plugins
    private static boolean initPig = false;
    /**
     * Set before the load call in livingUpdate, so wood grinding is attempted at most once even if
     * that load throws.
     */
    private static boolean initWoodGrind = false;

    /**
     * Runs for every living entity on each update event, so the setup checks at the top cost one
     * flag test once they have succeeded.
     */
    @ForgeSubscribe
    public void livingUpdate(LivingEvent.LivingUpdateEvent e) {
        EntityLivingBase entity = e.entityLiving;
        NBTTagCompound dartTag = UpgradeHelper.getDartData(entity);
        
//      Baconators
        if(!initPig && e.entity != null && e.entity.field_70170_p != null)
        {
            // initPig is set only after bottleEntity returns, so a throw there is swallowed and
            // retried on the next update of any entity. Once it succeeds, the recipe is added a
            // single time.
            try 
            {
            	ItemStack pigStack = DartUtils.bottleEntity(new EntityPig(e.entity.field_70170_p));
            	initPig = true;
            	CraftingManager.func_77594_a().func_77592_b().add(new RecipeBaconator(pigStack));
            } 
            catch (Exception ex) {}
        }
        // Unlike the pig setup, this flag is set before the call, so a failing load is not
        // retried.
        if(!initWoodGrind && e.entity != null && e.entity.field_70170_p != null)
        {
        	initWoodGrind = true;
        	DartPluginGrinding.loadWoodGrinding(e.entity.field_70170_p);
        }
        
        //Frozen entities
        if (dartTag.func_74764_b("frozen") && dartTag.func_74762_e("frozen") > 0 && Proxies.common.isSimulating(entity.field_70170_p)) 
        {
            // Runs only while the frozen counter is positive and only where
            // Proxies.common.isSimulating holds. Each such tick writes the stored values back onto
            // the entity, so the state saved under the frozen keys is reimposed until the
            // countdown ends.
            entity.func_70066_B();

            // These three fields are zeroed again on every frozen tick, not once, so any change
            // made to them between ticks is cleared.
            entity.field_70159_w = 0;
            entity.field_70181_x = 0;
            entity.field_70179_y = 0;

            // Copied from frozenX/Y/Z on each tick, so the entity is put back to the stored
            // coordinates every time.
            entity.field_70165_t = dartTag.func_74769_h("frozenX");
            entity.field_70163_u = dartTag.func_74769_h("frozenY");
            entity.field_70161_v = dartTag.func_74769_h("frozenZ");

            entity.field_70724_aR = 20;

            entity.field_70125_A = dartTag.func_74760_g("frozenPitch");
            entity.field_70177_z = dartTag.func_74760_g("frozenYaw");

            // The counter is reset to 0 and then raised to 1 on the same tick, so after the first
            // burst at 5 it takes four more ticks to reach 5 again: one burst every fifth tick.
            if (dartTag.func_74762_e("particleTime") >= 5) {
                PacketHelper.sendIceFXToClients(entity.field_70170_p, entity.field_70165_t, entity.field_70163_u + 0.5 * entity.field_70131_O, entity.field_70161_v, 4, (4), 0);
                dartTag.func_74768_a("particleTime", 0);
            }

            dartTag.func_74768_a("particleTime", (dartTag.func_74762_e("particleTime") + 1));
            // A count of N lasts N ticks. For example, 3 becomes 2, then 1, then 0, and the thaw
            // branch runs on the third tick.
            dartTag.func_74768_a("frozen", (dartTag.func_74762_e("frozen") - 1));

            if (dartTag.func_74762_e("frozen") <= 0) {

                // Every freeze key is removed, so the has-key test at the top fails next tick and
                // a new freeze starts with a fresh particle counter.
                dartTag.func_82580_o("frozen");
                dartTag.func_82580_o("frozenX");
                dartTag.func_82580_o("frozenY");
                dartTag.func_82580_o("frozenZ");
                dartTag.func_82580_o("frozenPitch");
                dartTag.func_82580_o("frozenYaw");
                dartTag.func_82580_o("particleTime");

                entity.field_70170_p.func_72956_a(entity, "dartcraft:shatter", 1, DartUtils.randomPitch());

                PacketHelper.sendIceFXToClients(entity.field_70170_p, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, 2, (32), 0);
            }
        }
        // Replaces a cold cow whose shouldRevert is set with a plain EntityCow. Position, angles,
        // health, fire, air, fall value and a copy of the entity data are all captured before the
        // old entity is dropped, because the variable is then pointed at the new one. The chicken
        // and pig blocks below repeat the same steps.
        if (entity instanceof EntityColdCow && ((EntityColdCow) entity).shouldRevert) {
            World world = entity.field_70170_p;
            if (Proxies.common.isSimulating(world)) {
                double posX = entity.field_70165_t;
                double posY = entity.field_70163_u;
                double posZ = entity.field_70161_v;

                float yaw = entity.field_70177_z;
                float pitch = entity.field_70125_A;
                float bodyYaw = entity.field_70726_aT;

                float hp = entity.func_110143_aJ();
                boolean ignited = entity.func_70027_ad();
                int air = entity.func_70086_ai();
                float fall = entity.field_70143_R;
                entity.func_70689_ay();
                NBTTagCompound data = (NBTTagCompound) entity.getEntityData().func_74737_b();
                world.func_72956_a(entity, "random.pop", 1F, 1F);
                // Effect type 6 is sent to every player in the entity's dimension, aimed at half
                // the entity's height.
                PacketDispatcher.sendPacketToAllInDimension(new FXPacket(6, entity.field_70165_t, entity.field_70163_u + entity.field_70131_O / 2F,
                        entity.field_70161_v).getPacket(), entity.field_71093_bK);
                entity.func_70106_y();
                entity = null;
                entity = new EntityCow(world);
                entity.func_70080_a(posX, posY, posZ, yaw, pitch);
                entity.field_70726_aT = bodyYaw;
                entity.func_70606_j(hp);
                entity.field_70143_R = fall;
                // Only the fact that the entity was burning carries over, so the new entity always
                // gets the fixed value 1 rather than the old burn length.
                if (ignited) {
                    entity.func_70015_d(1);
                }
                entity.func_70050_g(air);
                NBTTagCompound comp = entity.getEntityData();
                // Each tag in the captured data is written into the new entity's Forge data under
                // its own name, so mod keys such as the freeze state carry over.
                for (Object tag : data.func_74758_c())
                    comp.func_74782_a(((NBTBase) tag).func_74740_e(), (NBTBase) tag);
                world.func_72838_d(entity);
            }
        }
        // Same replacement as the cow block, producing an EntityChicken.
        if (entity instanceof EntityColdChicken && ((EntityColdChicken) entity).shouldRevert) {
            World world = entity.field_70170_p;
            if (Proxies.common.isSimulating(world)) {
                double posX = entity.field_70165_t;
                double posY = entity.field_70163_u;
                double posZ = entity.field_70161_v;

                float yaw = entity.field_70177_z;
                float pitch = entity.field_70125_A;
                float bodyYaw = entity.field_70726_aT;

                float hp = entity.func_110143_aJ();
                boolean ignited = entity.func_70027_ad();
                int air = entity.func_70086_ai();
                float fall = entity.field_70143_R;
                entity.func_70689_ay();
                NBTTagCompound data = (NBTTagCompound) entity.getEntityData().func_74737_b();
                world.func_72956_a(entity, "random.pop", 1F, 1F);
                PacketDispatcher.sendPacketToAllInDimension(new FXPacket(6, entity.field_70165_t, entity.field_70163_u + entity.field_70131_O / 2F,
                        entity.field_70161_v).getPacket(), entity.field_71093_bK);
                entity.func_70106_y();
                entity = null;
                entity = new EntityChicken(world);
                entity.func_70080_a(posX, posY, posZ, yaw, pitch);
                entity.field_70726_aT = bodyYaw;
                entity.func_70606_j(hp);
                entity.field_70143_R = fall;
                if (ignited) {
                    entity.func_70015_d(1);
                }
                entity.func_70050_g(air);
                NBTTagCompound comp = entity.getEntityData();
                for (Object tag : data.func_74758_c())
                    comp.func_74782_a(((NBTBase) tag).func_74740_e(), (NBTBase) tag);
                world.func_72838_d(entity);

            }
        }
        // Same replacement as the cow block, producing an EntityPig.
        if (entity instanceof EntityColdPig && ((EntityColdPig) entity).shouldRevert) {
            World world = entity.field_70170_p;
            if (Proxies.common.isSimulating(world)) {
                double posX = entity.field_70165_t;
                double posY = entity.field_70163_u;
                double posZ = entity.field_70161_v;

                float yaw = entity.field_70177_z;
                float pitch = entity.field_70125_A;
                float bodyYaw = entity.field_70726_aT;

                float hp = entity.func_110143_aJ();
                boolean ignited = entity.func_70027_ad();
                int air = entity.func_70086_ai();
                float fall = entity.field_70143_R;
                entity.func_70689_ay();
                NBTTagCompound data = (NBTTagCompound) entity.getEntityData().func_74737_b();
                world.func_72956_a(entity, "random.pop", 1F, 1F);
                PacketDispatcher.sendPacketToAllInDimension(new FXPacket(6, entity.field_70165_t, entity.field_70163_u + entity.field_70131_O / 2F,
                        entity.field_70161_v).getPacket(), entity.field_71093_bK);
                entity.func_70106_y();
                entity = null;
                entity = new EntityPig(world);
                entity.func_70080_a(posX, posY, posZ, yaw, pitch);
                entity.field_70726_aT = bodyYaw;
                entity.func_70606_j(hp);
                entity.field_70143_R = fall;
                if (ignited) {
                    entity.func_70015_d(1);
                }
                entity.func_70050_g(air);
                NBTTagCompound comp = entity.getEntityData();
                for (Object tag : data.func_74758_c())
                    comp.func_74782_a(((NBTBase) tag).func_74740_e(), (NBTBase) tag);
                world.func_72838_d(entity);
            }
        }
    }

    /**
     * Three independent passes run: a force pack save for non-players, drop rolls for any
     * uncancelled living death, and bleed cleanup for players.
     */
    @ForgeSubscribe
    public void deathEvent(LivingDeathEvent event) {
        if (event.entityLiving != null && event.entityLiving instanceof EntityLiving && !(event.entityLiving instanceof EntityPlayer)) {
            EntityLiving entity = (EntityLiving) event.entityLiving;
            ItemStack stack = entity.func_71124_b(0);
            // Triggers when the item in slot 0 has the force pack's id. The death is cancelled,
            // the pack is dropped at the entity's position and slot 0 is emptied, so the pack
            // saves the entity only once.
            if (stack != null && stack.field_77993_c == DartItem.forcePack.field_77779_bT) 
            {
            	entity.func_70606_j(1);
            	entity.field_70170_p.func_72956_a(entity, "dartcraft:nope", 1, DartUtils.randomPitch());
            	// Cancelling here also makes the next block skip, because it checks isCanceled, so
            	// a saved mob rolls no loot.
            	event.setCanceled(true);
            	entity.func_98053_h(false);
            	
            	DartUtils.dropItem(stack, entity.field_70170_p, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v);
            	entity.func_70062_b(0, null);
            }
        }

        // This runs for every living non-player death that was not cancelled above, so soul,
        // heart and treasure drops only roll for a mob that dies.
        if (event.entityLiving != null && event.entityLiving instanceof EntityLiving && !event.isCanceled()) 
        {
        	EntityLiving entity = (EntityLiving) event.entityLiving;
            // Starts empty, so without a player killer holding a matching weapon or firing a
            // grinding dart arrow, the Soul and Treasure checks below fail.
            NBTTagCompound upgrades = new NBTTagCompound();
            if (event.source.func_76346_g() != null && event.source.func_76346_g() instanceof EntityPlayer) {
                EntityPlayer player = (EntityPlayer) event.source.func_76346_g();
                ItemStack weapon = player.func_71045_bC();

                // On this branch the held sword's upgrade compound or the saw's socket compound is
                // used. The arrow branch sets only Grinding, so arrow kills get no Soul drop and
                // no Luck bonus here, unlike in dropEvent.
                if(!event.source.func_76352_a())
                {
                    if (weapon != null && weapon.func_77973_b() instanceof ItemForceSword) {
                    	upgrades = UpgradeHelper.getUpgradeCompound(weapon);
                    }
                    if (weapon != null && weapon.func_77973_b() instanceof ItemPowerSaw) {
                    	upgrades = SocketHelper.getSocketCompound(weapon);
                    }
                }
                else if (event.source.func_76364_f() instanceof EntityDartArrow)
                {
                	EntityDartArrow arrow = (EntityDartArrow) event.source.func_76364_f();
                	if(arrow.grind)
                	{
                		upgrades.func_74768_a("Grinding", 1);
                	}
                }
            }

            if (upgrades.func_74764_b("Soul")) 
            {
            	ItemStack chunkStack = DartPluginMobChunks.getMobGrindItem(entity);
            	if(chunkStack != null)
            	{
            		// Each Luck point adds 0.1. Luck 2 gives 0.3, and Luck 9 reaches 1.0, so the
            		// chunk always drops.
            		float chance = 0.1F + 0.1F * upgrades.func_74762_e("Luck");
                	if(entity.func_70681_au().nextFloat() <= chance)
                	{
                		// A copy is dropped, so the stack returned by the plugin is not handed to
                		// the world itself.
                		DartUtils.dropInvincibleItem(chunkStack.func_77946_l(), entity.field_70170_p, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, 6000);
                	}
            	}
            }
            
            // Hearts and magic jars apply only to mobs, slimes and ghasts that a player attacked
            // and whose data lacks the mobcage flag.
            if (entity instanceof EntityMob || entity instanceof EntitySlime || entity instanceof EntityGhast) {
                NBTTagCompound data = entity.getEntityData();
                NBTTagCompound dartTag = UpgradeHelper.getDartData(entity);

                if (!data.func_74767_n("mobcage") && dartTag.func_74767_n("playerAttacked")) {
                	if(Config.dropHearts)
                	{
	                    // A roll of 0.9 or more passes, about a one in ten chance.
	                    if (ProxyCommon.rand.nextFloat() >= 0.9F) {
	                        DartUtils.dropInvincibleItem(new ItemStack(DartItem.resource, 1, ItemResource.HEART_META), entity.field_70170_p, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, 600);
	                    }
                	}
                	if(Config.dropMagic)
                	{
	                    if (ProxyCommon.rand.nextFloat() >= 0.8F) {
	                        // A jar drops on about 20% of deaths. A quarter of those use the next
	                        // meta, so about 5% give meta plus one and 15% the base jar meta.
	                        int meta = ItemResource.MAGIC_JAR_META + (ProxyCommon.rand.nextFloat() >= 0.75F ? 1 : 0);
	                        DartUtils.dropInvincibleItem(new ItemStack(DartItem.resource, 1, meta), entity.field_70170_p, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, 600);
	                    }
                	}
                }
            }

            if (!Config.treasureDisabled) {
            	loot:
            	{
            		// Only levels 0 and 2 set this; at levels 1 and 3 a card drops instead of a
            		// bag.
            		boolean dropBag = false;
            		// Levels 0 and 1 always roll, 2 and 3 need the Treasure upgrade; 0 and 2 drop loot bags
            		switch (Config.treasureLevel) 
            		{
            			case 0:
            			{
            				dropBag = true;
            				break;
            			}
            			case 1: 
            			{
            				break;
            			}
            			case 2: 
            			{
            				// There is no break here, so level 2 falls into case 3 and also needs
            				// the Treasure upgrade.
            				dropBag = true; 
            			}
            			case 3: 
            			{
            				if(!upgrades.func_74764_b("Treasure"))
            				{
            					break loot;
            				} 
            				break;
            			}
            			default: 
            			{
            				// Any level outside 0 to 3 leaves the labelled block, and no treasure
            				// is rolled.
            				break loot;
            			}
            		}

            		// Each Luck point adds 0.0125, so Luck 3 gives 0.05. A Wither always passes
            		// the roll.
            		float chance = 0.0125F + 0.0125F * upgrades.func_74762_e("Luck");
            		if (entity instanceof EntityWither) {
            			chance = 1F;
            		}
            		if (entity.func_70681_au().nextFloat() <= chance) {

            			// The card stays the base treasure meta for ordinary non-mob kills, and is
            			// replaced by a loot bag when dropBag is set.
            			ItemStack treasure = (new ItemStack(DartItem.resource, 1, ItemResource.TREASURE_CARD_META));

            			if(dropBag)
            			{
            				treasure = new ItemStack(DartItem.lootBag);
            			}
            			// Tiers follow the victim: dangerous enemies get tier 3, other EntityMob
            			// kills tier 2 and everything else tier 1. Cards use damage 261 and 260
            			// for the first two tiers.
            			if (DartUtils.isDangerousEnemy(entity)) 
            			{
            				if(dropBag)
            				{
            					treasure.func_77982_d(DartUtils.getRandomLootBag(3));
                				// The tier written into the stack's compound matches the argument
                				// given to getRandomLootBag just above.
                				treasure.func_77978_p().func_74768_a("tier", 3);

                				if (entity instanceof EntityWither) {
                					// The bag inventory is built over the treasure stack and saved
                					// back, so the extra item in slot 0 ends up in its contents.
                					ItemInventory bagInv = new ItemInventory(ItemLootBag.maxPackSize, treasure);
                					bagInv.func_70299_a(0, new ItemStack(Item.field_82792_bS));
                					bagInv.save();
                				}
            				}
            				else
            				{
            					treasure.func_77964_b(261);

            					if (entity instanceof EntityWither) {
            						// nextInt(2) yields 0 or 1, so a Wither's card stack grows by
            						// 1 or 2 over the size it was created with.
            						treasure.field_77994_a += 1 + entity.func_70681_au().nextInt(2);
            					}
            				}
                		} 
            			else if (entity instanceof EntityMob)
            			{
            				if(dropBag)
            				{
            					treasure.func_77982_d(DartUtils.getRandomLootBag(2));
            					treasure.func_77978_p().func_74768_a("tier", 2);
            				}
            				else
            				{
            					treasure.func_77964_b(260);
            				}
            			} 
            			else
            			{
            				if(dropBag)
            				{
            					treasure.func_77982_d(DartUtils.getRandomLootBag(1));                    			
            					treasure.func_77978_p().func_74768_a("tier", 1);
            				}
            			}
            			// The same drop call serves bags and cards, so every branch above only
            			// shapes the stack.
            			DartUtils.dropInvincibleItem(treasure, entity.field_70170_p, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, 600);
            		}
            	}
            }
        }

        // Removing the bleed key from a dying player's data stops that entry from carrying on past
        // the death.
        if (event.entityLiving != null && event.entityLiving instanceof EntityPlayer) {
            NBTTagCompound dartTag = UpgradeHelper.getDartData((EntityPlayer) event.entityLiving);
            dartTag.func_82580_o("bleed");
        }
    }

    /**
     * Returns at once unless Proxies.common.isSimulating holds for the entity's world, so drops
     * change on one side only.
     */
    @ForgeSubscribe
    public void dropEvent(LivingDropsEvent e) 
    {
        EntityLivingBase entity = e.entityLiving;
        if(!Proxies.common.isSimulating(entity.field_70170_p))
        {
        	return;
        }
        UpgradeHelper.getDartData(entity);
        EntityLivingBase attacker = null;
        
        // Only a living source entity counts as the attacker. Without one, the grinding pass below
        // never runs.
        if (e.source.func_76346_g() instanceof EntityLivingBase) 
        {
            attacker = (EntityLivingBase) e.source.func_76346_g();
        }

        if (entity instanceof EntityBat) 
        {
        	EntityBat bat = (EntityBat) entity;
            // Each of the 2 plus looting rolls passes above 0.25, about three in four. Looting 1
            // gives three rolls and about 2.25 claws on average.
            for (int i = 0; i < 2 + e.lootingLevel; i++) 
            {
                if (ProxyCommon.rand.nextDouble() > 0.25) 
                {
                	EntityItem clawItem = new EntityItem(bat.field_70170_p, bat.field_70165_t, bat.field_70163_u, bat.field_70161_v, new ItemStack(DartItem.claw, 1));
                    e.drops.add(clawItem);
                }
            }
        }
        
        if (entity instanceof EntitySheep) 
        {
            EntitySheep sheep = (EntitySheep) entity;
            // A negative value returns from the whole handler, so such a sheep also skips the
            // grinding pass below.
            if (sheep.func_70874_b() < 0) 
            {
            	return;
            }
            
            ArrayList<EntityItem> drops = e.drops;
            ItemStack drop;
            // A burning sheep drops cooked chops; otherwise raw ones.
            if (entity.func_70027_ad()) 
            {
                drop = new ItemStack(DartItem.cookedLambchop, 1);
            } 
            else 
            {
                drop = new ItemStack(DartItem.rawLambchop, 1);
            }
            
            // Each of the 2 plus looting coin flips adds one chop, so looting 0 yields 0 to 2.
            for (int i = 0; i < 2 + e.lootingLevel; i++) 
            {
            	if (entity.func_70681_au().nextBoolean()) 
            	{
            		// A new stack is built for each drop, with the same item and damage, so the
            		// entries never share one ItemStack.
            		drops.add(new EntityItem(entity.field_70170_p, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, new ItemStack(drop.func_77973_b(), 1, drop.func_77960_j())));
            	}
            }
        }
        
        if (attacker != null) 
        {
        	ItemStack weapon = attacker.func_71124_b(0);
        	NBTTagCompound upgrades = new NBTTagCompound();
            // A dart arrow supplies Grinding and its Luck. Any other source uses the held sword's
            // or saw's compound, which may hold both keys.
            if(e.source.func_76352_a() && e.source.func_76364_f() instanceof EntityDartArrow)
            {
            	EntityDartArrow arrow = (EntityDartArrow) e.source.func_76364_f();
            	if(arrow.grind)
            	{
            		upgrades.func_74768_a("Grinding", 1);
            	}
            	if(arrow.luck > 0)
            	{
            		upgrades.func_74768_a("Luck", arrow.luck);
            	}
            }
            else
            {
                if (weapon != null && weapon.func_77973_b() instanceof ItemForceSword) {
                    upgrades = UpgradeHelper.getUpgradeCompound(weapon);
                }
                if (weapon != null && weapon.func_77973_b() instanceof ItemPowerSaw) {
                	upgrades = SocketHelper.getSocketCompound(weapon);
                }
            }

            if (upgrades.func_74764_b("Grinding")) 
            {
            	if(e.drops != null && e.drops.size() > 0)
            	{
            		// The buffer rebuilds the drops in their original order. It replaces the list
            		// only if some grind happened, and claws or chops added above go through this
            		// pass too.
            		ArrayList<ItemStack> buffer = new ArrayList<ItemStack>();
            		boolean grind = false;
            		for(int i=0; i< e.drops.size(); i++)
            		{
            			if(e.drops.get(i) != null && e.drops.get(i).func_92059_d() != null)
            			{
            				ItemStack dropStack = e.drops.get(i).func_92059_d();
            				IForceGrindRecipe recipe = DartPluginGrinding.getForceGrindable(dropStack);
                    		ItemStack outputStack = recipe != null ? recipe.getOutput(dropStack) : null;
                    		if(outputStack != null)
                    		{
                    			// For these two item ids the original stack is kept and only the
                    			// bonus may be added, so grind turns true only when a bonus drops.
                    			// The || groups so the second id is tested even without the null
                    			// check.
                    			if(dropStack != null && dropStack.field_77993_c == Item.field_77755_aX.field_77779_bT || dropStack.field_77993_c == Item.field_77731_bo.field_77779_bT)
                    			{
                    				buffer.add(e.drops.get(i).func_92059_d());
                    				// The bonus drops when the roll is below chance plus 0.1 per
                    				// Luck point. For example, chance 0.5 with Luck 2 needs less
                    				// than 0.7.
                    				if(recipe.getBonus() != null && ProxyCommon.rand.nextFloat() < recipe.getChance() + (0.1F * upgrades.func_74762_e("Luck")))
                    				{
                    					// A copy is added, so the recipe's bonus stack stays
                    					// unshared.
                    					buffer.add(recipe.getBonus().func_77946_l());
                    					grind = true;
                    				}
                    			}
                    			else
                    			{
                    				// Any other grindable drop is swapped for a copy of its
                    				// output, and grind is set even when no bonus rolls.
                    				buffer.add(outputStack.func_77946_l());
                    				if(recipe.getBonus() != null && ProxyCommon.rand.nextFloat() < recipe.getChance() + (0.1F * upgrades.func_74762_e("Luck")))
                    				{
                    					buffer.add(recipe.getBonus().func_77946_l());
                    				}
                    				grind = true;
                    			}
                    		}
                    		else
                    		{
                    			// Drops with no recipe, or a recipe whose output is null, pass
                    			// through unchanged.
                    			buffer.add(e.drops.get(i).func_92059_d());
                    		}
            			}
            		}

            		if(grind)
            		{
            			// Every rebuilt entry is a new EntityItem at the dying entity's position,
            			// and null entries or entries with no stack are left out.
            			e.drops.clear();
                		for(ItemStack copyStack : buffer)
                		{
                			e.drops.add(new EntityItem(entity.field_70170_p, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, copyStack));
                		}
            		}
            	}
            }
        }
    }
}
