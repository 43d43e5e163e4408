/*
 * Implements a force-consuming hammer whose stack stays behind as a container item when used as an
 * ingredient. Each time that happens it pays amountUsedBase from stored force, and if the force is
 * short it takes one point of damage instead. On the simulating side each inventory tick makes
 * sure the tag, the consumer contents and a random ID exist. Storage, payment and repair are
 * delegated to ForceConsumerUtils.
 */
package bluedart.item.tool;

import bluedart.api.IForceConsumer;
import bluedart.core.utils.ForceConsumerUtils;
import bluedart.core.utils.upgrades.UpgradeHelper;
import bluedart.item.DartItem;
import bluedart.proxy.Proxies;
import bluedart.proxy.ProxyCommon;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class ItemDartHammer extends DartItem implements IForceConsumer {

    public ItemDartHammer(int id) {
	super(id);

	this.setUnlocalizedName("forceHammer");
	this.func_77625_d(1);
	this.func_77656_e(160);
	this.func_77627_a(false);
	this.setNoRepair();
	this.func_77642_a(this);

    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean flag) {
	if (stack != null) {
	    int stored = this.getStored(stack);

	    if (stored > 0) {
		list.add("\u00a7eForce: " + stored);
	    }
	    // func_77960_j rises by one each time getContainerItemStack cannot pay, so this figure
	    // drops only on those uses.
	    list.add("Uses left: " + (stack.func_77958_k() - stack.func_77960_j()));
	}
    }

    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean held) {
	if (stack != null && Proxies.common.isSimulating(world)) {
	    if (!stack.func_77942_o()) {
		stack.func_77982_d(new NBTTagCompound());
	    }

	    if (!stack.func_77978_p().func_74764_b("consumerContents")) {
		ForceConsumerUtils.initializeForceConsumer(stack);
	    }

	    if (!stack.func_77978_p().func_74764_b("ID")) {
		stack.func_77978_p().func_74768_a("ID", ProxyCommon.rand.nextInt());
	    }
	}

    }


    @Override
    public boolean func_77630_h(ItemStack stack) {
	return false;
    }


    @Override
    public ItemStack getContainerItemStack(ItemStack stack) {
	// The first call with false only tests the balance; the real spend happens in the second call.
	// Example: with no upgrades the cost is 25, so 20 stored force means one point of damage
	// instead.
	if (!ForceConsumerUtils.useForce(stack, amountUsedBase(stack), false)) {
	    stack.func_77964_b(stack.func_77960_j() + 1);
	} else {
	    ForceConsumerUtils.useForce(stack, amountUsedBase(stack), true);
	}
	return stack;
    }

    @Override
    public boolean attemptRepair(ItemStack stack) {
	return ForceConsumerUtils.attemptRepair(stack);
    }

    @Override
    public int getStored(ItemStack stack) {
	return ForceConsumerUtils.getStoredForce(stack);
    }

    @Override
    public int getMaxStored(ItemStack stack) {

	// Fixed cap for every stack, regardless of upgrades.
	return 10000;
    }

    @Override
    public int amountUsedBase(ItemStack stack) {
	NBTTagCompound upgrades = UpgradeHelper.getUpgradeCompound(stack);
	int base = 25;

	// Each group adds its bonus once however many of its keys are present. Example: Healing plus
	// Speed gives 25 + 75 + 25 = 125, while Healing plus Ender gives 100.
	if (upgrades.func_74764_b("Healing") || upgrades.func_74764_b("Ender")) {
	    base += 75;
	}
	if (upgrades.func_74764_b("Heat") || upgrades.func_74764_b("Sight") || upgrades.func_74764_b("Camo") || upgrades.func_74764_b("Speed")) {
	    base += 25;
	}

	return base;
    }

    @Override
    public boolean useForce(ItemStack stack, int amount, boolean use) {

	return ForceConsumerUtils.useForce(stack, amount, use);
    }

}
