/*
 * Reacts to each living-hurt event on the simulating side and picks handlers by the class of the
 * damage source. Punish damage makes a player drop random inventory stacks that are not in the
 * immutables list; any other living victim is flagged "baned" and drops the stack from one random
 * equipment slot. Ender damage teleports the victim and sends sound and effect data for both the
 * old and new position. Holy damage either cancels itself by healing the victim or lets the hit
 * through, and always plays a cure sound and effect. loadImmutables has to run before punish
 * damage can spare any items.
 */
package bluedart.handlers.entity;

import bluedart.core.Config;
import bluedart.core.damage.EnderDamage;
import bluedart.core.damage.HolyDamage;
import bluedart.core.damage.PunishDamage;
import bluedart.core.network.FXEnderPacket;
import bluedart.core.network.PacketHelper;
import bluedart.core.utils.DartUtils;
import bluedart.core.utils.upgrades.UpgradeHelper;
import bluedart.entity.EntityEnderTot;
import bluedart.item.DartItem;
import bluedart.proxy.Proxies;

import cpw.mods.fml.common.network.PacketDispatcher;

import java.util.ArrayList;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntitySkeleton;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.event.ForgeSubscribe;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public class DamageHandler {
	// Items that punish damage never knocks out of a player's inventory.
	public static ArrayList<ItemStack> immutables = new ArrayList<ItemStack>();
	
	/**
	 * Passed to DartUtils.teleportEntity as the horizontal and vertical reach of an ender
	 * teleport.
	 */
	private final float teleportRange = 32;
	private final float teleportHeight = 32;
	
	/**
	 * Each call appends again, so calling it twice stores duplicates; isImmutable only checks
	 * membership, so its answer is unchanged.
	 */
	public static void loadImmutables()
	{
		immutables.add(new ItemStack(DartItem.forceCap));
		immutables.add(new ItemStack(DartItem.forceTunic));
		immutables.add(new ItemStack(DartItem.forcePants));
		immutables.add(new ItemStack(DartItem.forceBoots));	
		immutables.add(new ItemStack(DartItem.forceBelt));
		immutables.add(new ItemStack(DartItem.magnetGlove));
	}
	
	private static boolean isImmutable(ItemStack stack)
	{
		if(stack == null)
			return false;
		
		if(immutables != null && immutables.size() > 0)
		{
			for(ItemStack check: immutables)
			{
				// Only field_77993_c is compared, so a stack that differs from an entry in any
				// other field still counts as immutable.
				if(check != null && check.field_77993_c == stack.field_77993_c)
					return true;
			}
		}
		return false;
	}
	
	@ForgeSubscribe
	public void hurtEvent(LivingHurtEvent event) {
		// Returning here keeps all three handlers from running on the non-simulating side.
		if(event.entityLiving == null || event.source == null || !Proxies.common.isSimulating(event.entityLiving.field_70170_p))
			return;
		// These are separate ifs, so a source that is an instance of more than one damage class
		// runs every matching handler, in the order punish, ender, holy.
		if (event.source != null && event.source instanceof PunishDamage)
			handlePunish(event);
		if (event.source != null && event.source instanceof EnderDamage)
			handleEnder(event);
		if (event.source != null && event.source instanceof HolyDamage)
			handleHoly(event);
	}

	private void handlePunish(LivingHurtEvent event) {
		if (event.entityLiving instanceof EntityPlayer) {
			EntityPlayer player = (EntityPlayer) event.entityLiving;
			ArrayList<Integer> occupiedSlots = new ArrayList<Integer>();
			for(int i = 0; i < player.field_71071_by.func_70302_i_(); i++)
			{					
				ItemStack tempStack = player.field_71071_by.func_70301_a(i);
				if (tempStack != null && !isImmutable(tempStack))
					occupiedSlots.add(new Integer(i));
			}
			// Half the damage, truncated, with a floor of one: 7.0 damage removes 3 stacks, and
			// 1.5 gives 0, which becomes 1.
			int remove = (int)(event.ammount / 2);
			if(remove <= 0)
				remove = 1;
			
			if (occupiedSlots.size() > 0) {
				// Every pass draws from the same list without removing the slot it picked, so
				// fewer than remove distinct slots may be emptied.
				for(int i = 0; i < remove; i++)
				{
					int slot = occupiedSlots.get(Proxies.common.rand.nextInt(occupiedSlots.size()));
					// The stack is dropped before the slot is cleared; clearing first would lose
					// the stack.
					player.func_71019_a(player.field_71071_by.func_70301_a(slot), true);
					player.field_71071_by.func_70299_a(slot, null);
				}
			}
		} else {
			EntityLivingBase victim = event.entityLiving;
			// The flag is set before the skeleton check, so skeletons are still marked but keep
			// their equipment.
			NBTTagCompound dartTag = UpgradeHelper.getDartData(victim);
			dartTag.func_74757_a("baned", true);
			if(victim instanceof EntityEnderTot){
				EntityEnderTot tot = (EntityEnderTot)victim;
				tot.setBaned();
			}
			if(victim instanceof EntitySkeleton)
				return;
			
			ArrayList<Integer> occupiedSlots = new ArrayList<Integer>();
			for(int i = 0; i < 5; i++)
			{
				if(victim.func_71124_b(i) != null)
					occupiedSlots.add(new Integer(i));
			}
			
			if(occupiedSlots.size() > 0)
			{
				int slot = occupiedSlots.get(Proxies.common.rand.nextInt(occupiedSlots.size()));
				// The copy is taken before the slot is set to null, so the dropped item outlives
				// the cleared slot.
				ItemStack buffer = victim.func_71124_b(slot).func_77946_l();
				
				victim.func_70062_b(slot, null);
				
				if(victim instanceof EntityLiving)
				{
					((EntityLiving)victim).func_98053_h(false);
				}
				victim.func_70099_a(buffer, victim.field_70131_O);
			}
		}
	}

	private void handleEnder(LivingHurtEvent event) {
		EntityLivingBase victim = event.entityLiving;
		// A player teleports only when the server check and Config.enderArrowsEnabled both pass.
		// Every victim also needs field_70128_L to be false.
		boolean shouldTeleport = victim instanceof EntityPlayer ? ((MinecraftServer.func_71276_C().func_71219_W() && Config.enderArrowsEnabled) && !victim.field_70128_L) : !victim.field_70128_L;
		if (shouldTeleport){
			// The old position is saved so the sound and the packet can mark where the victim left
			// from.
			double prevX = victim.field_70165_t;
			double prevY = victim.field_70163_u;
			double prevZ = victim.field_70161_v;
			DartUtils.teleportEntity(victim, teleportRange, teleportHeight);
			victim.field_70170_p.func_72908_a(prevX, prevY, prevZ, "mob.endermen.portal", 2.0F, DartUtils.randomPitch());
			victim.field_70170_p.func_72956_a(victim, "mob.endermen.portal", 2.0F, DartUtils.randomPitch());
			PacketDispatcher.sendPacketToAllAround(victim.field_70165_t, victim.field_70163_u, victim.field_70161_v, 30, victim.field_71093_bK, 
					new FXEnderPacket(victim.field_70165_t, victim.field_70163_u, victim.field_70161_v, prevX, prevY, prevZ, 128).getPacket());
		}
	}	
	
	private void handleHoly(LivingHurtEvent event)
	{
		EntityLivingBase victim = event.entityLiving;
		if(!victim.func_70662_br())
		{
			// The victim is healed by the damage and the damage is set to zero, so the hit changes
			// nothing. For example, health 10 with 4 damage becomes 14, then takes 0.
			event.entityLiving.func_70606_j(event.entityLiving.func_110143_aJ() + event.ammount);
			event.ammount = 0;
		}
		// The sound and effect play whether or not the damage was cancelled above.
		event.entityLiving.field_70170_p.func_72956_a(event.entityLiving, "dartcraft:cure", 1.0F, DartUtils.randomPitch());
		PacketHelper.sendCureFXToClients(victim, 32);
	}
}
