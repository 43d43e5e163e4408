/*
 * Runs on player ticks and, once every MAX_TIMEOUT end-of-tick calls, sweeps the player's main
 * inventory and armor arrays. Stacks whose item implements IForceConsumer get consumer data
 * initialized if it is missing, then a repair attempt. IForceUpgradable stacks that carry a tag
 * get their "ench" list rebuilt from their upgrades when Config.normalizeEnchants is set. In the
 * main inventory only, one block's stacks also get their damage value realigned with an entity
 * name stored in their tag, and no sweep happens while a ContainerConsumer is open.
 */
package bluedart.handlers.ticker;

import bluedart.DartCraft;
import bluedart.api.IForceConsumer;
import bluedart.api.upgrades.IForceUpgradable;
import bluedart.core.Config;
import bluedart.core.utils.ForceConsumerUtils;
import bluedart.core.utils.inventory.EnchantUtils;
import bluedart.core.utils.upgrades.UpgradeHelper;
import bluedart.gui.ContainerConsumer;

import cpw.mods.fml.common.ITickHandler;
import cpw.mods.fml.common.TickType;

import java.util.EnumSet;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagList;

public class ForceConsumerHandler implements ITickHandler
{
    /**
     * Counts tickEnd calls since the last sweep; this one counter is shared by every call,
     * whatever player tickData carries.
     */
    private int timeOut;
    public static final int MAX_TIMEOUT = 100;
    
    public ForceConsumerHandler()
    {
    }
    
    public void tickStart(final EnumSet<TickType> type, final Object... tickData)
    {
    }
    
    public void tickEnd(final EnumSet<TickType> type, final Object... tickData)
    {
        // With MAX_TIMEOUT at 100, calls 1 through 99 return early and the 100th resets the
        // counter and sweeps.
        ++this.timeOut;
        if (this.timeOut < MAX_TIMEOUT)
        {
            return;
        }
        // The counter is reset before the player check, so a call that carries no player still
        // uses up the sweep slot.
        this.timeOut = 0;
        EntityPlayer player = null;
        if (tickData == null || tickData.length <= 0 || tickData[0] == null || !(tickData[0] instanceof EntityPlayer))
        {
            return;
        }
        player = (EntityPlayer)tickData[0];
        // When the open container is a ContainerConsumer the sweep is skipped, and the next try
        // comes another MAX_TIMEOUT calls later.
        if (player.field_71070_bA != null && player.field_71070_bA instanceof ContainerConsumer)
        {
            return;
        }
        for (int i = 0; i < player.field_71071_by.field_70462_a.length; ++i)
        {
            final ItemStack invStack = player.field_71071_by.field_70462_a[i];
            if (invStack != null && invStack.func_77973_b() instanceof IForceConsumer)
            {
                // Initialization runs when the stack has no tag or its tag lacks
                // "consumerContents", and it happens before attemptRepair is called.
                if (!invStack.func_77942_o() || !invStack.func_77978_p().func_74764_b("consumerContents"))
                {
                    ForceConsumerUtils.initializeForceConsumer(invStack);
                }
                final IForceConsumer consumer = (IForceConsumer)invStack.func_77973_b();
                consumer.attemptRepair(invStack);
            }
            // A stack can pass both checks; enchant normalization then runs after the repair
            // attempt.
            if (invStack != null && invStack.func_77973_b() instanceof IForceUpgradable && invStack.func_77942_o())
            {
                this.normalizeEnchants(invStack);
            }
            // Only the main inventory gets this check; the armor loop below repeats the first two
            // checks but not this one.
            if (invStack != null && invStack.field_77993_c == Block.field_72065_as.field_71990_ca && invStack.func_77942_o())
            {
                try
                {
                    // Reads "entityName" from the "DartCraft" sub-compound; the log message below
                    // calls such a stack a broken MobSpawner.
                    final String name = invStack.func_77978_p().func_74775_l("DartCraft").func_74779_i("entityName");
                    if (name != null)
                    {
                        // The name is looked up in EntityList.field_75625_b and that result is
                        // used as the key into field_75624_e; an unknown name leaves a null that
                        // fails on unboxing, and the empty catch swallows it.
                        final int id = (Integer) EntityList.field_75624_e.get(EntityList.field_75625_b.get(name));
                        // The damage is rewritten only when the id is positive and differs, e.g. a
                        // stored id of 50 on a stack with damage 0 becomes damage 50.
                        if (id > 0 && invStack.func_77960_j() != id)
                        {
                            DartCraft.dartLog.info("Fixing broken MobSpawner in " + player.field_71092_bJ + "'s inventory.");
                            invStack.func_77964_b(id);
                        }
                    }
                }
                catch (Exception ex) {}
            }
        }
        for (int i = 0; i < player.field_71071_by.field_70460_b.length; ++i)
        {
            final ItemStack invStack = player.field_71071_by.field_70460_b[i];
            if (invStack != null && invStack.func_77973_b() instanceof IForceConsumer)
            {
                if (!invStack.func_77942_o() || !invStack.func_77978_p().func_74764_b("consumerContents"))
                {
                    ForceConsumerUtils.initializeForceConsumer(invStack);
                }
                final IForceConsumer consumer = (IForceConsumer)invStack.func_77973_b();
                consumer.attemptRepair(invStack);
            }
            if (invStack != null && invStack.func_77973_b() instanceof IForceUpgradable && invStack.func_77942_o())
            {
                this.normalizeEnchants(invStack);
            }
        }
    }
    
    private void normalizeEnchants(final ItemStack stack)
    {
        // With Config.normalizeEnchants off the method does nothing.
        if (!Config.normalizeEnchants)
        {
            return;
        }
        try
        {
            if (stack.func_77978_p().func_74764_b("upgrades"))
            {
                if (stack.func_77978_p().func_74764_b("ench"))
                {
                    final NBTTagList enchList = stack.func_77978_p().func_74761_m("ench");
                    // The list is rebuilt by EnchantUtils.getRealEnchants from the upgrade
                    // compound and replaces "ench" only when it differs; a stack without both
                    // "upgrades" and "ench" keys is left untouched.
                    final NBTTagList normal = EnchantUtils.getRealEnchants(stack, UpgradeHelper.getUpgradeCompound(stack));
                    if (!enchList.equals(normal))
                    {
                        stack.func_77978_p().func_74782_a("ench", normal);
                    }
                }
            }
        }
        catch (Exception ex) {}
    }
    
    public EnumSet<TickType> ticks()
    {
        // Registering for TickType.PLAYER is what makes tickData[0] the player that tickEnd checks
        // for.
        return EnumSet.of(TickType.PLAYER);
    }
    
    public String getLabel()
    {
        return "ForceConsumerHandler";
    }
}
