// Plain stand-in of Minecraft 1.6.4 (net.minecraft.entity.player.EntityPlayer) for running this mod; not the host's code.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cpw.mods.fml.common.network.NetworkRegistry;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.InventoryEnderChest;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.stats.StatBase;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.ChatMessageComponent;
import net.minecraft.util.DamageSource;
import net.minecraft.util.FoodStats;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerDestroyItemEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;

/**
 * A player: name, inventory and its container, the open container, capabilities, food,
 * experience, the item in use, and the chat it was sent. posY is the feet; the eyes are 1.62 up.
 */
public abstract class EntityPlayer extends net.minecraft.entity.EntityLivingBase implements net.minecraft.command.ICommandSender, cpw.mods.fml.common.network.Player
{
	/** username */
	public String field_71092_bJ;
	/** inventory */
	public InventoryPlayer field_71071_by = new InventoryPlayer(this);
	/** inventoryContainer */
	public Container field_71069_bz;
	/** openContainer */
	public Container field_71070_bA;
	/** capabilities */
	public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
	/** foodStats */
	protected FoodStats field_71100_bB = new FoodStats();
	/** experienceLevel */
	public int field_71068_ca;
	/** experienceTotal */
	public int field_71067_cb;
	/** experience: progress in the current level, 0 to 1 */
	public float field_71106_cc;
	/** xpCooldown */
	public int field_71090_bL;
	/** itemInUse */
	private ItemStack field_71074_e;
	/** itemInUseCount */
	private int field_71072_f;
	/** Stand-in only: the text of every chat message sent to this player, oldest first. */
	public final List<String> chat = new ArrayList<String>();
	/** Stand-in only: the statistics added to this player. */
	public final Map<StatBase, Integer> stats = new HashMap<StatBase, Integer>();
	/** theInventoryEnderChest */
	protected InventoryEnderChest field_71078_a = new InventoryEnderChest();

	public EntityPlayer(World world, String username)
	{
		super(world);
		this.field_71092_bJ = username;
		this.field_71069_bz = new InventoryContainer(this.field_71071_by);
		this.field_71070_bA = this.field_71069_bz;
		this.func_70105_a(0.6F, 1.8F);
	}

	/** The player's own inventory container: armour, then the main slots, then the hotbar. */
	private static class InventoryContainer extends Container
	{
		InventoryContainer(InventoryPlayer inventory)
		{
			for (int i = 0; i < 4; i++)
			{
				this.func_75146_a(new Slot(inventory, 39 - i, 8, 8 + i * 18));
			}
			for (int row = 0; row < 3; row++)
			{
				for (int col = 0; col < 9; col++)
				{
					this.func_75146_a(new Slot(inventory, col + (row + 1) * 9, 8 + col * 18, 84 + row * 18));
				}
			}
			for (int col = 0; col < 9; col++)
			{
				this.func_75146_a(new Slot(inventory, col, 8 + col * 18, 142));
			}
		}

		public boolean func_75145_c(EntityPlayer player)
		{
			return true;
		}
	}

	public float func_70047_e()
	{
		return 1.62F;
	}

	// ---------------------------------------------------------------- command sender and chat

	public String func_70005_c_()
	{
		return this.field_71092_bJ;
	}

	public void func_70006_a(ChatMessageComponent message)
	{
		this.chat.add(message.toString());
	}

	/** getEntityName */
	public String func_70023_ak()
	{
		return this.field_71092_bJ;
	}

	/** FML: opens the mod's GUI through its registered gui handler */
	public void openGui(Object mod, int modGuiId, World world, int x, int y, int z)
	{
		NetworkRegistry.instance().openGui(this, mod, modGuiId, world, x, y, z);
	}

	/** closeScreen: the open container is closed and the inventory container is open again */
	public void func_71053_j()
	{
		if (this.field_71070_bA != null)
		{
			this.field_71070_bA.func_75134_a(this);
		}
		this.field_71070_bA = this.field_71069_bz;
	}

	/** onLivingUpdate: the inventory's items are ticked before the motion */
	public void func_70636_d()
	{
		this.field_71071_by.func_70429_k();
		super.func_70636_d();
	}

	// ---------------------------------------------------------------- items

	/** getCurrentEquippedItem */
	public ItemStack func_71045_bC()
	{
		return this.field_71071_by.func_70448_g();
	}

	public ItemStack func_70694_bm()
	{
		return this.field_71071_by.func_70448_g();
	}

	public ItemStack func_71124_b(int slot)
	{
		return slot == 0 ? this.field_71071_by.func_70448_g() : this.field_71071_by.field_70460_b[slot - 1];
	}

	public void func_70062_b(int slot, ItemStack stack)
	{
		if (slot == 0)
		{
			this.field_71071_by.field_70462_a[this.field_71071_by.field_70461_c] = stack;
		}
		else
		{
			this.field_71071_by.field_70460_b[slot - 1] = stack;
		}
	}

	/** destroyCurrentEquippedItem: empties the hotbar slot and posts PlayerDestroyItemEvent */
	public void func_71028_bD()
	{
		ItemStack original = this.func_71045_bC();
		this.field_71071_by.func_70299_a(this.field_71071_by.field_70461_c, null);
		MinecraftForge.EVENT_BUS.post(new PlayerDestroyItemEvent(this, original));
	}

	/** setItemInUse */
	public void func_71008_a(ItemStack stack, int duration)
	{
		if (stack != this.field_71074_e)
		{
			this.field_71074_e = stack;
			this.field_71072_f = duration;
		}
	}

	/** isUsingItem */
	public boolean func_71039_bw()
	{
		return this.field_71074_e != null;
	}

	/** clearItemInUse */
	public void func_71041_bz()
	{
		this.field_71074_e = null;
		this.field_71072_f = 0;
	}

	/** onItemUseFinish: the item's onEaten result replaces the held stack */
	protected void func_71036_o()
	{
		if (this.field_71074_e != null)
		{
			int size = this.field_71074_e.field_77994_a;
			ItemStack result = this.field_71074_e.func_77950_b(this.field_70170_p, this);
			if (result != this.field_71074_e || result != null && result.field_77994_a != size)
			{
				this.field_71071_by.field_70462_a[this.field_71071_by.field_70461_c] = result;
				if (result != null && result.field_77994_a == 0)
				{
					this.field_71071_by.field_70462_a[this.field_71071_by.field_70461_c] = null;
				}
			}
			this.func_71041_bz();
		}
	}

	/** swingItem: only the arm's animation, which nothing here draws */
	public void func_71038_i()
	{
	}

	/** dropPlayerItemWithRandomChoice: thrown from the eyes, or scattered around when random */
	public EntityItem func_71019_a(ItemStack stack, boolean random)
	{
		if (stack == null || stack.field_77994_a == 0)
		{
			return null;
		}
		EntityItem item = new EntityItem(this.field_70170_p, this.field_70165_t, this.field_70163_u + this.func_70047_e() - 0.3D, this.field_70161_v, stack);
		item.field_70293_c = 40;
		if (random)
		{
			float speed = this.field_70146_Z.nextFloat() * 0.5F;
			float angle = this.field_70146_Z.nextFloat() * (float)Math.PI * 2.0F;
			item.field_70159_w = -Math.sin(angle) * speed;
			item.field_70179_y = Math.cos(angle) * speed;
			item.field_70181_x = 0.2D;
		}
		else
		{
			float yaw = this.field_70177_z / 180.0F * (float)Math.PI;
			float pitch = this.field_70125_A / 180.0F * (float)Math.PI;
			item.field_70159_w = -Math.sin(yaw) * Math.cos(pitch) * 0.3D;
			item.field_70179_y = Math.cos(yaw) * Math.cos(pitch) * 0.3D;
			item.field_70181_x = -Math.sin(pitch) * 0.3D + 0.1D;
		}
		this.func_71012_a(item);
		return item;
	}

	/** joinEntityItemWithWorld */
	protected void func_71012_a(EntityItem item)
	{
		if (this.captureDrops)
		{
			this.capturedDrops.add(item);
		}
		else
		{
			this.field_70170_p.func_72838_d(item);
		}
	}

	/**
	 * canHarvestBlock: rock and iron need a tool that can harvest the block; Forge's
	 * PlayerEvent.HarvestCheck has the last word.
	 */
	public boolean func_71062_b(Block block)
	{
		Material material = block.field_72018_cp;
		ItemStack held = this.func_71045_bC();
		boolean success = (material != Material.field_76246_e && material != Material.field_76243_f) || (held != null && held.func_77987_b(block));
		PlayerEvent.HarvestCheck event = new PlayerEvent.HarvestCheck(this, block, success);
		MinecraftForge.EVENT_BUS.post(event);
		return event.success;
	}

	// ---------------------------------------------------------------- food, experience, stats

	/** getFoodStats */
	public FoodStats func_71024_bL()
	{
		return this.field_71100_bB;
	}

	/** addExhaustion */
	public void func_71020_j(float amount)
	{
		if (!this.field_71075_bZ.field_75102_a && !this.field_70170_p.field_72995_K)
		{
			this.field_71100_bB.func_75113_a(amount);
		}
	}

	/** xpBarCap: experience needed for the next level */
	public int func_71050_bK()
	{
		if (this.field_71068_ca >= 30)
		{
			return 62 + (this.field_71068_ca - 30) * 7;
		}
		return this.field_71068_ca >= 15 ? 17 + (this.field_71068_ca - 15) * 3 : 17;
	}

	/** addExperience */
	public void func_71023_q(int amount)
	{
		int room = Integer.MAX_VALUE - this.field_71067_cb;
		if (amount > room)
		{
			amount = room;
		}
		this.field_71106_cc += (float)amount / (float)this.func_71050_bK();
		this.field_71067_cb += amount;
		while (this.field_71106_cc >= 1.0F)
		{
			this.field_71106_cc = (this.field_71106_cc - 1.0F) * (float)this.func_71050_bK();
			this.func_82242_a(1);
			this.field_71106_cc /= (float)this.func_71050_bK();
		}
	}

	/** addExperienceLevel */
	public void func_82242_a(int levels)
	{
		this.field_71068_ca += levels;
		if (this.field_71068_ca < 0)
		{
			this.field_71068_ca = 0;
			this.field_71106_cc = 0.0F;
			this.field_71067_cb = 0;
		}
	}

	/** addStat */
	public void func_71064_a(StatBase stat, int amount)
	{
		if (stat != null)
		{
			Integer old = this.stats.get(stat);
			this.stats.put(stat, Integer.valueOf((old == null ? 0 : old.intValue()) + amount));
		}
	}

	// ---------------------------------------------------------------- update and damage

	/**
	 * onUpdate: the item in use counts down (onUsingItemTick each tick, onEaten at the end), the
	 * food stats tick, an open container the player may no longer use is closed, and entities the
	 * player touches are told (items are picked up).
	 */
	public void func_70071_h_()
	{
		if (this.field_71074_e != null)
		{
			ItemStack held = this.field_71071_by.func_70448_g();
			if (held == this.field_71074_e)
			{
				this.field_71074_e.func_77973_b().onUsingItemTick(this.field_71074_e, this, this.field_71072_f);
				if (--this.field_71072_f <= 0 && !this.field_70170_p.field_72995_K)
				{
					this.func_71036_o();
				}
			}
			else
			{
				this.func_71041_bz();
			}
		}
		if (this.field_71090_bL > 0)
		{
			--this.field_71090_bL;
		}
		super.func_70071_h_();
		if (!this.field_70170_p.field_72995_K)
		{
			this.field_71100_bB.func_75118_a(this);
			if (this.field_71070_bA != null && !this.field_71070_bA.func_75145_c(this))
			{
				this.func_71053_j();
			}
		}
		if (this.func_110143_aJ() > 0.0F && !this.field_70128_L)
		{
			AxisAlignedBB reach = this.field_70121_D.func_72314_b(1.0D, 0.5D, 1.0D);
			List list = this.field_70170_p.func_72839_b(this, reach);
			for (Object o : list)
			{
				Entity entity = (Entity)o;
				if (!entity.field_70128_L)
				{
					entity.func_70100_b_(this);
				}
			}
		}
	}

	/** attackEntityFrom: an invulnerable player takes only damage allowed in creative */
	public boolean func_70097_a(DamageSource source, float amount)
	{
		if (this.field_71075_bZ.field_75102_a && !source.func_76357_e())
		{
			return false;
		}
		return super.func_70097_a(source, amount);
	}

	protected void func_70665_d(DamageSource source, float amount)
	{
		super.func_70665_d(source, amount);
		this.func_71020_j(source.func_76345_d());
	}

	/** getInventoryEnderChest */
	public InventoryEnderChest func_71005_bN()
	{
		return this.field_71078_a;
	}

	/** dropFewItems: a dying player drops its whole inventory */
	protected void func_70628_a(boolean hitByPlayer, int looting)
	{
		this.field_71071_by.func_70436_m();
	}

	// ---------------------------------------------------------------- NBT

	protected void func_70014_b(NBTTagCompound compound)
	{
		super.func_70014_b(compound);
		compound.func_74782_a("Inventory", this.field_71071_by.func_70442_a(new NBTTagList()));
		compound.func_74768_a("SelectedItemSlot", this.field_71071_by.field_70461_c);
		compound.func_74776_a("XpP", this.field_71106_cc);
		compound.func_74768_a("XpLevel", this.field_71068_ca);
		compound.func_74768_a("XpTotal", this.field_71067_cb);
		this.field_71100_bB.func_75117_b(compound);
		this.field_71075_bZ.func_75091_a(compound);
		compound.func_74782_a("EnderItems", this.field_71078_a.func_70487_g());
	}

	protected void func_70037_a(NBTTagCompound compound)
	{
		super.func_70037_a(compound);
		this.field_71071_by.func_70443_b(compound.func_74761_m("Inventory"));
		this.field_71071_by.field_70461_c = compound.func_74762_e("SelectedItemSlot");
		this.field_71106_cc = compound.func_74760_g("XpP");
		this.field_71068_ca = compound.func_74762_e("XpLevel");
		this.field_71067_cb = compound.func_74762_e("XpTotal");
		this.field_71100_bB.func_75112_a(compound);
		this.field_71075_bZ.func_75095_b(compound);
		this.field_71078_a.func_70486_a(compound.func_74761_m("EnderItems"));
	}
}
