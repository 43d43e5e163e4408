/*
 * Applies client-side movement effects to the local player once per living update, in a fixed
 * order: freeze, step height, wing jumps, skating, then ground speed. The fields keep state across
 * ticks on the single handler: jumpTime and doubleJump track air jumps, frozenTick and lastFreeze
 * count a freeze and its cooldown, prevStep holds the step height to restore, and timeout
 * throttles location packets. A freeze returns early, so no other effect runs while frozen. Magic
 * is read once, and the local copy is refreshed or reduced after spending.
 */
package bluedart.handlers.entity;

import bluedart.core.Config;
import bluedart.core.network.DartPacket;
import bluedart.core.network.FXPacket;
import bluedart.core.network.PacketLocation;
import bluedart.core.plugin.DartPluginSkatables;
import bluedart.core.utils.MagicUtils;
import bluedart.core.utils.upgrades.SocketHelper;
import bluedart.core.utils.upgrades.UpgradeHelper;
import bluedart.proxy.Proxies;

import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.MathHelper;
import net.minecraftforge.event.ForgeSubscribe;
import net.minecraftforge.event.entity.living.LivingEvent;

@SideOnly(Side.CLIENT)
public class SpeedHandler
{
	/**
	 * Step height used while speed is active; comparing against this exact value is how the code
	 * recognises its own boost.
	 */
	private static final float dartStep = 1.0102564F;
	private static final double skateLimit = 0.9D;

	private float prevStep;
	private float prevHeight;
	/**
	 * Counts down each tick; the skating location packet goes out only at zero and then resets it
	 * to 5.
	 */
	private int timeout;

	private int jumpTime;
	private boolean doubleJump;

	private boolean skating;

	private int frozenTick;
	/**
	 * Set to -100 when a freeze ends and raised by one per unfrozen tick; a new freeze loads
	 * frozenTick only once it is back at zero or above.
	 */
	private int lastFreeze;

	@ForgeSubscribe
	public void playerUpdate(LivingEvent.LivingUpdateEvent event)
	{
		//Server side stuff...
		if(Proxies.common.isSimulating(event.entity.field_70170_p))
			return;

		//Living entity, pay attention
		if(event.entityLiving != null && event.entityLiving instanceof EntityPlayer)
		{
			//Confirm entity is client player
			Minecraft mc = Proxies.common.getClientInstance();
			// Usernames are compared so only the local client player is affected.
			if(mc.field_71439_g != null && mc.field_71439_g.field_71092_bJ != null && mc.field_71439_g.field_71092_bJ.equals(((EntityPlayer)event.entityLiving).field_71092_bJ))
			{
				//Basic variables
				EntityPlayer player = (EntityPlayer)event.entityLiving;
				PotionEffect speedPotion = player.func_70660_b(Potion.field_76424_c);
				if(timeout > 0)
					timeout--;

				//Abilities
				int fly = SocketHelper.getUpgradeAmount(player, "Wing")[0];
				int speed = SocketHelper.getUpgradeAmount(player, "Speed")[0];
				SocketHelper.canPlayerFly(player, true);
				SocketHelper.canPlayerFly(player, false);

				//Magic
				boolean hasMagic = !MagicUtils.isMagicDepleted(player);
				NBTTagCompound dartTag = UpgradeHelper.getDartData(player);

				//Freeze code
				if(dartTag.func_74764_b("frozen") && dartTag.func_74762_e("frozen") > 0)
				{
					// A freeze tag seen during cooldown loads nothing, so frozenTick drops below
					// zero and the tag is cleared at once, restarting the cooldown.
					if(frozenTick <= 0 && dartTag.func_74762_e("frozen") > 0 && lastFreeze >= 0)
						frozenTick = dartTag.func_74762_e("frozen");
					if(frozenTick > 0)
					{
						player.func_70016_h(0D, 0D, 0D);
						// The stored position is restored only if all three coordinates are
						// nonzero; otherwise only motion is stopped.
						if(dartTag.func_74769_h("frozenX") != 0D && dartTag.func_74769_h("frozenY") != 0D && dartTag.func_74769_h("frozenZ") != 0D)
							player.func_70107_b(dartTag.func_74769_h("frozenX"), dartTag.func_74769_h("frozenY"), dartTag.func_74769_h("frozenZ"));
					}
					frozenTick--;
					if(frozenTick <= 0)
					{
						frozenTick = 0;
						dartTag.func_82580_o("frozen");
						dartTag.func_82580_o("frozenX");
						dartTag.func_82580_o("frozenY");
						dartTag.func_82580_o("frozenZ");
						lastFreeze = -100;
					}
					return;
				} else if(lastFreeze < 0)
					lastFreeze++;

				//Basic speed calculations
				int magic = MagicUtils.getPlayerMagic(player);
				if((speedPotion != null || (speed > 0 && hasMagic)) && !player.func_70093_af())
				{
					// Step height is raised only when it is below dartStep, so larger step heights
					// are left untouched.
					if(player.field_70138_W != dartStep && player.field_70138_W < dartStep)
					{
						prevStep = player.field_70138_W;
						player.field_70138_W = dartStep;
					}
				} else if(player.field_70138_W == dartStep)
					player.field_70138_W = prevStep;

				//Flying
				if(fly > 0)
				{
					//Calculate the max jump time given the player's current wing level
					int effectiveJumpTime = Config.jumpTime + (int)Math.abs(fly - 4);

					//Main jumping functionality
					if(Proxies.common.isSpaceDown() && Proxies.common.getClientInstance().field_71462_r == null && jumpTime < effectiveJumpTime && magic >= (10 * fly) && !player.func_70093_af())
					{
						double bonus = (doubleJump ? 0.025D : 0D) * fly;
						// Lift shrinks as jumpTime grows; with fly 2 and effectiveJumpTime 9, tick
						// 0 adds 0.04/(1/10)=0.4 and tick 4 adds 0.04/(5/10)=0.08.
						if(jumpTime + 1 != 0)
							bonus += (0.02D * fly) / ((double)(jumpTime + 1) / (double)(effectiveJumpTime + 1));
						// The first tick of a double jump zeroes vertical motion so the second
						// jump starts from rest.
						if(jumpTime == 0 && doubleJump)
						{
							player.field_70181_x = 0D;
							magic -= 100;
							if(!player.func_70115_ae())
								PacketDispatcher.sendPacketToServer(new FXPacket(8, player.field_70165_t, player.field_70163_u, player.field_70161_v).getPacket());
						}
						// When riding, the mount is lifted as well.
						if(player.func_70115_ae())
							player.field_70154_o.field_70181_x += bonus;
						player.field_70181_x += bonus;
						jumpTime++;
					}
					if(!Proxies.common.isSpaceDown() && !player.field_70122_E)
					{
						// Releasing space in the air arms the double jump once; releasing again
						// during it ends it by maxing jumpTime.
						if(!doubleJump)
						{
							doubleJump = true;
							jumpTime = 0;
						} else if(jumpTime > 0)
							jumpTime = effectiveJumpTime;
					}

					if(player.field_70122_E)
					{
						doubleJump = false;
						jumpTime = 0;
					}
				}

				// blockBelow is two blocks under the player's truncated y, blockID is at that y.
				int blockBelow = player.field_70170_p.func_72798_a(MathHelper.func_76128_c(player.field_70165_t), (int)player.field_70163_u - 2, MathHelper.func_76128_c(player.field_70161_v));
				int blockID = player.field_70170_p.func_72798_a(MathHelper.func_76128_c(player.field_70165_t), (int)player.field_70163_u, MathHelper.func_76128_c(player.field_70161_v));

				//Player is sliding!
				if((speedPotion != null || (speed > 0 && magic >= 10)) && (Math.abs(player.field_70159_w) > 0.15D || Math.abs(player.field_70179_y) > 0.15D) && !player.func_70090_H())
				{
					// Skating needs a skatable block below but not at the player's own level.
					if(DartPluginSkatables.isSkatable(blockBelow) && !DartPluginSkatables.isSkatable(blockID))
					{
						skating = true;
						if(player.field_70143_R > 0)
						{
							player.field_70143_R = 0;
							PacketDispatcher.sendPacketToServer(new DartPacket(10).getPacket());
						}
						player.field_70181_x = 0D;
						// Vertical motion is zeroed and y snapped to its whole block plus 0.7,
						// holding the player above the surface.
						player.func_70107_b(player.field_70165_t, (int) player.field_70163_u + 0.7D, player.field_70161_v);
						// Horizontal motion grows by 5% each tick, then is clamped to ±0.9.
						player.func_70024_g(0.05D * player.field_70159_w, 0D, 0.05D * player.field_70179_y);
						if(player.field_70159_w > skateLimit)
							player.field_70159_w = skateLimit;
						if(player.field_70159_w < -skateLimit)
							player.field_70159_w = -skateLimit;
						if(player.field_70179_y > skateLimit)
							player.field_70179_y = skateLimit;
						if(player.field_70179_y < -skateLimit)
							player.field_70179_y = -skateLimit;
						if(timeout <= 0)
						{
							PacketDispatcher.sendPacketToServer(new PacketLocation(43, player.field_71093_bK, player.field_70165_t, player.field_70163_u - 1.5D, player.field_70161_v).getPacket());
							timeout = 5;
						}
						// Skating costs 10 magic per tick only when powered by the Speed upgrade
						// rather than the potion.
						if(speed > 0 && speedPotion == null)
						{
							MagicUtils.decrPlayerMagic(player, 10);
							magic = MagicUtils.getPlayerMagic(player);
						}
					}
				} else
					skating = false;

				// Ground boost needs the player on the ground, not sneaking, moving faster than
				// 0.08, not skating, clear of skatable blocks, and sprinting when
				// Config.sprintSpeed is set.
				if(player.field_70122_E && speed > 0 && hasMagic && !player.func_70093_af() && (Math.abs(player.field_70159_w) > 0.08D || Math.abs(player.field_70179_y) > 0.08D) && !skating && !DartPluginSkatables.isSkatable(blockID) && !DartPluginSkatables.isSkatable(blockBelow) && (!Config.sprintSpeed || player.func_70051_ag()))
				{ 
					// With speed 2, the cap is 0.55 and the multiplier 1.2: motion 0.3 becomes
					// 0.36, while 0.5 becomes 0.6 and is clamped to 0.55.
					float moveSpeed = 0.25F + (speed * 0.15F);
					double step = 1D + (double)(speed * 0.1F);
					double speedX = player.field_70159_w * step;
					double speedZ = player.field_70179_y * step;
					if(speedX > moveSpeed)
						speedX = moveSpeed;
					if(speedX < -moveSpeed)
						speedX = -moveSpeed;
					if(speedZ > moveSpeed)
						speedZ = moveSpeed;
					if(speedZ < -moveSpeed)
						speedZ = -moveSpeed;
					if(!player.func_70090_H())
						player.func_70016_h(speedX, player.field_70181_x, speedZ);
					if(Config.speedMagic && speedPotion == null)
					{
						MagicUtils.decrPlayerMagic(player, 5);
						magic = MagicUtils.getPlayerMagic(player);
					}
				}
			}
		}
	}
}
