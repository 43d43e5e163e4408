/*
 * Applies upgrade and status effects to living entities through Forge event callbacks, keeping all
 * per-entity state in the NBT compound that UpgradeHelper.getDartData returns. attackEvent writes
 * "baned" and "bleed" into the victim's compound, and livingUpdate reads them every update to deal
 * bleed damage and keep baned mobs harmless, while handleTeleport cancels teleports of baned
 * endermen. For players, livingUpdate counts down timer tags that other handlers set, such as
 * "combatTime" from hurtEvent, and on the client it runs flight, floating and magic regeneration.
 * breakSpeed stores "breakingMeta" so breakBlock can check the punch blacklist, and
 * handlePlayerSpawn sends config values across when a player joins.
 */
package bluedart.handlers.entity;

import bluedart.api.IBaneable;
import bluedart.client.ticker.MagicMeter;
import bluedart.core.Config;
import bluedart.core.damage.BleedDamage;
import bluedart.core.damage.DartFallDamage;
import bluedart.core.damage.ForceDamage;
import bluedart.core.damage.PunishDamage;
import bluedart.core.network.DartPacket;
import bluedart.core.network.FXPacket;
import bluedart.core.network.PacketHelper;
import bluedart.core.network.PacketInt;
import bluedart.core.network.PacketNBT;
import bluedart.core.plugin.DartPluginPunchBlacklist;
import bluedart.core.reflect.CreeperReflector;
import bluedart.core.reflect.WitchBurner;
import bluedart.core.utils.DartUtils;
import bluedart.core.utils.MagicUtils;
import bluedart.core.utils.upgrades.SocketHelper;
import bluedart.core.utils.upgrades.UpgradeHelper;
import bluedart.entity.EntityDartArrow;
import bluedart.entity.EntityEnderTot;
import bluedart.item.tool.ItemForceSword;
import bluedart.item.tool.ItemPowerSaw;
import bluedart.proxy.Proxies;

import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.common.network.Player;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntityCreeper;
import net.minecraft.entity.monster.EntityEnderman;
import net.minecraft.entity.monster.EntitySpider;
import net.minecraft.entity.monster.EntityWitch;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraftforge.event.Event;
import net.minecraftforge.event.ForgeSubscribe;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.living.EnderTeleportEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class PlayerEventHandler
{
	/**
	 * Counts the client player's updates between flight particle packets; it lives on the handler
	 * instance, so it is shared by every entity this handler sees, but only the client-player
	 * branch touches it.
	 */
	private int particleTime;

	/**
	 * Runs once per entity update on both sides; the bleed step is server-only, the baned effects
	 * and timer countdowns run on both sides, and the magic and flight block runs only for the
	 * local client player.
	 */
	@ForgeSubscribe
	public void livingUpdate(LivingEvent.LivingUpdateEvent e)
	{

		EntityLivingBase entity =  e.entityLiving;
		NBTTagCompound dartTag = UpgradeHelper.getDartData(entity);
		
		// Bleed damage is dealt only where the world is simulating, so each bleed tick is applied
		// once rather than again on the client.
		if(Proxies.common.isSimulating(entity.field_70170_p))
		{
			if(dartTag.func_74762_e("lastBleed") > 0)
			{
				dartTag.func_74768_a("lastBleed", dartTag.func_74762_e("lastBleed") - 1);
			}
			// A tick fires once "lastBleed" has run down, so hits land every BLEED_TIMEOUT
			// updates: set to 10, lowered to 0 over the next ten updates, and fired again in that
			// tenth update. Each tick uses up one point of "bleed", so a stored 4 gives four ticks
			// over about forty updates.
			if(dartTag.func_74762_e("bleed") > 0 && dartTag.func_74762_e("lastBleed") <= 0)
			{
				dartTag.func_74768_a("lastBleed", BLEED_TIMEOUT);
				int damage = 1;
				// An extra point of damage is added when func_70027_ad holds, func_70045_F does
				// not, and the remaining bleed count is odd, so under that condition only every
				// other tick is raised.
				if(entity.func_70027_ad() && !entity.func_70045_F() && dartTag.func_74762_e("bleed") % 2 == 1) damage++;
				entity.func_70097_a(BleedDamage.instance,damage);
				dartTag.func_74768_a("bleed",dartTag.func_74762_e("bleed") - 1);
			}
		}


		// "baned" is set by attackEvent; these checks repeat on every update for as long as the
		// flag stays in the entity's compound, and they are not limited to the server side.
		if(entity instanceof EntityCreeper && dartTag.func_74767_n("baned"))
		{
			EntityCreeper creeper = (EntityCreeper)entity;
			CreeperReflector.neutralizeCreeper(creeper);
		}
		if(entity instanceof EntityWitch && dartTag.func_74767_n("baned"))
		{
			EntityWitch witch = (EntityWitch)entity;
			witch.func_70674_bp();
			witch.func_70062_b(0, null);
			witch.field_70724_aR = 100;
			WitchBurner.burnWitch(witch);
		}
		if(entity instanceof EntitySpider && dartTag.func_74767_n("baned"))
		{
			EntitySpider spider = (EntitySpider) entity;
			spider.field_70724_aR = 100;
			spider.func_70624_b(null);
		}
		if(entity instanceof EntityZombie && dartTag.func_74767_n("baned"))
		{
			EntityZombie zombie = (EntityZombie) entity;
			if(!zombie.func_70631_g_())
			{
				zombie.func_82227_f(true);
				// Only the simulating side plays the sound and sends FX packet 20 to clients
				// within 40 blocks, so the effect is not started twice.
				if(Proxies.common.isSimulating(entity.field_70170_p))
				{
					entity.field_70170_p.func_72956_a(zombie, "dartcraft:magic", 1,DartUtils.randomPitch());
					PacketDispatcher.sendPacketToAllAround(zombie.field_70165_t,zombie.field_70163_u,zombie.field_70161_v, 40, zombie.field_71093_bK, new FXPacket(20,zombie.field_70165_t,zombie.field_70163_u,zombie.field_70161_v).getPacket());
				}
			}
		}

		if(entity instanceof EntityPlayer)
		{
			EntityPlayer player = (EntityPlayer) entity;
			// These timers are set elsewhere, for example "combatTime" in hurtEvent, and are
			// lowered once per update on both sides. A tag holding 1 is removed in this update and
			// a tag holding 5 becomes 4; removing it matters because code such as the magic
			// regeneration below checks whether the tag exists, not its value.
			String[] decrements = { "combatTime","lastTransmute","magicDepleted","lastArrow","magicTimeout","freeMagic","lastPotion"};

			// Count down each timer tag and drop it once it runs out
			for(String decr: decrements)
			{
				if(dartTag.func_74764_b(decr))
				{
					int ticksLeft = dartTag.func_74762_e(decr);
					if(--ticksLeft <= 0)
					{
						dartTag.func_82580_o(decr);
					}
					else dartTag.func_74768_a(decr, ticksLeft);
				}
			}


			// Only index 0 of each upgrade array is used for these three.
			int fly = SocketHelper.getUpgradeAmount(player,"Wing")[0];
			int speed = SocketHelper.getUpgradeAmount(player, "Speed")[0];
			int fire = SocketHelper.getUpgradeAmount(player,"Heat")[0];

			if(fire >= 3)
			{
				player.func_70066_B();
			}

			// Wing and Speed also act on the entity the player rides. With Wing, the mount's
			// field_70143_R is cleared and its field_70181_x is held at no less than -0.25.
			if(player.func_70115_ae() && player.field_70154_o != null)
			{
				if(fly > 0)
				{
					player.field_70154_o.field_70143_R = 0;
					if(player.field_70154_o.field_70181_x <= -0.25) player.field_70154_o.field_70181_x = -0.25;
				}
				if(speed > 0 && player.field_70154_o instanceof EntityLivingBase)
				{
					EntityLivingBase riding = (EntityLivingBase)player.field_70154_o;
					// Worked example with Speed 2: this value becomes 0.065; when grounded,
					// moveSpeed is 0.75, step is 1.22, and each horizontal component is multiplied
					// by 1.22 and then clamped to the range -0.75 to 0.75.
					riding.field_70747_aH = 0.025F + 0.02F  * (float)speed;

					if(riding.field_70122_E)
					{
						float moveSpeed = (0.25F + (float)speed * 0.25F);
						double step = 1.0D + (double)speed * 0.11F; 
						double speedX = player.field_70154_o.field_70159_w * step;
						double speedZ = player.field_70154_o.field_70179_y * step;

						if (speedX > (double)moveSpeed)
						{
							speedX = (double)moveSpeed;
						}

						if (speedX < (double)(-moveSpeed))
						{
							speedX = (double)(-moveSpeed);
						}

						if (speedZ > (double)moveSpeed)
						{
							speedZ = (double)moveSpeed;
						}

						if (speedZ < (double)(-moveSpeed))
						{
							speedZ = (double)(-moveSpeed);
						}

						player.field_70154_o.field_70159_w = speedX;
						player.field_70154_o.field_70179_y = speedZ;
					}
				}
			}

			// maxMagic of -1 means the meter has not been set up yet; the whole magic block runs
			// only on the client and only for the player the client controls.
			if(!Proxies.common.isSimulating(player.field_70170_p) && MagicMeter.maxMagic != -1 && Proxies.common.isClientPlayer(player))
			{
				// Magic is read into a local once, changed by flight start, floating, regeneration
				// and flight drain in that order, and written back once below, so every step sees
				// the earlier steps' changes.
				int magic = MagicUtils.getPlayerMagic(player);
				ItemStack stack = player.func_71045_bC();
				boolean canFly = SocketHelper.canPlayerFly(player,true);
				// Clearing field_70143_R here is mirrored to the server with DartPacket 10.
				if(fly > 0 && magic > 0 && player.field_70143_R > 0)
				{
					player.field_70143_R = 0;
					PacketDispatcher.sendPacketToServer(new DartPacket(10).getPacket());
				}
				if(speed > 0 && magic > 0 )
				{
					player.field_70747_aH = 0.025F + 0.02F  * (float)speed;
				}

				// Starting flight needs an upgrade allowing it, no flight already running, at
				// least 100 magic, sneak or shift held, space held, and mouse button 1 held; the
				// 100 magic is taken at once.
				if(canFly && !dartTag.func_74767_n("isFlying") && magic >= 100 && (player.func_70093_af() || Proxies.common.isShiftDown()) && Proxies.common.isSpaceDown() && Proxies.common.isButtonDown(1))
				{
					magic -= 100;
					DartUtils.performFlight(stack, player.field_70170_p, player);
					dartTag.func_74757_a("isFlying", true);
					// The current value of field_75101_c is saved under "wasFlying" before it is
					// overwritten just below.
					dartTag.func_74757_a("wasFlying",player.field_71075_bZ.field_75101_c);
					player.field_71075_bZ.field_75100_b = true;
					player.field_71075_bZ.field_75101_c = true;
					PacketDispatcher.sendPacketToServer(new DartPacket(22).getPacket());
				}

				boolean canFloat = SocketHelper.canPlayerFly(player,false);
				// Floating is the weaker variant (canPlayerFly with false). It applies while space
				// is held in the air and out of water, and costs 10 magic per update.
				if(canFloat && !player.field_71075_bZ.field_75098_d && !player.field_71075_bZ.field_75100_b && !Proxies.common.isSimulating(player.field_70170_p) &&  !player.field_70122_E && !player.func_70090_H() && Proxies.common.isSpaceDown() && magic > 0)
				{
					if(player.field_70143_R > 0)
					{
						player.field_70143_R = 0;
						PacketDispatcher.sendPacketToServer(new DartPacket(10).getPacket());
					}
					// The fall is slowed by 0.125 per update and then held at -0.25: -0.6 becomes
					// -0.475, while -0.3 becomes -0.175 and is then set to -0.25 by the next line.
					if(player.field_70181_x < -0.25) player.field_70181_x += 0.125;
					if(player.field_70181_x < 0 && player.field_70181_x > -0.25) player.field_70181_x = -0.25;
					magic -= 10;
				}

				int maxMagic = MagicUtils.getMaxPlayerMagic(player);

				// Regeneration is paused while "magicDepleted" or "magicTimeout" still exist, and
				// only adds magic in the states tested on the next line. With fastMagic off,
				// grounded regeneration is 5 per update, so 100 magic takes 20 updates; the total
				// is capped at the maximum.
				if(magic < maxMagic && !dartTag.func_74764_b("magicDepleted") && !dartTag.func_74764_b("magicTimeout"))
				{
					if(player.field_70122_E || player.func_70090_H() || player.func_70617_f_() || player.func_70115_ae())
					{
						magic += Config.fastMagic ? 40 : 5;
					}
					if(magic > maxMagic) magic = maxMagic;
				}
				// Flight costs 10 magic per update; it is taken after regeneration, so a grounded
				// flyer nets -5 per update with fastMagic off.
				if(dartTag.func_74767_n("isFlying") && !player.field_71075_bZ.field_75098_d)
				{
					magic -= 10;
					ItemStack equipped = player.func_71045_bC();
					UpgradeHelper.getUpgradeCompound(equipped);

					// Because magic moves in steps of 10 and 5, this condition is met on some
					// updates only, for example when the total lands on 900; each time, PacketNBT
					// 51 with amount 1 is sent to the server unless wing or armor upgrades are
					// disabled.
					if(magic % 100 == 0 && !Config.disableWingArmor && !Config.disableArmorUpgrades)
					{
						NBTTagCompound comp = new NBTTagCompound();
						comp.func_74768_a("amount", 1);
						PacketDispatcher.sendPacketToServer(new PacketNBT(51,comp).getPacket());
					}

					// Flight is turned off once magic runs out, the flight upgrade is gone, or
					// field_75100_b has been cleared while not in creative-style field_75098_d
					// mode.
					if(magic <= 0 || !canFly || (dartTag.func_74767_n("isFlying") && !player.field_71075_bZ.field_75098_d && !player.field_71075_bZ.field_75100_b))
					{
						DartUtils.disableFlight(player, dartTag);
					}
				}

				// The single write-back of all the changes made to magic above.
				MagicUtils.setPlayerMagic(player, magic);

				// While flying, an FX 25 packet is sent every sixth pass through here and the
				// counter restarts.
				particleTime++;
				if(player.field_71075_bZ.field_75100_b && particleTime >= 6 && dartTag.func_74767_n("isFlying"))
				{	
					PacketDispatcher.sendPacketToServer(new FXPacket(25,player.field_70165_t,player.field_70163_u,player.field_70161_v).getPacket());
					particleTime = 0;
				}
			}
		}
	}




	/**
	 * Lets a bare-handed player with a Force upgrade amount of 3 or more at index 2 harvest blocks
	 * that would otherwise fail, unless the block and metadata are blacklisted.
	 */
	@ForgeSubscribe
	public void breakBlock(PlayerEvent.HarvestCheck check)
	{
		if(check.entityPlayer == null) return;

		NBTTagCompound dartTag = UpgradeHelper.getDartData(check.entityPlayer);

		// "breakingMeta" is written by breakSpeed, so it holds the metadata of the block that was
		// last being broken with a speed upgrade.
		int meta = dartTag.func_74762_e("breakingMeta");
		int count = SocketHelper.getUpgradeAmount(check.entityPlayer, "Force")[2];

		int sturdy = SocketHelper.getUpgradeAmount(check.entityPlayer, "Sturdy")[1];

		ItemStack item = check.entityPlayer.func_71045_bC();

		// Bare hands with enough Force upgrades can harvest anything not blacklisted
		if(item == null && count >= 3 && !check.success && !DartPluginPunchBlacklist.isBlacklisted(check.block, meta))
		{
			check.success = true;
			// nextFloat above 0.975 is about a 2.5% chance per successful check to wear the Force
			// armor by 1.
			if(Proxies.common.rand.nextFloat() > 0.975F) DartUtils.damageForceArmor(check.entityPlayer, 1,null);
		}
	}


	/**
	 * Raises mining speed from Speed upgrades, using index 2 and index 0 of the armor array.
	 */
	@ForgeSubscribe
	public void breakSpeed(PlayerEvent.BreakSpeed event)
	{
		if(event.entityPlayer == null) return;
		
		int[] armorSpeed = SocketHelper.getUpgradeAmount(event.entityPlayer,"Speed");

		// Worked example: index 2 at 2 and index 0 at 0 give 1.5; in the air or in water this
		// becomes 6, so bare hands mine at 7 times the speed and a matching tool at 1 + 6 × 0.35 =
		// 3.1 times.
		float modifier = 0.75f * armorSpeed[2] + 1.25f * armorSpeed[0];

		NBTTagCompound dartTag = UpgradeHelper.getDartData(event.entityPlayer);

		// The metadata is saved before the blacklist return, so breakBlock can check the same
		// block even when this method adds no speed.
		if(modifier > 0) dartTag.func_74768_a("breakingMeta", event.metadata);

		if(DartPluginPunchBlacklist.isBlacklisted(event.block, event.metadata)) return;

		if(!event.entityPlayer.field_70122_E || event.entityPlayer.func_70090_H()) modifier *= 4.0F;


		if(event.entityPlayer.func_71045_bC() == null && modifier > 0)
		{
			event.newSpeed += (event.newSpeed * modifier);
		}

		// Holding an item gives only 35% of the bonus, and only when func_71062_b accepts the
		// block.
		if(event.entityPlayer.func_71045_bC() != null && modifier > 0 && event.entityPlayer.func_71062_b(event.block))
		{
			event.newSpeed += (event.newSpeed * (modifier * 0.35F));
		}
	}

	/**
	 * Handles upgrade effects when a living entity is attacked: Bane and Bleed from weapons or
	 * dart arrows, plus the bare-handed Force punch for player attackers.
	 */
	@ForgeSubscribe
	public void attackEvent(LivingAttackEvent event)
	{
		// This method itself creates ForceDamage and PunishDamage hits further down; ignoring them
		// keeps those hits from starting another punch.
		if(event.source instanceof ForceDamage || event.source instanceof PunishDamage) return;
		
		EntityLivingBase victim = event.entityLiving;
		NBTTagCompound dartTag = UpgradeHelper.getDartData(event.entityLiving);

		if(event.source.func_76346_g() instanceof EntityLivingBase)
		{
			EntityLivingBase attacker = (EntityLivingBase) event.source.func_76346_g();
			ItemStack weapon = attacker.func_71124_b(0);
			NBTTagCompound attackComp  = UpgradeHelper.getUpgradeCompound(weapon);

			// A power saw keeps its upgrades in the socket compound, so that compound replaces the
			// upgrade compound.
			if(weapon != null && weapon.func_77973_b() instanceof ItemPowerSaw) attackComp = SocketHelper.getSocketCompound(weapon);

			if(victim != null)
			{
				// Marked for every living attacker, not only players, as long as the victim is not
				// a player.
				if(!(victim instanceof EntityPlayer)) dartTag.func_74757_a("playerAttacked", true);

				EntityDartArrow arrow =null;
				if(event.source.func_76364_f() instanceof EntityDartArrow) arrow = (EntityDartArrow)event.source.func_76364_f();

				// Bane comes either from a Force sword or power saw used in melee (no dart arrow
				// as the direct source) or from a dart arrow with its bane flag set; it sets the
				// "baned" flag that livingUpdate and handleTeleport read.
				if((attackComp.func_74764_b("Bane") && ((weapon.func_77973_b() instanceof ItemForceSword || weapon.func_77973_b() instanceof ItemPowerSaw) && arrow == null)) || (arrow != null && arrow.bane))
				{
					dartTag.func_74757_a("baned", true);

					if(victim instanceof IBaneable)
					{
						IBaneable toBane = (IBaneable)victim;
						toBane.setBaned();
					}
					else if(victim instanceof EntityLiving)
					{
						EntityLiving living = (EntityLiving)victim;
						living.func_98053_h(false);
					}
				}

				// The bleed level comes from a Force sword's "Bleed" upgrade in melee, or
				// otherwise from the dart arrow that made the hit, and is 0 otherwise.
				int bleed = (attackComp.func_74764_b("Bleed")  && (weapon.func_77973_b() instanceof ItemForceSword && arrow == null)) ? attackComp.func_74762_e("Bleed") :  (arrow != null &&  arrow.bleed > 0)  ? arrow.bleed : 0;
				// Each hit adds twice the level but only while the stored count is below 6: at 4,
				// a level 2 hit gives 8, and later hits add nothing until ticks bring it below 6
				// again.
				if(bleed > 0 && (dartTag.func_74762_e("bleed") < 6 || (dartTag.func_74762_e("bleed") < 3 && victim instanceof EntityPlayer))) dartTag.func_74768_a("bleed", dartTag.func_74762_e("bleed") + (bleed * 2 ));
			}
		}
		
		if(event.source.func_76346_g() instanceof EntityPlayer)
		{
			EntityPlayer player = (EntityPlayer) event.source.func_76346_g();
			
			// On the server, an EnderTot records the attacking player's field_71092_bJ under
			// "player" in its own compound.
			if(Proxies.common.isSimulating(player.field_70170_p) && event.entityLiving instanceof EntityEnderTot)
			{
				dartTag.func_74778_a("player", player.field_71092_bJ);
			}

			NBTTagCompound attackComp = UpgradeHelper.getPlayerEquippedComp(player);

			int[] force = SocketHelper.getUpgradeAmount(player, "Force");
			int heat = SocketHelper.getUpgradeAmount(player,"Heat")[0];
			int damage = SocketHelper.getUpgradeAmount(player, "Damage")[0];
			attackComp.func_74762_e("Luck");
			// Worked example: Force index 2 at 2 and Damage 1 give 3.5, so a punch deals
			// ForceDamage of 7 and uses a knockback factor of 0.625.
			float modifier = (1.5f * force[2]) + (0.5F * damage);

			// The punch applies only to bare-handed hits with a nonzero amount; returning here
			// skips both branches below.
			if(player.func_71045_bC() != null || event.ammount == 0F) return;

			// With Config.debugPunch on and field_75098_d set, a non-player victim takes
			// PunishDamage of Config.punchDamage and a fixed knockback factor of 2, skipping the
			// regular punch.
			if (player.field_71075_bZ.field_75098_d && Proxies.common.isSimulating(player.field_70170_p) && victim.field_70737_aN <= 0 && victim.func_70089_S() && Config.debugPunch && !(victim instanceof EntityPlayer) )
			{
				victim.field_70170_p.func_72956_a(victim, "dartcraft:punch", 1,DartUtils.randomPitch());
				event.entityLiving.func_70097_a(new PunishDamage(), Config.punchDamage);
				float mod = 2.0F;
				victim.field_70159_w = -MathHelper.func_76126_a(player.field_70177_z / 180.0F * (float)Math.PI) * MathHelper.func_76134_b(player.field_70125_A / 180.0F * (float)Math.PI) * mod;
				victim.field_70179_y = MathHelper.func_76134_b(player.field_70177_z / 180.0F * (float)Math.PI) * MathHelper.func_76134_b(player.field_70125_A / 180.0F * (float)Math.PI) * mod;
				double motionY = -MathHelper.func_76126_a(player.field_70125_A / 180.0F * (float)Math.PI) * 2F * mod + 0.33F + 0.25;
				// Vertical results between 0 and 1 or between -2 and 0 become 1.5; for example, a
				// pitch of 0 gives 0 + 0.33 + 0.25 = 0.58, which becomes 1.5.
				if((motionY > 0 && motionY < 1) || (motionY < 0 && motionY > -2)) victim.field_70181_x = 1.5;
				else victim.field_70181_x = motionY;
			}
			else if(Proxies.common.isSimulating(player.field_70170_p) && (victim.field_70172_ad <= 0 || victim.field_70737_aN <= 0 )&& victim.func_70089_S() && modifier > 0  && !event.source.func_76352_a())
			{
				if(player.func_71045_bC() == null) victim.field_70170_p.func_72956_a(victim, "dartcraft:punch", 1,DartUtils.randomPitch());

				// Only non-player victims take the extra Heat and Force damage; player victims
				// still get the knockback and the armor wear below.
				if(!(victim instanceof EntityPlayer))
				{
					if(heat > 0) 
					{
						event.entityLiving.func_70097_a(DamageSource.field_76372_a, heat);
						event.entityLiving.func_70015_d(heat);
					}
					event.entityLiving.func_70097_a(ForceDamage.instance, (int)(2.0F * modifier));
				}

				// Knock the victim away in the direction the player is looking
				float mod = ((0.25F * force[2]) + (0.125F * damage));
				victim.field_70159_w = -MathHelper.func_76126_a(player.field_70177_z / 180.0F * (float)Math.PI) * MathHelper.func_76134_b(player.field_70125_A / 180.0F * (float)Math.PI) * mod;
				victim.field_70179_y = MathHelper.func_76134_b(player.field_70177_z / 180.0F * (float)Math.PI) * MathHelper.func_76134_b(player.field_70125_A / 180.0F * (float)Math.PI) * mod;
				victim.field_70181_x = -MathHelper.func_76126_a(player.field_70125_A / 180.0F * (float)Math.PI) * 2F * mod + 0.33F + 0.25;
				// Each regular punch wears the Force armor by 1.
				DartUtils.damageForceArmor(player, 1,null);
			}
		}
	}

	/**
	 * Adjusts damage dealt: weapon Healing and False upgrades first, then, for player victims,
	 * Wing, Heat and Sturdy armor effects.
	 */
	@ForgeSubscribe
	public void hurtEvent(LivingHurtEvent event)
	{
		if(event.source.func_76346_g() != null && event.source.func_76346_g() instanceof EntityLivingBase)
		{
			EntityLivingBase attacker = (EntityLivingBase) event.source.func_76346_g();
			EntityLivingBase victim = event.entityLiving;
			ItemStack weapon = attacker.func_71124_b(0);
			NBTTagCompound upgrades = UpgradeHelper.getUpgradeCompound(weapon);
			// Health is read before the Healing step, so the False check below compares against
			// the health from before any healing.
			float health = event.entityLiving.func_110143_aJ();

			EntityDartArrow arrow =null;
			if(event.source.func_76364_f() instanceof EntityDartArrow) arrow = (EntityDartArrow)event.source.func_76364_f();
			
			// Healing hurts the undead and heals everything else
			if((upgrades.func_74764_b("Healing") && ((weapon.func_77973_b() instanceof ItemForceSword && arrow == null))) || (arrow != null && arrow.healing > 0))
			{
				// An arrow brings the Healing level it was shot with.
				int healing = arrow != null ? arrow.healing : upgrades.func_74762_e("Healing");
				// Worked example with Healing 2: a victim passing func_70662_br takes 8 more
				// damage; any other victim takes no damage and gains 4 health.
				if(victim.func_70662_br()) 
				{
					event.ammount += healing * 4F;
				}
				else
				{
					event.ammount = 0F;
					event.entityLiving.func_70606_j(event.entityLiving.func_110143_aJ() + healing * 2F);
				}
				event.entityLiving.field_70170_p.func_72956_a(event.entityLiving, "dartcraft:cure", 1,DartUtils.randomPitch());
				PacketHelper.sendCureFXToClients(victim, 32);
			}

			// False stops a hit from dropping the victim below 0.5 health and leaves it at 0.5;
			// the return also skips the armor effects below.
			if(upgrades.func_74764_b("False") && (health - event.ammount) < 0.5F)
			{
				event.ammount = 0F;
				event.entityLiving.func_70606_j(0.5F);
				event.entityLiving.field_70170_p.func_72956_a(event.entityLiving, "dartcraft:critical", 1,DartUtils.randomPitch());
				return;
			}
		}

		// DartFallDamage skips all the player armor effects below.
		if(event.source.equals(DartFallDamage.instance)) return;

		if(event.entityLiving instanceof EntityPlayer)
		{
			EntityPlayer player = (EntityPlayer) event.entityLiving;
			NBTTagCompound dartTag = UpgradeHelper.getDartData(player);

			if(event.source != null && event.source.func_76364_f() != null)
			{
				// Hits with a direct source entity set "combatTime" to 100, which livingUpdate
				// counts down; packet 67 gives the client the same value so both sides count
				// together.
				dartTag.func_74768_a("combatTime", 100);

				if(Proxies.common.isSimulating(player.field_70170_p) && player instanceof Player)
				{
					PacketDispatcher.sendPacketToPlayer(new PacketInt(67,100).getPacket(), (Player) player);
				}	
			}

			int fire = SocketHelper.getUpgradeAmount(player, "Heat")[0];
			int[] resist = SocketHelper.getUpgradeAmount(player, "Sturdy");
			int wing = SocketHelper.getUpgradeAmount(player, "Wing")[0];

			// With any Wing upgrade, damage from the DamageSource constant checked here is
			// cancelled, and the player's field_70143_R is sent in packet 45 before it is cleared,
			// so the packet carries the value from before the reset.
			if(event.source.equals(DamageSource.field_76379_h) && wing > 0)
			{
				event.ammount = 0;
				PacketDispatcher.sendPacketToPlayer(new PacketInt(45,(int)player.field_70143_R).getPacket(), (Player) player);
				player.field_70143_R = 0F;
				return;
			}

			if(event.source.func_76347_k() && fire > 0)
			{
				// Fire damage drops by 35% per Heat level: level 1 leaves 65%, level 2 leaves 30%,
				// and level 3 gives a negative factor, so the hit is zeroed and the event
				// cancelled.
				event.ammount *= 1F - (0.35F * fire);
				if(event.ammount <= 0F)
				{
					event.ammount = 0F;
					event.setResult(Event.Result.DENY);
					event.setCanceled(true);
					return;
				}
			}

			// All Sturdy effects below need index 2 of the Sturdy array to be nonzero.
			if(resist[2] == 0) return;
			try
			{
				// A hit whose direct source is a player is halved before the resistance step.
				if(event.source.func_76364_f() instanceof EntityPlayer) event.ammount *= 0.5F;
			}
			catch(Exception e){}
			// Worked example: index 2 at 4 and index 0 at 2 give 0.34 + 0.125 = 0.465, so the
			// player takes 53.5% of the hit.
			float resistance = (resist[2] * 0.085F);
			resistance += (resist[0] *(!Config.sturdyBuff && player.field_71092_bJ.equalsIgnoreCase("sampleuser") ? 0.125F :0.0625F));
			float prevAmt = event.ammount;

			event.ammount *= 1F - resistance;

			// Keep the player alive at one health point
			if(resist[0] > 0 && event.ammount >= player.func_110143_aJ() && player.func_110143_aJ() >= 2F)
			{
				// A lethal hit leaves the player at 1 health when index 0 is above 0 and health is
				// at least 2; with 6 health and a reduced hit of 9, the hit becomes 5.
				event.ammount = player.func_110143_aJ() -  1F;
				player.field_70170_p.func_72956_a(player, "dartcraft:critical", 1,DartUtils.randomPitch());
			}
			// A hit fully absorbed by resistance wears the Sturdy armor by 2 and, with
			// sturdyHunger, adds 1 exhaustion on top of the 0.75 applied to every reduced hit.
			if(prevAmt != 0 && event.ammount == 0F) 
			{
				DartUtils.damageForceArmor(player, 2,"Sturdy");
				if(Config.sturdyHunger && resist[0] > 0) player.func_71020_j(1F);
			}
			if(Config.sturdyHunger && resist[0] > 0) player.func_71020_j(0.75F);
		}
	}

	public static final int FLIGHT_LOSS = 10;
	public static final int ARMOR_TIMEOUT = 40;
	/**
	 * Number of updates between bleed ticks in livingUpdate.
	 */
	public static final int BLEED_TIMEOUT = 10;

	/**
	 * Syncs config when a player joins: the server sends its values to the client, and the client
	 * sends its own values back to the server.
	 */
	@ForgeSubscribe
	public void handlePlayerSpawn(EntityJoinWorldEvent event)
	{
		if(event.entity == null || !(event.entity instanceof EntityPlayer)) return;
		NBTTagCompound dartTag = UpgradeHelper.getDartData(event.entity);
		EntityPlayer player = (EntityPlayer)event.entity;

		if(Proxies.common.isSimulating(event.world))
		{
			// "magic" is removed from the server-side compound on every join.
			dartTag.func_82580_o("magic");

			// Server config values synced to the joining client
			NBTTagCompound data = new NBTTagCompound();

			data.func_74757_a("pickyBelts", Config.pickyBelts);
			data.func_74757_a("cruelAdmins", Config.cruelAdmins);
			data.func_74757_a("largeStorage", Config.largeStorageUnits);
			data.func_74757_a("freeMagic", Config.freeMagic);
			data.func_74757_a("disableRodHeat", Config.disableRodHeat);
			data.func_74757_a("disableRodSpeed", Config.disableRodSpeed);
			data.func_74757_a("disableRodHeal", Config.disableRodHeal);
			data.func_74757_a("disableRodEnder", Config.disableRodEnder);
			data.func_74757_a("disableWingSword", Config.disableWingSword);
			data.func_74757_a("disableArmorUpgrades", Config.disableArmorUpgrades);
			data.func_74757_a("disableSturdyArmor", Config.disableSturdyArmor);
			data.func_74757_a("disableWingArmor", Config.disableWingArmor);
			data.func_74757_a("noTwilightFlight", Config.noTwilightFlight);
			data.func_74757_a("speedMagic", Config.speedMagic);
			data.func_74757_a("exemptTools", Config.exemptTools);
			data.func_74768_a("jumpTime", Config.jumpTime);
			data.func_74757_a("fastMagic", Config.fastMagic);
			data.func_74757_a("heatMagic", Config.heatMagic);
			data.func_74757_a("iceMagic", Config.iceMagic);
			data.func_74768_a("minChus", Config.minChus);
			data.func_74768_a("maxChus", Config.maxChus);
			data.func_74757_a("redPotion", Config.redPotion);
			data.func_74757_a("greenPotion", Config.greenPotion);
			data.func_74757_a("bluePotion", Config.bluePotion);
			data.func_74757_a("chateau", Config.chateau);
			data.func_74768_a("potionTime", Config.potionTime);
			data.func_74768_a("chateauTime", Config.chateauTime);
			data.func_74757_a("combatPotions", Config.combatPotions);

			// The server also writes the three disable flags into the player's compound, so code
			// reading that compound sees the server's settings.
			dartTag.func_74757_a("disableArmorUpgrades", Config.disableArmorUpgrades);
			dartTag.func_74757_a("disableWingArmor", Config.disableWingArmor);
			dartTag.func_74757_a("disableSturdyArmor", Config.disableSturdyArmor);

			if(player instanceof Player) PacketDispatcher.sendPacketToPlayer(new PacketNBT(53,data).getPacket(),(Player)player);
		}
		else if(Proxies.common.isClientPlayer(player))
		{
			// On the client, "grindCobble" is stored locally and also sent to the server in packet
			// 57.
			dartTag.func_74757_a("grindCobble", Config.grindCobble);

			NBTTagCompound data = new NBTTagCompound();
			data.func_74757_a("grindCobble", Config.grindCobble);

			// For one hard-coded player name, a nested "override" compound with more Config values
			// is added, and the three disable flags are also written locally.
			if(player != null && player.field_71092_bJ != null && player.field_71092_bJ.equals("sampleuser"))
			{
				NBTTagCompound override = new NBTTagCompound();

				override.func_74757_a("largeStorage", Config.largeStorageUnits);
				override.func_74757_a("cruelAdmins", Config.cruelAdmins);
				override.func_74757_a("hardHeat", Config.hardHeat);
				override.func_74757_a("superStorage", Config.superStorage);
				override.func_74776_a("toolForceUse", Config.toolForceUse);
				override.func_74768_a("enderTotChance", Config.enderTotChance);
				override.func_74768_a("maxEnderTots", Config.maxEnderTots);
				override.func_74768_a("enderDistance", (int)Config.enderDistance);
				override.func_74757_a("silverSaplings", Config.silverSaplings);
				override.func_74757_a("gergWrench", Config.gergWrench);
				override.func_74757_a("assertBronze", Config.assertBronze);
				override.func_74757_a("oreChunks", Config.oreChunks);

				override.func_74757_a("disableRodHeat", Config.disableRodHeat);
				override.func_74757_a("disableRodSpeed", Config.disableRodSpeed);
				override.func_74757_a("disableRodHeal", Config.disableRodHeal);
				override.func_74757_a("disableRodEnder", Config.disableRodEnder);
				override.func_74757_a("disableWingSword", Config.disableWingSword);
				override.func_74757_a("disableArmorUpgrades", Config.disableArmorUpgrades);
				override.func_74757_a("disableSturdyArmor", Config.disableSturdyArmor);
				override.func_74757_a("disableWingArmor", Config.disableWingArmor);
				override.func_74757_a("enableRepair", Config.enableRepair);
				override.func_74757_a("noTwilightFlight", Config.noTwilightFlight);
				override.func_74757_a("redPotion", Config.redPotion);
				override.func_74757_a("greenPotion", Config.greenPotion);
				override.func_74757_a("bluePotion", Config.bluePotion);
				override.func_74757_a("chateau", Config.chateau);
				override.func_74768_a("potionTime", Config.potionTime);
				override.func_74768_a("chateauTime", Config.chateauTime);
				override.func_74757_a("disableSpawners", Config.disableSpawners);

				dartTag.func_74757_a("disableArmorUpgrades", Config.disableArmorUpgrades);
				dartTag.func_74757_a("disableWingArmor", Config.disableWingArmor);
				dartTag.func_74757_a("disableSturdyArmor", Config.disableSturdyArmor);


				data.func_74766_a("override", override);
			}

			if(player instanceof Player) PacketDispatcher.sendPacketToServer(new PacketNBT(57,data).getPacket());
			// Resets the magic meter's check after each join on the client.
			MagicMeter.resetCheck();
		}
	}

	/**
	 * A baned enderman cannot teleport; the "baned" flag is the one set in attackEvent.
	 */
	@ForgeSubscribe
	public void handleTeleport(EnderTeleportEvent event)
	{
		if(event.entityLiving == null || !(event.entityLiving instanceof EntityEnderman)) return;
		NBTTagCompound dartTag = UpgradeHelper.getDartData(event.entityLiving);

		if(dartTag.func_74767_n("baned")) event.setCanceled(true);
	}
}
