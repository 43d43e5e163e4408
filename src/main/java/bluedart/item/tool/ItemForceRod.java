/*
 * Defines a force-powered rod whose right-click behaviour depends on which upgrade keys its
 * upgrade compound holds. Speed, Camo, Heat, Healing and Sight apply stacked potion effects, and
 * Ender teleports to a point stored in the stack's tag. A rod with none of these keys marches a
 * ray from the player to convert a dropped item or a block. func_77659_a carries the main path:
 * after shared cooldown and magic gates, each branch calls func_77972_a on the rod, writes a
 * cooldown key into the player's DartCraft compound and lowers player magic through PacketHelper.
 * Force storage, repair and per-use cost delegate to ForceConsumerUtils, with amountUsedBase
 * setting what getContainerItemStack charges.
 */
package bluedart.item.tool;

import bluedart.DartCraft;
import bluedart.api.IBreakable;
import bluedart.api.IForceConsumer;
import bluedart.api.recipe.IForceTransmutation;
import bluedart.api.upgrades.IForceUpgradable;
import bluedart.block.DartBlock;
import bluedart.client.IconDirectory;
import bluedart.core.Config;
import bluedart.core.achievement.DartPluginAchievements;
import bluedart.core.infusion.ForceUpgradeManager;
import bluedart.core.network.DartPacket;
import bluedart.core.network.FXEnderPacket;
import bluedart.core.network.FXPacket;
import bluedart.core.network.PacketHelper;
import bluedart.core.plugin.DartPluginForceTrans;
import bluedart.core.utils.DartUtils;
import bluedart.core.utils.ForceConsumerUtils;
import bluedart.core.utils.MagicUtils;
import bluedart.core.utils.upgrades.TomeUtils;
import bluedart.core.utils.upgrades.UpgradeHelper;
import bluedart.entity.EntityInvincibleItem;
import bluedart.item.DartItem;
import bluedart.proxy.Proxies;
import bluedart.proxy.ProxyCommon;

import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.entity.boss.EntityWither;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.Icon;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public class ItemForceRod extends DartItem implements IBreakable, IForceUpgradable, IForceConsumer
{
    public ItemForceRod(int id)
    {
        super(id);
        this.setUnlocalizedName("forceRod");
        this.func_77625_d(1);
        this.func_77656_e(75);
        this.func_77627_a(false);
        this.func_77664_n();
        this.setNoRepair();
        // Passes the rod itself; getContainerItemStack below hands back the same stack after
        // charging force or raising the value read by func_77960_j, rather than producing a new
        // item.
        this.func_77642_a(this);
    }

    @Override
    public String func_77628_j(ItemStack stack)
    {
        // Checks keys in the order Speed, Sight, Heat, Healing, Ender, Camo and names the rod
        // after the first one found, so a rod holding both Speed and Healing is shown as a Speed
        // rod; with none, the inherited name is used.
        NBTTagCompound upgrades = UpgradeHelper.getUpgradeCompound(stack);
    	if (upgrades.func_74764_b("Speed"))
        {
            return "Rod of Speed" + DartUtils.enchantName(upgrades.func_74762_e("Speed"));
        }
        if (upgrades.func_74764_b("Sight"))
        {
            return "Rod of Vision";
        }
        if (upgrades.func_74764_b("Heat"))
        {
            return "Rod of Fire Resistance";
        }
        if (upgrades.func_74764_b("Healing"))
        {
            // Any Healing level above 1 adds the Mk2 suffix, matching the clamp in func_77659_a
            // where level 2 and higher heal the same amount.
            return "Rod of Restoration" + (upgrades.func_74762_e("Healing") > 1 ? " Mk2" : "");
        }
        if (upgrades.func_74764_b("Ender"))
        {
            return "Rod of Return";
        }
        if (upgrades.func_74764_b("Camo"))
        {
            return "Rod of Invisibility";
        }
        return super.func_77628_j(stack);
    }

    @Override
    @SuppressWarnings({ "rawtypes", "unchecked" })
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced)
    {
    	NBTTagCompound upgrades = UpgradeHelper.getUpgradeCompound(stack);
        // The force line appears only when some force is stored, so an empty rod shows no force
        // line at all.
        int stored = getStored(stack);
        if (stored > 0)
        {
        	list.add("§eForce: " + stored);
        }
        // For an Ender rod the destination is described from the stack's own root tag, the same
        // keys func_77659_a reads for teleporting; nothing is shown until the init flag is set.
        if (upgrades.func_74764_b("Ender"))
        {
            NBTTagCompound enderComp = stack.func_77978_p();
            if (enderComp.func_74767_n("init"))
            {
            	String name = enderComp.func_74779_i("name");
                // The stored name is shown by default; holding shift replaces it with the
                // dimension and the x, y, z coordinates, which are stored as doubles and truncated
                // to int for display, so 12.9 shows as 12.
                if (name != null && !Proxies.common.isShiftDown())
                {
                	list.add(name);
                }
                else
                {
                	list.add("Dimension: " + enderComp.func_74762_e("dim"));
                	list.add("Loc: X: " + (int) enderComp.func_74769_h("x") + " Y: " + (int) enderComp.func_74769_h("y") + " Z: " + (int) enderComp.func_74769_h("z"));
                }
            }
        }
    }

    /**
     * Called whenever this item is updated.
     */
    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected)
    {
        // Runs only on the simulating side and prepares the stack lazily: the tag compound is
        // created first so the following key checks have a compound to read. Force-consumer
        // contents are then set up once and a random int ID is stored once, so later ticks find
        // the keys present and change nothing.
        if (stack == null)
        {
            return;
        }
        if (!Proxies.common.isSimulating(world))
        {
            return;
        }
        if (!stack.func_77942_o())
        {
            stack.func_77982_d(new NBTTagCompound());
        }
        if (!stack.func_77978_p().func_74764_b("consumerContents"))
        {
            ForceConsumerUtils.initializeForceConsumer(stack);
        }
        if (!stack.func_77978_p().func_74764_b("ID"))
        {
            stack.func_77978_p().func_74768_a("ID", ProxyCommon.rand.nextInt());
        }
    }

    @Override
    public boolean func_77651_p()
    {
        return true;
    }

    @Override
    public boolean func_77636_d(ItemStack stack)
    {
        return false;
    }

    @Override
    public boolean func_77630_h(ItemStack stack)
    {
        return false;
    }

    @Override
    public ItemStack getContainerItemStack(ItemStack stack)
    {
    	// Dry run first with use set to false. If the stored force can't cover amountUsedBase, the
    	// value read by func_77960_j is raised by one instead; otherwise the same amount is
    	// withdrawn for real. For example, a Healing rod costing 100 with 60 stored takes the +1
    	// path.
    	if (!ForceConsumerUtils.useForce(stack, this.amountUsedBase(stack), false))
        {
            stack.func_77964_b(stack.func_77960_j() + 1);
        }else{
            ForceConsumerUtils.useForce(stack,this.amountUsedBase(stack),true);
        }
        return stack;
    }

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
    {
    	NBTTagCompound upgrades = UpgradeHelper.getUpgradeCompound(stack);
        // When player.func_70093_af() is true on an Ender rod, GUI 8 is opened at the player's
        // floored position, but only on the non-simulating side. Both sides return early, so this
        // use never teleports or transmutes.
        if (player.func_70093_af() && upgrades.func_74764_b("Ender"))
        {
            if (!Proxies.common.isSimulating(world))
            {
                player.openGui(DartCraft.instance, 8, world, (int) player.field_70165_t, (int) player.field_70163_u, (int) player.field_70161_v);
            }
            return stack;
        }
        if (Proxies.common.isSimulating(world) && player != null)
        {
            // Gates every branch below: the mere presence of lastTransmute in the player's
            // DartCraft compound blocks use, whatever value it holds, and depleted magic also
            // blocks unless Config.exemptRods is set. Both refusals play the nope sound and return
            // without any cost.
            NBTTagCompound dartTag = player.getEntityData().func_74775_l("DartCraft");
            boolean canTransmute = !dartTag.func_74764_b("lastTransmute");
            if (!canTransmute || (MagicUtils.isMagicDepleted(player) && !Config.exemptRods))
            {
                world.func_72956_a(player, "dartcraft:nope", 1.0F, DartUtils.randomPitch());
                return stack;
            }
            // Only the first matching upgrade acts, since each branch returns: Speed, then Camo,
            // Heat, Healing and Sight, and finally Ender, which falls through to the ray march
            // below.
            if (upgrades.func_74764_b("Speed"))
            {
                if (Config.disableRodSpeed)
                {
                    world.func_72956_a(player, "dartcraft:nope", 1.0F, DartUtils.randomPitch());
                    return stack;
                }
                // Upgrade level N becomes amplifier N-1, clamped to 0..2 for the first and third
                // effects, while the second effect gets the unclamped value; Speed 5 gives
                // amplifiers 2, 4 and 2.
                int level = upgrades.func_74762_e("Speed") - 1;
                int unclampedLevel = level;
                int time = 0;
                if (level > 2)
                {
                    level = 2;
                }
                if (level < 0)
                {
                    level = 0;
                }
                PotionEffect effect = player.func_70660_b(Potion.field_76424_c);
                player.func_70660_b(Potion.field_76422_e);
                player.func_70660_b(Potion.field_76430_j);
                if (effect != null)
                {
                    time = effect.func_76459_b();
                }
                // The new time is the current effect's remaining time plus 200, and the effects
                // are reapplied only while that sum stays under 750. With 400 remaining the sum is
                // 600 and applies; with 600 remaining it is 800, and the use does nothing, with no
                // func_77972_a call, cooldown or magic cost.
                time += 200;
                if (time < 750)
                {
                    player.func_70690_d(new PotionEffect(Potion.field_76424_c.func_76396_c(), time, level, true));
                    player.func_70690_d(new PotionEffect(Potion.field_76422_e.func_76396_c(), time, unclampedLevel, true));
                    player.func_70690_d(new PotionEffect(Potion.field_76430_j.func_76396_c(), time, level, true));
                    // Each effect branch calls func_77972_a on the rod with the player. The
                    // cooldown is written only when Config.rodCooldown is on, and magic is lowered
                    // only when rods aren't exempt and that effect's own config flag is on.
                    stack.func_77972_a(1, player);
                    if (Config.rodCooldown)
                    {
                        dartTag.func_74768_a("lastTransmute", 40);
                    }
                    if (!Config.exemptRods && Config.speedMagic)
                    {
                        PacketHelper.decreasePlayerMagic(player, 5);
                    }
                }
                return stack;
            }
            if (upgrades.func_74764_b("Camo"))
            {
                int time = 0;
                PotionEffect camo = player.func_70660_b(Potion.field_76441_p);
                if (camo != null)
                {
                    time = camo.func_76459_b();
                }
                // Same stacking rule as Speed, with 600 added, a cap of 2250 and amplifier 0.
                time += 600;
                if (time < 2250)
                {
                    player.func_70690_d(new PotionEffect(Potion.field_76441_p.func_76396_c(), time, 0, true));
                    stack.func_77972_a(1, player);
                    if (Config.rodCooldown)
                    {
                        dartTag.func_74768_a("lastTransmute", 40);
                    }
                    if (!Config.exemptRods && Config.camoMagic)
                    {
                        PacketHelper.decreasePlayerMagic(player, 800);
                    }
                }
                return stack;
            }
            if (upgrades.func_74764_b("Heat"))
            {
                if (Config.disableRodHeat)
                {
                    world.func_72956_a(player, "dartcraft:nope", 1.0F, DartUtils.randomPitch());
                    return stack;
                }
                int time = 0;
                PotionEffect resist = player.func_70660_b(Potion.field_76426_n);
                if (resist != null)
                {
                    time = resist.func_76459_b();
                }
                // Adds 400 up to a limit of 1500. When the limit blocks the reapply, a player for
                // whom func_70027_ad() is true still gets func_70066_B(), with the same rod call,
                // cooldown and magic cost, so the rod stays usable while the effect timer is full.
                time += 400;
                if (time < 1500)
                {
                    player.func_70690_d(new PotionEffect(Potion.field_76426_n.func_76396_c(), time, 0, true));
                    player.func_70066_B();
                    stack.func_77972_a(1, player);
                    if (Config.rodCooldown)
                    {
                        dartTag.func_74768_a("lastTransmute", 40);
                    }
                    if (!Config.exemptRods && Config.heatMagic)
                    {
                        PacketHelper.decreasePlayerMagic(player, 100);
                    }
                }
                else if (player.func_70027_ad())
                {
                    player.func_70066_B();
                    stack.func_77972_a(1, player);
                    if (Config.rodCooldown)
                    {
                        dartTag.func_74768_a("lastTransmute", 40);
                    }
                    if (!Config.exemptRods && Config.heatMagic)
                    {
                        PacketHelper.decreasePlayerMagic(player, 100);
                    }
                }
                return stack;
            }
            if (upgrades.func_74764_b("Healing"))
            {
                if (Config.disableRodHeal)
                {
                    world.func_72956_a(player, "dartcraft:nope", 1.0F, DartUtils.randomPitch());
                    return stack;
                }
                // Healing level 1 maps to amplifier 0 and level 2 or higher to 1, so func_70691_i
                // receives (level+1)*2, that is 2 or 4.
                int level = upgrades.func_74762_e("Healing") - 1;
                int time = 0;
                if (level > 1)
                {
                    level = 1;
                }
                if (level < 0)
                {
                    level = 0;
                }
                // This call sits before the time check, so it runs on every allowed use even when
                // the 375 cap stops the effect; in that case no rod call, cooldown or magic cost
                // follows.
                player.func_70691_i((level + 1) * 2);
                PotionEffect effect = player.func_70660_b(Potion.field_76428_l);
                if (effect != null)
                {
                    time = effect.func_76459_b();
                }
                time += 100;
                if (time < 375)
                {
                    player.func_70690_d(new PotionEffect(Potion.field_76428_l.func_76396_c(), time, level, true));
                    stack.func_77972_a(1, player);
                    player.field_70170_p.func_72956_a(player, "dartcraft:cure", 1.0F, DartUtils.randomPitch());
                    PacketHelper.sendCureFXToClients(player, 32);
                    if (Config.rodCooldown)
                    {
                        // Healing and Ender write a cooldown value of 100 rather than the 40 used
                        // by the other effects.
                        dartTag.func_74768_a("lastTransmute", 100);
                    }
                    if (!Config.exemptRods && Config.healMagic)
                    {
                        PacketHelper.decreasePlayerMagic(player, 1000);
                    }
                }
                return stack;
            }
            if (upgrades.func_74764_b("Sight"))
            {
                int time = 0;
                PotionEffect effect = player.func_70660_b(Potion.field_76439_r);
                if (effect != null)
                {
                    time = effect.func_76459_b();
                }
                // Adds 1200 with a cap of 3600, so from no effect two quick uses apply (1200, then
                // 2400). A third with no time elapsed would reach 3600 and be refused.
                time += 1200;
                if (time < 3600)
                {
                    player.func_70690_d(new PotionEffect(Potion.field_76439_r.func_76396_c(), time, 0, true));
                    stack.func_77972_a(1, player);
                    if (Config.rodCooldown)
                    {
                        dartTag.func_74768_a("lastTransmute", 40);
                    }
                    if (!Config.exemptRods && Config.sightMagic)
                    {
                        PacketHelper.decreasePlayerMagic(player, 400);
                    }
                }
                return stack;
            }
            if (upgrades.func_74764_b("Ender"))
            {
                // Teleport is refused when Config.disableRodEnder is on, or when
                // Config.pickyEnderRods is on and the player's DartCraft compound holds
                // combatTime.
                boolean canTeleport = !Config.disableRodEnder && (!Config.pickyEnderRods || !dartTag.func_74764_b("combatTime"));
                if (!canTeleport)
                {
                    world.func_72956_a(player, "dartcraft:nope", 1.0F, DartUtils.randomPitch());
                    return stack;
                }
                // A positive frozen value stops the use silently, without the nope sound.
                if (dartTag.func_74764_b("frozen") && dartTag.func_74762_e("frozen") > 0)
                {
                    return stack;
                }
                NBTTagCompound enderComp = stack.func_77978_p();
                if (enderComp == null || !enderComp.func_74767_n("init"))
                {
                    Proxies.common.sendChatToPlayer(player, "This rod has not been initialized.");
                    return stack;
                }
                double tpX = enderComp.func_74769_h("x");
                double tpY = enderComp.func_74769_h("y");
                double tpZ = enderComp.func_74769_h("z");
                int tpDim = enderComp.func_74762_e("dim");
                // With Config.enderDimensions set, a destination in another dimension is refused
                // with a chat message and no cost. Otherwise the player is first moved to that
                // dimension and then placed at the stored coordinates.
                if (Config.enderDimensions && tpDim != player.field_71093_bK)
                {
                    Proxies.common.sendChatToPlayer(player, "This rod is bound to another dimension.");
                }
                else
                {
                    double prevX = player.field_70165_t;
                    double prevY = player.field_70163_u;
                    double prevZ = player.field_70161_v;
                    // The start point and distance are captured before moving, because the FX
                    // packets below need both ends of the jump.
                    double distance = player.func_70011_f(tpX, tpY, tpZ);
                    world.func_72956_a(player, "mob.endermen.portal", 2.0F, DartUtils.randomPitch());
                    if (tpDim != player.field_71093_bK)
                    {
                        player.func_71027_c(tpDim);
                    }
                    player.func_70634_a(tpX, tpY, tpZ);
                    world.func_72956_a(player, "mob.endermen.portal", 2.0F, DartUtils.randomPitch());
                    // Trail FX are sent only when the player ends up in the destination dimension:
                    // one burst around the start point with 128, and a second around the arrival
                    // point if the jump exceeded the 30 packet radius. The cast binds to distance
                    // alone, so 45.7 gives 45 * 100 = 4500.
                    if (tpDim == player.field_71093_bK)
                    {
                        PacketDispatcher.sendPacketToAllAround(prevX, prevY, prevZ, 30D, player.field_71093_bK, new FXEnderPacket(player.field_70165_t, player.field_70163_u, player.field_70161_v, prevX, prevY, prevZ, 128).getPacket());
                        if (distance > 30D)
                        {
                            PacketDispatcher.sendPacketToAllAround(player.field_70165_t, player.field_70163_u, player.field_70161_v, 30D, player.field_71093_bK, new FXEnderPacket(player.field_70165_t, player.field_70163_u, player.field_70161_v, prevX, prevY, prevZ, (int) distance * 100).getPacket());
                        }
                    }
                    stack.func_77972_a(1, player);
                    if (Config.rodCooldown)
                    {
                        dartTag.func_74768_a("lastTransmute", 100);
                    }
                    if (!Config.exemptRods && Config.enderMagic)
                    {
                        PacketHelper.decreasePlayerMagic(player, 1000);
                    }
                }
            }
            // Ray march: starts at the player's position raised by func_70047_e(), converts the
            // two angles from degrees to radians and steps 16 times by the derived increments.
            // Each point is checked first for a stopping block, then for a dropped item. An Ender
            // rod still runs the loop, but its item checks are skipped and it returns right after.
            double newPosX = player.field_70165_t;
            double newPosY = player.field_70163_u + ((double) player.func_70047_e());
            double newPosZ = player.field_70161_v;
            double xIncr = -MathHelper.func_76126_a(player.field_70177_z / 180.0F * (float) Math.PI) * MathHelper.func_76134_b(player.field_70125_A / 180.0F * (float) Math.PI);
            double yIncr = -MathHelper.func_76126_a(player.field_70125_A / 180.0F * (float) Math.PI);
            double zIncr = MathHelper.func_76134_b(player.field_70177_z / 180.0F * (float) Math.PI) * MathHelper.func_76134_b(player.field_70125_A / 180.0F * (float) Math.PI);
            int reach = 16;
            for (int checked = 0; checked < reach; checked++)
            {
                int id = world.func_72798_a((int) Math.floor(newPosX), (int) Math.floor(newPosY), (int) Math.floor(newPosZ));
                Block block = Block.field_71973_m[id];

                // The march stops on any nonzero block id that has no Block entry, whose
                // func_71926_d() is true, or that matches field_71987_y or field_72067_ar.
                // Stopping leaves newPos on that block for the checks after the loop; if nothing
                // stops it, the inspected point is 16 steps out.
                if (id != 0 && (block == null || block.func_71926_d() || id == Block.field_71987_y.field_71990_ca || id == Block.field_72067_ar.field_71990_ca))
                {
                    break;
                }
                AxisAlignedBB bb = AxisAlignedBB.func_72330_a(newPosX - 0.5, newPosY - 0.5, newPosZ - 0.5, newPosX + 0.5, newPosY + 0.5, newPosZ + 0.5);
                // Only one EntityItem is taken, from a box one unit wide centred on the current
                // point and excluding the player; its stack decides which conversion applies.
                EntityItem item = (EntityItem) world.func_72857_a(EntityItem.class, bb, player);
                ItemStack foundStack = null;
                if (item != null)
                {
                    foundStack = item.func_92059_d();
                }
                if (canTransmute && foundStack != null && !upgrades.func_74764_b("Ender"))
                {
                    if (foundStack.field_77993_c == DartItem.forceTome.field_77779_bT)
                    {
                        NBTTagCompound comp = foundStack.func_77978_p();
                        // Only an Experience Tome with at least 100 stored converts. It yields one
                        // core per full 100, so 250 stored gives 2 cores and the remainder is
                        // lost.
                        if (comp != null && comp.func_74762_e("type") == TomeUtils.TYPE_EXPERIENCE && comp.func_74762_e("stored") >= 100)
                        {
                            int number = comp.func_74762_e("stored") / 100;
                            // itemChange runs before removal, and the dropped cores use the
                            // removed entity's last position.
                            itemChange(item);
                            world.func_72900_e(item);
                            for (int i = 0; i < number; i++)
                            {
                                DartUtils.dropItem(new ItemStack(DartItem.upgradeCore), world, item.field_70165_t, item.field_70163_u, item.field_70161_v);
                            }
                            item = null;
                            stack.func_77972_a(1, player);
                            dartTag.func_74768_a("lastTransmute", 20);
                            if (!Config.exemptRods)
                            {
                                PacketHelper.decreasePlayerMagic(player, 20);
                            }
                            return stack;
                        }
                    }
                    if (foundStack.field_77993_c == DartItem.inertCore.field_77779_bT)
                    {
                        // An inert core converts only as an EntityInvincibleItem for which
                        // func_70027_ad() is true. Any other inert core ends the march with break,
                        // sending control to the block checks after the loop.
                        if (item instanceof EntityInvincibleItem)
                        {
                            EntityInvincibleItem burning = (EntityInvincibleItem) item;
                            if (burning.func_70027_ad())
                            {
                                // Clears every block matching field_72067_ar in the 3x3 area at
                                // the core's floored height, centred on its column.
                                for (int i = -1; i < 2; i++)
                                {
                                    for (int j = -1; j < 2; j++)
                                    {
                                        int blockID = world.func_72798_a(MathHelper.func_76128_c(burning.field_70165_t) + i, MathHelper.func_76128_c(burning.field_70163_u), MathHelper.func_76128_c(burning.field_70161_v) + j);
                                        if (blockID == Block.field_72067_ar.field_71990_ca)
                                        {
                                            world.func_94571_i(MathHelper.func_76128_c(burning.field_70165_t) + i, MathHelper.func_76128_c(burning.field_70163_u), MathHelper.func_76128_c(burning.field_70161_v) + j);
                                        }
                                    }
                                }
                                EntityWither wither = new EntityWither(world);
                                ItemStack bottledWither = DartUtils.bottleEntity(wither);
                                // If DartUtils.bottleEntity returns null, nothing is consumed and
                                // the checks below continue with the same found stack.
                                if (bottledWither != null)
                                {
                                    itemChange(item);
                                    world.func_72900_e(item);
                                    // The result is dropped through dropInvincibleItem with 6000,
                                    // unlike the plain dropItem used by the other conversions.
                                    DartUtils.dropInvincibleItem(bottledWither, world, item.field_70165_t, item.field_70163_u, item.field_70161_v, 6000);
                                    DartPluginAchievements.addToPlayer("makeWither", player);
                                    item = null;
                                    stack.func_77972_a(1, player);
                                    dartTag.func_74768_a("lastTransmute", 20);
                                    if (!Config.exemptRods)
                                    {
                                        PacketHelper.decreasePlayerMagic(player, 1500);
                                    }
                                    return stack;
                                }
                            }
                            else
                            {
                                break;
                            }
                        }
                        else
                        {
                            break;
                        }
                    }
                    if (foundStack.field_77993_c == Item.field_92105_bW.field_77779_bT)
                    {
                        // Starts at 1 and adds each stored enchantment's lvl, so a stack holding
                        // levels 3 and 2 yields 1+3+2 = 6 copies of Item.field_77809_bD; without
                        // StoredEnchantments it yields 1.
                        int exp = 1;
                        if (foundStack.func_77942_o() && foundStack.func_77978_p().func_74764_b("StoredEnchantments"))
                        {
                            NBTTagList enchants = foundStack.func_77978_p().func_74761_m("StoredEnchantments");
                            for (NBTBase ench : enchants.field_74747_a)
                            {
                                if (ench != null && ench instanceof NBTTagCompound)
                                {
                                    NBTTagCompound enchComp = (NBTTagCompound) ench;
                                    exp += enchComp.func_74765_d("lvl");
                                }
                            }
                        }
                        // Here the entity is removed before itemChange, the reverse of the other
                        // conversion branches; both orders still read the entity's position
                        // afterwards.
                        world.func_72900_e(item);
                        itemChange(item);
                        for (int i = 0; i < exp; i++)
                        {
                            DartUtils.dropItem(new ItemStack(Item.field_77809_bD), world, item.field_70165_t, item.field_70163_u, item.field_70161_v);
                        }
                        // Conversion branches write lastTransmute as 20 regardless of
                        // Config.rodCooldown, unlike the effect branches.
                        dartTag.func_74768_a("lastTransmute", 20);
                        stack.func_77972_a(1, player);
                        if (!Config.exemptRods)
                        {
                            PacketHelper.decreasePlayerMagic(player, 200);
                        }
                        return stack;
                    }
                    // Any other item is looked up in DartPluginForceTrans, and a match also needs
                    // a non-null output.
                    IForceTransmutation trans = DartPluginForceTrans.getTransmutable(foundStack);
                    if (trans != null && trans.getOutput() != null)
                    {
                        // Refused when the found count minus one exceeds func_77958_k() minus
                        // func_77960_j(). If those return 75 and 70, the difference is 5, so a
                        // stack of 6 passes and 7 is refused.
                        if (foundStack.field_77994_a - 1 > stack.func_77958_k() - stack.func_77960_j())
                        {
                            Proxies.common.sendChatToPlayer(player, "This rod's durability is too low to do that.");
                            return stack;
                        }
                        itemChange(item);
                        ItemStack dropStack = trans.getOutput().func_77946_l();
                        // The output count is the found count times the recipe output's count, and
                        // each unit is dropped as its own single item with a copy of the output
                        // tag. For example, 4 inputs with an output of 2 drop 8 items, pass 4 to
                        // func_77972_a and lower magic by 8 * 20 = 160.
                        dropStack.field_77994_a = foundStack.field_77994_a * dropStack.field_77994_a;
                        world.func_72900_e(item);
                        for (int i = 0; i < dropStack.field_77994_a; i++)
                        {
                            ItemStack tempStack = new ItemStack(dropStack.func_77973_b(), 1, dropStack.func_77960_j());
                            if (dropStack.func_77942_o())
                            {
                                tempStack.func_77982_d((NBTTagCompound) dropStack.func_77978_p().func_74737_b());
                            }
                            DartUtils.dropItem(tempStack, world, item.field_70165_t, item.field_70163_u, item.field_70161_v);
                        }
                        stack.func_77972_a(foundStack.field_77994_a, player);
                        dartTag.func_74768_a("lastTransmute", 20);
                        if (!Config.exemptRods)
                        {
                            PacketHelper.decreasePlayerMagic(player, dropStack.field_77994_a * 20);
                        }
                        item = null;
                        // The upgradeTome achievement is granted when the recipe's output is a
                        // force tome.
                        if (trans.getOutput().field_77993_c == DartItem.forceTome.field_77779_bT)
                        {
                            DartPluginAchievements.addToPlayer("upgradeTome", player);
                        }
                        return stack;
                    }
                }
                newPosX += xIncr;
                newPosY += yIncr;
                newPosZ += zIncr;
            }
            // Ender rods stop here, so they never convert the block at the march's end.
            if (upgrades.func_74764_b("Ender"))
            {
                return stack;
            }
            // The final march point is floored and its block id tested against three blocks. Each
            // match calls func_77972_a, and hasChange triggers one shared FX packet and sound.
            int x = (int) Math.floor(newPosX);
            int y = (int) Math.floor(newPosY);
            int z = (int) Math.floor(newPosZ);
            boolean hasChange = false;
            int hitId = world.func_72798_a(x, y, z);
            if (hitId == Block.field_71987_y.field_71990_ca)
            {
                if (Proxies.common.isSimulating(world))
                {
                    // Replaces the block in place with forceSapling, metadata 0 and flag 2.
                    world.func_72832_d(x, y, z, DartBlock.forceSapling.field_71990_ca, 0,2);
                }
                DartPluginAchievements.addToPlayer("transmuteSapling", player);
                stack.func_77972_a(1, player);
                if (!Config.exemptRods)
                {
                    PacketHelper.decreasePlayerMagic(player, 100);
                }
                hasChange = true;
            }
            if (hitId == Block.field_72006_bl.field_71990_ca)
            {
                if (Proxies.common.isSimulating(world))
                {
                	// The block is removed and one Item.field_77754_aU dropped at its coordinates,
                	// costing 250 magic unless rods are exempt.
                	world.func_94571_i(x, y, z);
                    DartUtils.dropItem(new ItemStack(Item.field_77754_aU),world,x,y,z);
                }
                stack.func_77972_a(1, player);
                if (!Config.exemptRods)
                {
                    PacketHelper.decreasePlayerMagic(player, 250);
                }
                hasChange = true;
            }
            if (hitId == Block.field_72067_ar.field_71990_ca)
            {
                // This block converts only for a player whose field_71092_bJ matches one fixed
                // name ignoring case, and it costs no magic.
                if (player.field_71092_bJ != null && player.field_71092_bJ.equalsIgnoreCase("sampleplayer"))
                {
                    if (Proxies.common.isSimulating(world))
                    {
                    	world.func_94571_i(x, y, z);
                        DartUtils.dropItem(new ItemStack(Block.field_72067_ar),world,x,y,z);
                    }
                    stack.func_77972_a(1, player);
                    hasChange = true;
                }
            }
            if (hasChange && Proxies.common.isSimulating(world))
            {
                // FX is sent once even if several checks matched, to clients within 30 of the
                // block in the player's dimension.
                PacketDispatcher.sendPacketToAllAround(x, y, z, 30D, player.field_71093_bK, new FXPacket(DartPacket.FX_DISNEY2, x, y, z).getPacket());
                world.func_72956_a(player, "dartcraft:magic", 1.0F, DartUtils.randomPitch());
            }
            return stack;
        }
        return stack;
    }

    /**
     * Shared feedback for item conversions: plays the magic sound at the entity and sends
     * FX_DISNEY3 to clients within 30 of it in its dimension. It only reads the entity, so callers
     * may invoke it before or after removal.
     */
    private void itemChange(EntityItem item)
    {
        item.field_70170_p.func_72956_a(item, "dartcraft:magic", 1.0F, DartUtils.randomPitch());
        PacketDispatcher.sendPacketToAllAround(item.field_70165_t, item.field_70163_u, item.field_70161_v, 30D, item.field_71093_bK, new FXPacket(DartPacket.FX_DISNEY3, item.field_70165_t, item.field_70163_u, item.field_70161_v).getPacket());
    }

    @Override
    @SideOnly(Side.CLIENT)
    public EnumRarity func_77613_e(ItemStack stack)
    {
        // Reads the upgrades compound directly rather than through UpgradeHelper. Ender or Camo
        // gives epic; Healing, Wing or Sight gives rare; anything else, including Speed and Heat,
        // gives uncommon.
        if (stack.func_77942_o() && stack.func_77978_p().func_74764_b("upgrades"))
        {
            NBTTagCompound upgrades = stack.func_77978_p().func_74775_l("upgrades");
            if (upgrades.func_74764_b("Ender") || upgrades.func_74764_b("Camo"))
            {
                return EnumRarity.epic;
            }
            if (upgrades.func_74764_b("Healing") || upgrades.func_74764_b("Wing") || upgrades.func_74764_b("Sight"))
            {
                return EnumRarity.rare;
            }
        }
        return EnumRarity.uncommon;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public boolean func_77623_v()
    {
        // Returns true, while getIcon below receives a pass argument it doesn't use.
        return true;
    }

    @Override
    public Icon getIcon(ItemStack stack, int pass)
    {
        // Chooses among the four icons registered in func_94581_a: index 1 for Wing, Healing,
        // Speed or Sight, 2 for Heat, 3 for Ender or Camo, tested in that order. Otherwise it
        // returns the default, which that method sets to index 0.
        if (stack.func_77942_o())
        {
            NBTTagCompound upgrades = stack.func_77978_p().func_74775_l("upgrades");
            if (upgrades != null)
            {
                if (upgrades.func_74764_b("Wing") || upgrades.func_74764_b("Healing") || upgrades.func_74764_b("Speed") || upgrades.func_74764_b("Sight"))
                {
                    return IconDirectory.rods[1];
                }
                if (upgrades.func_74764_b("Heat"))
                {
                    return IconDirectory.rods[2];
                }
                if (upgrades.func_74764_b("Ender") || upgrades.func_74764_b("Camo"))
                {
                    return IconDirectory.rods[3];
                }
            }
        }
        return field_77791_bV;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_94581_a(IconRegister reggie)
    {
        // Fills the shared IconDirectory.rods slots 0 to 3 from forceRod0 to forceRod3, which
        // getIcon reads, and also stores the dummy and noSlot icons in IconDirectory.
        for (int i = 0; i < 4; i++)
        {
            IconDirectory.rods[i] = reggie.func_94245_a("Dartcraft:forceRod" + i);
        }
        this.field_77791_bV = IconDirectory.rods[0];
        IconDirectory.dummy = reggie.func_94245_a("Dartcraft:dummy");
        IconDirectory.noSlot = reggie.func_94245_a("Dartcraft:noSlot");
    }

    @Override
    public ItemStack itemReturned()
    {
        // Returns a fresh force shard stack on each call.
        return new ItemStack(DartItem.forceShard);
    }

    @Override
    public int[] validUpgrades()
    {
        // Lists the IDs of the same six upgrades that func_77659_a and amountUsedBase act on.
        return new int[]{ForceUpgradeManager.SPEED.getID(),ForceUpgradeManager.HEALING.getID(),ForceUpgradeManager.HEAT.getID(),ForceUpgradeManager.ENDER.getID(),ForceUpgradeManager.CAMO.getID(),ForceUpgradeManager.SIGHT.getID()};
    }

    @Override
    public boolean attemptRepair(ItemStack stack)
    {
        return ForceConsumerUtils.attemptRepair(stack);
    }

    @Override
    public int getStored(ItemStack stack)
    {
        // Read by the tooltip, which hides the force line when this returns 0.
        return ForceConsumerUtils.getStoredForce(stack);
    }

    @Override
    public int getMaxStored(ItemStack stack)
    {
        // A fixed cap of 10000 force, whatever the upgrades.
        return 10000;
    }

    @Override
    public int amountUsedBase(ItemStack stack)
    {
    	// Cost is 25, plus 75 for Healing or Ender, plus 25 for any of Heat, Sight, Camo or Speed.
    	// The two additions can stack: a plain rod costs 25, a Speed rod 50, a Healing rod 100,
    	// and one with both Healing and Speed 125.
    	NBTTagCompound upgrades = UpgradeHelper.getUpgradeCompound(stack);
    	int base = 25;
    	if(upgrades.func_74764_b("Healing") || upgrades.func_74764_b("Ender"))
    		base+=75;
    	if(upgrades.func_74764_b("Heat") || upgrades.func_74764_b("Sight") || upgrades.func_74764_b("Camo") || upgrades.func_74764_b("Speed"))
    		base+=25;

        return base;
    }

    @Override
    public boolean useForce(ItemStack stack, int amount, boolean use)
    {
        // getContainerItemStack calls this with use set to false first and true second, spending
        // only after the first call succeeds.
        return ForceConsumerUtils.useForce(stack, amount, use);
    }
}
