/*
 * Implements an arrow entity whose effects come from boolean and int fields that the setters
 * switch on after construction. Each func_70071_h_ call runs the parent update first. If the
 * coordinates did not change, the arrow applies its landing effect once: it places a torch, or
 * grinds, burns or freezes the blocks around it. It then counts toward its own removal. Otherwise,
 * where isSimulating is true, it tries the same grind, burn and freeze checks in flight and sends
 * particle packets. On each moving update it then ray-traces for the nearest entity and tags any
 * living target it finds.
 */
package bluedart.entity;

import bluedart.api.recipe.IForceGrindRecipe;
import bluedart.api.recipe.IFreezeRecipe;
import bluedart.block.BlockForceTorch;
import bluedart.block.DartBlock;
import bluedart.core.Config;
import bluedart.core.damage.EnderDamage;
import bluedart.core.network.PacketHelper;
import bluedart.core.plugin.DartPluginFreezables;
import bluedart.core.plugin.DartPluginGrinding;
import bluedart.core.utils.DartUtils;
import bluedart.core.utils.upgrades.UpgradeHelper;
import bluedart.proxy.Proxies;
import bluedart.tile.decor.TileForceTorch;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public class EntityDartArrow extends EntityArrow
{
	/**
	 * Each TYPE_ constant below equals the index of its name in this array; for example, TYPE_HEAT
	 * = 2 lines up with "Fire".
	 */
	public static final String[] TYPES = {"Normal", "Torch", "Fire", "Ice", "Ender", "Healing"};
	public static final int TYPE_NONE = 0;
	public static final int TYPE_TORCH = 1;
	public static final int TYPE_HEAT = 2;
	public static final int TYPE_ICE = 3;
	public static final int TYPE_ENDER = 4;
	public static final int TYPE_HEALING = 5;
	/**
	 * A value of 0 places the plain Block.field_72069_aq torch. Any positive value places
	 * DartBlock.forceTorch with this value as the stack damage and matches it against
	 * BlockForceTorch.upgrades.
	 */
	public int torchColor;
	
	public boolean ender;
	public boolean freeze;
	public boolean light;
	public boolean swift;
	public boolean bane;
	public boolean torch;
	public boolean grind;
	public boolean treasure;
	
	/**
	 * Counts stationary updates. Landing effects run only while this is 0, and the arrow is
	 * removed once it goes past 100.
	 */
	public int timeInGround;

	/**
	 * Passed as the last argument to getBlockDropped when grinding, and adds 0.1 per point to the
	 * grind bonus chance.
	 */
	public int luck;
	/**
	 * Written onto a hit living entity's dart data at twice its value, so 3 becomes 6.
	 */
	public int bleed;
	public int healing;
	/**
	 * Any positive value enables burning, sets hit entities on fire for 8, smelts ground drops and
	 * sends heat particles.
	 */
	public int heat;
	public int punch;
	
	private int particleTimer;

	private final float teleportRange = 32F;
	private final float teleportHeight = 32F;

	public EntityDartArrow(World world)
	{
		super(world);
	}

	/**
	 * After the parent constructor this clears only the listed fields; the other effect fields
	 * keep Java defaults of false or 0.
	 */
	public EntityDartArrow(World world, EntityLivingBase entityliving, float power)
	{
		super(world, entityliving, power);
		bane = false;
		light = false;
		freeze = false;
		ender = false;
		punch = 0;
		timeInGround = 0;
	}
	
	/**
     * Sets the amount of knockback the arrow applies when it hits a mob.
     */
    public void func_70240_a(int punch)
    {
    	super.func_70240_a(punch);
    	this.punch = punch;
    }

	public void func_70071_h_()
	{
		super.func_70071_h_();
		
		// The stationary test needs all three current coordinates to equal the stored previous
		// ones exactly after the parent update.
		if (field_70165_t == field_70169_q && field_70163_u == field_70167_r && field_70161_v == field_70166_s)
		{
			//The arrow has stopped moving; apply its effects once on landing
			if (timeInGround == 0)
			{
				// Uses floor instead of an int cast so negative coordinates map to the right
				// block: floor(-0.5) is -1, while (int)-0.5 is 0.
				int origX = (int)Math.floor(field_70165_t);
				int origY = (int)Math.floor(field_70163_u);
				int origZ = (int)Math.floor(field_70161_v);
				int blockID = field_70170_p.func_72798_a(origX, origY, origZ);
				if (torch)
				{
					// Block changes, sound and drops happen only where isSimulating is true, but
					// the arrow is removed on either side below.
					if (Proxies.common.isSimulating(field_70170_p))
					{
						field_70170_p.func_72908_a(origX, origY, origZ, "random.torch", 5.0F, DartUtils.randomPitch());
						ItemStack torchStack = new ItemStack(Block.field_72069_aq);
						if (torchColor > 0)
							torchStack = new ItemStack(DartBlock.forceTorch, 1, torchColor);
						// The torch goes only into air (id 0) or a replaceable block; anywhere
						// else the torch item is dropped at that spot instead.
						if (blockID == 0 || Block.field_71973_m[blockID].isBlockReplaceable(field_70170_p, origX,origY,origZ))
						{
							// Only the block id comes from torchStack here; the color and upgrades
							// go onto the tile entity fetched afterwards at the same spot.
							field_70170_p.func_94575_c(origX,origY,origZ, torchStack.field_77993_c);
							try
							{
								NBTTagCompound upgrades = new NBTTagCompound();
								int color = torchColor;
								// Stops at the first upgrade whose first int equals torchColor;
								// the tile then gets that entry's second int as its color and a
								// tag named by the key set to 1. With no match the color stays
								// torchColor and the tag stays empty.
								for (String key : BlockForceTorch.upgrades.keySet())
								{
									int[] upgrade = BlockForceTorch.upgrades.get(key);
									if (torchColor == upgrade[0])
									{
										color = upgrade[1];
										upgrades.func_74768_a(key, 1);
										break;
									}
								}
								// Any exception here, such as a failed cast when the tile is not a
								// TileForceTorch, is caught and ignored; the placed block then
								// stays without upgrade data.
								TileForceTorch torchTile = (TileForceTorch)field_70170_p.func_72796_p(origX,origY,origZ);
								torchTile.upgrades = upgrades;
								torchTile.color = (byte)color;
							}
							catch (Exception e)
							{
								
							}
						}
						else
						{
							DartUtils.dropItem(torchStack, field_70170_p, origX, origY, origZ);
						}
					}
					func_70106_y();
				}
				else
				{
					// Grinding is tried first, so heat and freeze get a turn only if grinding did
					// not act at this spot.
					boolean grinded = false;
					
					if (grind)
					{
						if (Proxies.common.isSimulating(field_70170_p))
							grinded = checkGrind(false);
					}
					if (!grinded)
					{
						// Heat wins unless freeze is also set; then nextBoolean decides, so true
						// burns and false falls through to the freeze branch, each about half the
						// time.
						if (heat > 0 && !(freeze && !field_70146_Z.nextBoolean()))
						{
							if (Proxies.common.isSimulating(field_70170_p))
								checkBurn(false);
							// A heated arrow is removed on landing whether or not checkBurn found
							// a block to act on.
							func_70106_y();
						}
						else if (freeze)
						{
							if (Proxies.common.isSimulating(field_70170_p))
							{
								// checkFreeze returns false when the center block is air, leaves
								// or Block.field_72039_aU. The arrow then stays and only plays the
								// freeze sound and ice particles.
								if (!checkFreeze(false))
								{
									field_70170_p.func_72908_a(origX, origY, origZ, "dartcraft:freeze", 2.0F, DartUtils.randomPitch());
									PacketHelper.sendIceFXToClients(field_70170_p, this.field_70165_t,this.field_70163_u,this.field_70161_v,3,2,1);
								}
							}
						}
					}
				}
			}
			// Runs on every stationary update, so the landing block above runs only on the first.
			// The arrow is removed on the 101st stationary update.
			timeInGround++;
			if (timeInGround > 100)
				func_70106_y();
			// Returning here skips the flight checks, the particle packets and the entity ray
			// trace while the arrow is stationary.
			return;
		}
		
		if (Proxies.common.isSimulating(field_70170_p))
		{
			// In flight, each check gets isAir true and so samples a block half a block away from
			// the arrow, not the arrow's own block.
			boolean grinded = false;
			
			if (grind)
				grinded = checkGrind(true);
            if (!grinded)
            {
            	if (heat > 0 && !(freeze && !field_70146_Z.nextBoolean()))
            	{
            		checkBurn(true);
            	}
            	else if (freeze)
            	{
            		checkFreeze(true);
            	}
            }
		}
		
		//Send particle effects to clients
		if (Proxies.common.isSimulating(field_70170_p))
		{
			if (ender)
			{
				// The particle count argument is 6 for a swift arrow and 3 otherwise; the same
				// rule holds for each effect below.
				PacketHelper.sendEnderFXToClients(this, this.func_70241_g() ? 6 : 3);
			}
			if (healing > 0)
			{
				PacketHelper.sendCureFXToClients(this, this.func_70241_g() ? 6 : 3);
			}
			if (heat > 0)
			{
				PacketHelper.sendHeatFXToClients(this, this.func_70241_g() ? 6 : 3,0);
			}
			if (freeze)
			{
				PacketHelper.sendIceFXToClients(field_70170_p, this.field_70165_t,this.field_70163_u,this.field_70161_v,2,this.func_70241_g() ? 6 : 3,0);
			}
		}

		Vec3 start = field_70170_p.func_82732_R().func_72345_a(field_70165_t, field_70163_u, field_70161_v);
		Vec3 end = field_70170_p.func_82732_R().func_72345_a(field_70165_t + field_70159_w, field_70163_u + field_70181_x, field_70161_v + field_70179_y);
		MovingObjectPosition blockHit = field_70170_p.func_72831_a(start, end, false, true);
		// This second start/end pair is the ray for entity tests. Its end is pulled back to the
		// block hit point, so entities beyond that block are not picked.
		Vec3 rayStart = field_70170_p.func_82732_R().func_72345_a(field_70165_t, field_70163_u, field_70161_v);
		Vec3 rayEnd = field_70170_p.func_82732_R().func_72345_a(field_70165_t + field_70159_w, field_70163_u + field_70181_x, field_70161_v + field_70179_y);

		if (blockHit != null)
			rayEnd = field_70170_p.func_82732_R().func_72345_a(blockHit.field_72307_f.field_72450_a, blockHit.field_72307_f.field_72448_b, blockHit.field_72307_f.field_72449_c);
		Entity nearest = null;
		// Candidates come from the arrow's box stretched by one step of field_70159_w,
		// field_70181_x and field_70179_y, then grown by 1 on each axis.
		List list = field_70170_p.func_72839_b(this, field_70121_D.func_72321_a(field_70159_w, field_70181_x, field_70179_y).func_72314_b(1.0D, 1.0D, 1.0D));
		double nearestDistance = 0.0D;
		Iterator iterator = list.iterator();
		do
		{
			if (!iterator.hasNext())
				break;
			Entity candidate = (Entity)iterator.next();
			// Skips entities for which func_70067_L is false. It also skips field_70250_c while
			// field_70173_aa is below 5, because && binds tighter than ||.
			if (!candidate.func_70067_L() || candidate == field_70250_c && field_70173_aa < 5)
				continue;
			// Each candidate box is grown by 0.3 on every side before the ray test, so a ray
			// passing within 0.3 of an entity still counts.
			float border = 0.3F;
			AxisAlignedBB box = candidate.field_70121_D.func_72314_b(border, border, border);
			MovingObjectPosition boxHit = box.func_72327_a(rayStart, rayEnd);
			if (boxHit == null)
				continue;
			double distance = rayStart.func_72438_d(boxHit.field_72307_f);
			// A nearestDistance of 0 means no candidate yet. So a hit exactly at the start point can
			// still be replaced by a later, farther entity.
			if (distance < nearestDistance || nearestDistance == 0.0D)
			{
				nearest = candidate;
				nearestDistance = distance;
			}
		}
		while (true);
		// Only a living nearest entity gets effects; nothing in this method removes the arrow
		// after applying them.
		if (nearest != null && nearest instanceof EntityLivingBase)
		{
			EntityLivingBase ent = (EntityLivingBase) nearest;
			NBTTagCompound comp = UpgradeHelper.getDartData(ent);
			if (bleed > 0)
				comp.func_74768_a("bleed", bleed * 2);
			if (bane)
			{
				comp.func_74757_a("baned", true);
				if (ent instanceof EntityEnderTot)
					((EntityEnderTot)ent).setBaned();
			}
			if (heat > 0)
				ent.func_70015_d(8);
			if (ender)
			{
				ent.func_70097_a(EnderDamage.instance, 2F);
				ent.field_70172_ad = 0;
			}
			if (freeze)
				DartUtils.iceArrowed(ent);
			if (this.light)
				DartUtils.lightArrowed(ent);
		}
	}    

	/**
	 * Grinds the 3x3x3 cube around a center block. It returns false without touching the world if
	 * the center is air, leaves or Block.field_72039_aU. Otherwise it plays effects, removes the
	 * arrow and returns true, even if no block had a grinding recipe. Each block's drops are
	 * looked up in DartPluginGrinding, and only drops with an output are changed.
	 */
	private boolean checkGrind(boolean isAir)
	{
		int origX = (int)Math.floor(field_70165_t);
		int origY = (int)Math.floor(field_70163_u);
		int origZ = (int)Math.floor(field_70161_v);
		// Moves the center half a block from the arrow, using field_70177_z and field_70125_A
		// turned from degrees to radians. X and Y subtract half the direction vector, while Z adds
		// it because offset is negated twice. For example, with both angles at 0, dirZ is 1 and
		// origZ is floor(z + 0.5).
		if (isAir)
		{
			double dirX = -MathHelper.func_76126_a((field_70177_z / 180F) * 3.141593F) * MathHelper.func_76134_b((field_70125_A / 180F) * 3.141593F);
            double dirY = -MathHelper.func_76126_a((field_70125_A / 180F) * 3.141593F);
            double dirZ = MathHelper.func_76134_b((field_70177_z / 180F) * 3.141593F) * MathHelper.func_76134_b((field_70125_A / 180F) * 3.141593F);
            double offset = 0.5D;
            origX = (int) Math.floor(field_70165_t - dirX * offset);
            origY = (int) Math.floor(field_70163_u - dirY * offset);
            origZ = (int) Math.floor(field_70161_v - dirZ * -offset);
		}
		int blockID = field_70170_p.func_72798_a(origX, origY, origZ);
		int meta = 0;
		
		boolean ground = false;
		boolean smelt = false;
		
		if (blockID != 0)
		{
			if (!Block.field_71973_m[blockID].isLeaves(field_70170_p, origX, origY, origZ) && blockID != Block.field_72039_aU.field_71990_ca)
			{
				for (int i = -1; i < 2; i++)
				{
					int x = origX + i;
					for (int j = -1; j < 2; j++)
					{
						int y = origY + j;
						for (int k = -1; k < 2; k++)
						{
							int z = origZ + k;
							blockID = field_70170_p.func_72798_a(x, y, z);
							meta = field_70170_p.func_72805_g(x, y, z);
							
							if (blockID != 0 && blockID < Block.field_71973_m.length)
							{
								ArrayList<ItemStack> drops = Block.field_71973_m[blockID].getBlockDropped(field_70170_p, x, y, z, meta, luck);
								if (drops != null && drops.size() > 0)
								{
									ArrayList<ItemStack> toDrop = new ArrayList<ItemStack>();
									for (ItemStack drop : drops)
									{
										IForceGrindRecipe recipe = DartPluginGrinding.getForceGrindable(drop);
										ItemStack output = (recipe != null ? recipe.getOutput(drop) : null);
										if (output != null)
										{
											output = output.func_77946_l();
											// The output can be placed only if its id indexes a
											// non-null Block.field_71973_m entry with
											// field_72029_cc above 0. It then replaces the source
											// block and uses up one of its count, so a count of 3
											// places one block and drops 2.
											if (output.field_77993_c >= 0 && output.field_77993_c < Block.field_71973_m.length && Block.field_71973_m[output.field_77993_c] != null && Block.field_71973_m[output.field_77993_c].field_72029_cc > 0)
											{
												field_70170_p.func_72832_d(x, y, z, output.field_77993_c, output.func_77960_j(), 2);
												output.field_77994_a--;
												if (output.field_77994_a > 0)
													toDrop.add(output.func_77946_l());
											}
											else
											{
												field_70170_p.func_94571_i(x,y,z);
												toDrop.add(output.func_77946_l());
											}
											// The bonus chance is the recipe chance plus 0.1 per
											// luck point; with chance 0.25 and luck 2, the roll
											// must fall below 0.45.
											if (recipe.getBonus() != null && field_70146_Z.nextFloat() < (recipe.getChance() + (0.1f * luck)))
											{
												toDrop.add(recipe.getBonus().func_77946_l());
											}
											// Set for every drop that had a grinding output, so
											// the brick-break effects play even when nothing was
											// smelted.
											ground = true;
											// With heat, each stack queued for this drop, the
											// bonus included, is swapped for its furnace result
											// where one exists. Stacks without a result are
											// dropped unchanged.
											if (heat > 0 && toDrop != null && toDrop.size() > 0)
											{
												for (int l = 0; l < toDrop.size(); l++)
												{
													ItemStack smeltStack = null;
													if (toDrop.get(l) != null)
														smeltStack = FurnaceRecipes.func_77602_a().getSmeltingResult(toDrop.get(l));
													if (smeltStack != null)
													{
														toDrop.set(l, smeltStack.func_77946_l());
														smelt = true;
													}
												}
											}
											if (toDrop != null && toDrop.size() > 0)
											{
												for (ItemStack stack : toDrop)
												{
													// The list is cleared after dropping, so the next
													// drop of the same block starts from an empty list.
													DartUtils.dropInvincibleItem(stack, field_70170_p, x, y, z, 6000);
												}
												toDrop.clear();
											}
										}
									}
								}
							}
						}
					}
				}
				// Smelt effects take precedence over grind effects; if neither happened, only the
				// removal of the arrow follows.
				if (smelt)
				{
					field_70170_p.func_72908_a(origX, origY, origZ, "dartcraft:burn", 1.5F, DartUtils.randomPitch());
					PacketHelper.sendHeatFXToClients(this, 4,1);
				}
				else if (ground)
				{
					field_70170_p.func_72956_a(this,"dartcraft:brickBreak", 1.0F, DartUtils.randomPitch());
					PacketHelper.sendChangeFXToClients(field_70170_p, this.field_70165_t,this.field_70163_u,this.field_70161_v,2,4,1);
				}
				func_70106_y();
				return true;
			}
		}
		return false;
	}

	/**
	 * Burns the 3x3x3 cube using checkGrind's center and offset rules, but the excluded center
	 * block is Block.field_72037_aS. Air becomes Block.field_72067_ar, and Block.field_71943_B and
	 * field_71942_A are cleared. Block.field_72036_aT and field_72039_aU become field_71942_A. Any
	 * other block with a furnace result becomes that result if it is a placeable block; otherwise
	 * it is cleared and the result dropped. Blocks with no result are left alone.
	 */
	private boolean checkBurn(boolean isAir)
	{
		int origX = (int)Math.floor(field_70165_t);
		int origY = (int)Math.floor(field_70163_u);
		int origZ = (int)Math.floor(field_70161_v);
		if (isAir)
		{
			double dirX = -MathHelper.func_76126_a((field_70177_z / 180F) * 3.141593F) * MathHelper.func_76134_b((field_70125_A / 180F) * 3.141593F);
            double dirY = -MathHelper.func_76126_a((field_70125_A / 180F) * 3.141593F);
            double dirZ = MathHelper.func_76134_b((field_70177_z / 180F) * 3.141593F) * MathHelper.func_76134_b((field_70125_A / 180F) * 3.141593F);
            double offset = 0.5D;
            origX = (int) Math.floor(field_70165_t - dirX * offset);
            origY = (int) Math.floor(field_70163_u - dirY * offset);
            origZ = (int) Math.floor(field_70161_v - dirZ * -offset);
		}
		int blockID = field_70170_p.func_72798_a(origX, origY, origZ);
		int meta = 0;

		if (blockID != 0)
		{
			if (!Block.field_71973_m[blockID].isLeaves(field_70170_p, origX, origY, origZ) && blockID != Block.field_72037_aS.field_71990_ca)
			{
				for (int i = -1; i < 2; i++)
				{
					int x = origX + i;
					for (int j = -1; j < 2; j++)
					{
						int y = origY + j;
						for (int k = -1; k < 2; k++)
						{
							int z = origZ + k;
							blockID = field_70170_p.func_72798_a(x, y, z);
							meta = field_70170_p.func_72805_g(x, y, z);

							if (blockID == 0)
							{
								field_70170_p.func_72832_d(x, y, z, Block.field_72067_ar.field_71990_ca, 0, 2);
								continue;
							}

							if ((blockID == Block.field_71943_B.field_71990_ca) || (blockID == Block.field_71942_A.field_71990_ca))
							{
								field_70170_p.func_94571_i(x,y,z);
								continue;
							}
							
							if (blockID == Block.field_72036_aT.field_71990_ca || blockID == Block.field_72039_aU.field_71990_ca)
							{
								field_70170_p.func_72832_d(x, y, z, Block.field_71942_A.field_71990_ca, 0, 2);
								continue;
							}

							// The smelting lookup uses a one-item stack built from the block id
							// and its metadata.
							ItemStack resultStack = FurnaceRecipes.func_77602_a().getSmeltingResult(new ItemStack(blockID, 1, meta));
							
							if (resultStack != null && resultStack.field_77993_c < Block.field_71973_m.length && Block.field_71973_m[resultStack.field_77993_c] != null && Block.field_71973_m[resultStack.field_77993_c].field_72029_cc > 0)
							{
								field_70170_p.func_72832_d(x, y, z, resultStack.field_77993_c, resultStack.func_77960_j(), 2);
								continue;
							}
							
							else if (resultStack != null)
							{
								field_70170_p.func_94571_i(x,y,z);
								DartUtils.dropInvincibleItem(resultStack.func_77946_l(), field_70170_p, x, y, z, 6000);
								
								continue;
							}
						}
					}
				}
				field_70170_p.func_72908_a(origX, origY, origZ, "dartcraft:burn", 1.5F, DartUtils.randomPitch());
				PacketHelper.sendHeatFXToClients(this, 4,1);
				func_70106_y();
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Freezes the 3x3x3 cube using DartPluginFreezables recipes keyed by each block's id and
	 * metadata, with the same center test and exclusion as checkGrind. Unlike grinding, every
	 * stack here is dropped at the arrow's coordinates rather than the block's.
	 */
	private boolean checkFreeze(boolean isAir)
	{
		int origX = (int)Math.floor(field_70165_t);
		int origY = (int)Math.floor(field_70163_u);
		int origZ = (int)Math.floor(field_70161_v);
		if (isAir)
		{
			double dirX = -MathHelper.func_76126_a((field_70177_z / 180F) * 3.141593F) * MathHelper.func_76134_b((field_70125_A / 180F) * 3.141593F);
            double dirY = -MathHelper.func_76126_a((field_70125_A / 180F) * 3.141593F);
            double dirZ = MathHelper.func_76134_b((field_70177_z / 180F) * 3.141593F) * MathHelper.func_76134_b((field_70125_A / 180F) * 3.141593F);
            double offset = 0.5D;
            origX = (int) Math.floor(field_70165_t - dirX * offset);
            origY = (int) Math.floor(field_70163_u - dirY * offset);
            origZ = (int) Math.floor(field_70161_v - dirZ * -offset);
		}
		int blockID = field_70170_p.func_72798_a(origX, origY, origZ);
		int meta = 0;

		if (blockID != 0)
		{
			if (!Block.field_71973_m[blockID].isLeaves(field_70170_p, origX, origY, origZ) && blockID != Block.field_72039_aU.field_71990_ca)
			{
				for (int i = -1; i < 2; i++)
				{
					int x = origX + i;
					for (int j = -1; j < 2; j++)
					{
						int y = origY + j;
						for (int k = -1; k < 2; k++)
						{
							int z = origZ + k;
							blockID = field_70170_p.func_72798_a(x, y, z);
							meta = field_70170_p.func_72805_g(x, y, z);

							// The catch sits inside the innermost loop, so a failure on one block
							// does not stop the scan of the rest of the cube.
							try
							{
								IFreezeRecipe recipe = DartPluginFreezables.getFreezable(new ItemStack(blockID, 1, meta));
								if (recipe != null)
								{
									ItemStack output = recipe.getOutput();
									// An output id below Block.field_71973_m.length replaces the
									// block, and func_72898_h is called for the spot; only the
									// count beyond one is dropped. Any other output clears the
									// block and is dropped whole.
									if (output != null && output.field_77993_c < Block.field_71973_m.length)
									{
										field_70170_p.func_72832_d(x, y, z, output.field_77993_c, output.func_77960_j(), 2);
										field_70170_p.func_72898_h(x, y, z, output.field_77993_c);
										ItemStack remainder = output.func_77946_l();
										remainder.field_77994_a--;
										if (remainder.field_77994_a > 0)
											DartUtils.dropInvincibleItem(remainder, field_70170_p, field_70165_t, field_70163_u, field_70161_v, 6000);
									}
									else
									{
										field_70170_p.func_94571_i(x,y,z);
										if (output != null)
											DartUtils.dropInvincibleItem(output.func_77946_l(), field_70170_p, field_70165_t,field_70163_u,field_70161_v, 6000);
									}
									// Uses the world's field_73012_v random rather than
									// field_70146_Z, and drops the bonus when the chance is at
									// least the roll; a chance of 1.0 therefore always drops it.
									ItemStack bonus = ((recipe.getBonus() != null) && recipe.getChance() >= field_70170_p.field_73012_v.nextFloat()) ? recipe.getBonus().func_77946_l() : null;
									if (bonus != null)
										DartUtils.dropInvincibleItem(bonus, field_70170_p, field_70165_t,field_70163_u,field_70161_v, 6000);
								}
							}
							catch (Exception e) { }
						}
					}
				}
				field_70170_p.func_72908_a(origX, origY, origZ, "dartcraft:freeze", 1.5F, DartUtils.randomPitch());
				PacketHelper.sendIceFXToClients(field_70170_p, this.field_70165_t,this.field_70163_u,this.field_70161_v,3,2,1);
				func_70106_y();
				return true;
			}
		}
		return false;
	}

	//Players cannot pick these arrows up
	public void func_70100_b_(EntityPlayer entityplayer)
	{

	}

	/**
	 * Scales the three step components by 1.5 on each call, so two calls give 2.25 times. It also
	 * sets swift for func_70241_g and passes true to func_70243_d.
	 */
	public void setSwift()
	{
		float f = 1.5F;
		swift = true;
		func_70243_d(true);
		field_70159_w = f * field_70159_w;
		field_70181_x = f * field_70181_x;
		field_70179_y = f * field_70179_y;
	}

	/**
	 * Reports swift, which the update uses to raise particle counts from 3 to 6.
	 */
	public boolean func_70241_g()
	{
		if (swift)
			return true;
		else
			return false;
	}

	public void setEnder()
	{
		// ender takes the value of Config.enderArrowsEnabled, so with that option off this call
		// sets ender to false.
		ender = Config.enderArrowsEnabled;
	}
	
	public void setHeat(int heat)
	{
		this.heat = heat;
	}
	
	public void setFreeze()
	{
		freeze = true;
	}
	
	public void setLight()
	{
		light = true;
	}

	public void setLuck(int luck)
	{
		this.luck = luck;
	}
	
	public void setBleed(int bleed)
	{
		this.bleed = bleed;
	}
	
	/**
	 * In this class a positive healing value only sends cure particles while the arrow flies, and
	 * it is saved with the entity.
	 */
	public void setHeal(int heal)
	{
		this.healing = heal;
	}

	public void setTreasure()
	{
		this.treasure = true;
	}
	
	public void setBane()
	{
		this.bane = true;
	}
	
	public void setGrinding()
	{
		this.grind = true;
	}
	
	public void setTorch(int color)
	{
		this.torch = true;
		// The byte cast wraps values above 127 to negatives; for example, 200 becomes -56, which
		// fails the torchColor > 0 test and places a plain torch.
		this.torchColor = (byte)color;
	}
	
	/**
	 * Fields other than these six, such as grind, torch, bleed and luck, are not written.
	 */
	public void func_70014_b(NBTTagCompound compound)
    {
        super.func_70014_b(compound);
        compound.func_74757_a("ender", this.ender);
        compound.func_74757_a("freeze", this.freeze);
        compound.func_74757_a("light", this.light);
        compound.func_74757_a("swift", this.swift);
        compound.func_74768_a("healing", this.healing);
        compound.func_74768_a("heat", this.heat);
    }

    /**
     * Reads back the same six keys that func_70014_b writes, so the key strings in both methods
     * must stay in step.
     */
    public void func_70037_a(NBTTagCompound compound)
    {
        super.func_70037_a(compound);
        this.ender = compound.func_74767_n("ender");
        this.freeze = compound.func_74767_n("freeze");
        this.light = compound.func_74767_n("light");
        this.swift = compound.func_74767_n("swift");
        this.healing = compound.func_74762_e("healing");
        this.heat = compound.func_74762_e("heat");
    }
}
