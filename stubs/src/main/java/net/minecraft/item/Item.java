// Plain stand-in of Minecraft 1.6.4 (net.minecraft.item.Item) for running this mod; not the host's code.
package net.minecraft.item;

import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.Icon;
import net.minecraft.util.StatCollector;
import net.minecraft.world.World;

public class Item
{
	/** itemRand */
	public static final Random field_77697_d = new Random();

	/** itemsList: every item by itemID (block items sit at their block id) */
	public static Item[] field_77698_e = new Item[32000];

	// Vanilla items the mod names, at their 1.6.4 ids (itemID = 256 + id).
	public static Item field_77704_l = new Item(6).func_77655_b("arrow");
	public static Item field_77705_m = new Item(7).func_77627_a(true).func_77656_e(0).func_77655_b("coal");
	public static Item field_77702_n = new Item(8).func_77655_b("diamond");
	public static Item field_77703_o = new Item(9).func_77655_b("ingotIron");
	public static Item field_77717_p = new Item(10).func_77655_b("ingotGold");
	public static Item field_77674_B = new Item(22).func_77625_d(1).func_77656_e(1561).func_77664_n().func_77655_b("pickaxeDiamond");
	public static Item field_77676_L = new Item(32).func_77655_b("feather");
	public static Item field_77767_aC = new Item(75).func_77655_b("redstone");
	public static Item field_77770_aF = new Item(78).func_77655_b("leather");
	public static Item field_77754_aU = new ItemFood(93, 2, 0.3F, false).func_77655_b("fishRaw");
	public static Item field_77756_aW = new Item(95).func_77627_a(true).func_77656_e(0).func_77655_b("dyePowder");
	public static Item field_77755_aX = new Item(96).func_77664_n().func_77655_b("bone");
	public static Item field_77731_bo = new Item(113).func_77664_n().func_77655_b("blazeRod");
	public static Item field_77722_bw = new Item(121).func_77655_b("blazePowder");
	public static Item field_77809_bD = new Item(128).func_77655_b("expBottle");
	public static Item field_82792_bS = new Item(143).func_77655_b("netherStar");
	public static Item field_92105_bW = new Item(147).func_77625_d(1).func_77655_b("enchantedBook");
	public static Item field_94584_bZ = new Item(149).func_77655_b("netherbrick");
	public static Item field_94583_ca = new Item(150).func_77655_b("netherquartz");

	// Vanilla buckets (not named by the mod; kept for the fluid container registry).
	static final Item bucketEmpty = new Item(69).func_77625_d(16).func_77655_b("bucket");
	static final Item bucketWater = new Item(70).func_77625_d(1).func_77642_a(bucketEmpty).func_77655_b("bucketWater");
	static final Item bucketLava = new Item(71).func_77625_d(1).func_77642_a(bucketEmpty).func_77655_b("bucketLava");

	/** itemID */
	public final int field_77779_bT;
	/** maxStackSize */
	public int field_77777_bU = 64;
	/** maxDamage */
	public int field_77699_b;
	/** hasSubtypes */
	public boolean field_77787_bX;
	/** containerItem */
	public Item field_77700_c;
	/** itemIcon */
	public Icon field_77791_bV;
	/** Forge: canRepair */
	public boolean canRepair = true;

	private String unlocalizedName;

	public Item(int id)
	{
		this.field_77779_bT = 256 + id;
		if (field_77698_e[256 + id] != null)
		{
			System.out.println("CONFLICT @ " + id + " item slot already occupied by " + field_77698_e[256 + id] + " while adding " + this);
		}
		field_77698_e[256 + id] = this;
	}

	/** setMaxStackSize */
	public Item func_77625_d(int size)
	{
		this.field_77777_bU = size;
		return this;
	}

	/** getItemStackLimit */
	public int func_77639_j()
	{
		return this.field_77777_bU;
	}

	/** getMetadata: block metadata placed for an item damage */
	public int func_77647_b(int damage)
	{
		return 0;
	}

	/** setHasSubtypes */
	public Item func_77627_a(boolean subtypes)
	{
		this.field_77787_bX = subtypes;
		return this;
	}

	/** getHasSubtypes */
	public boolean func_77614_k()
	{
		return this.field_77787_bX;
	}

	/** getMaxDamage */
	public int func_77612_l()
	{
		return this.field_77699_b;
	}

	/** setMaxDamage */
	public Item func_77656_e(int damage)
	{
		this.field_77699_b = damage;
		return this;
	}

	/** isDamageable */
	public boolean func_77645_m()
	{
		return this.field_77699_b > 0 && !this.field_77787_bX;
	}

	/** setFull3D (only the host's renderer reads it) */
	public Item func_77664_n()
	{
		return this;
	}

	/** setContainerItem */
	public Item func_77642_a(Item container)
	{
		this.field_77700_c = container;
		return this;
	}

	/** hasContainerItem */
	public boolean func_77634_r()
	{
		return this.field_77700_c != null;
	}

	/** doesContainerItemLeaveCraftingGrid */
	public boolean func_77630_h(ItemStack stack)
	{
		return true;
	}

	/** Forge: the stack left in the crafting grid */
	public ItemStack getContainerItemStack(ItemStack stack)
	{
		return this.field_77700_c == null ? null : new ItemStack(this.field_77700_c);
	}

	/** setCreativeTab (no creative screen reads it) */
	public Item func_77637_a(CreativeTabs tab)
	{
		return this;
	}

	/** setUnlocalizedName */
	public Item func_77655_b(String name)
	{
		this.unlocalizedName = name;
		return this;
	}

	/** getUnlocalizedName */
	public String func_77658_a()
	{
		return "item." + this.unlocalizedName;
	}

	/** getUnlocalizedName for a stack */
	public String func_77667_c(ItemStack stack)
	{
		return this.func_77658_a();
	}

	/** getItemDisplayName */
	public String func_77628_j(ItemStack stack)
	{
		return StatCollector.func_74838_a(this.func_77667_c(stack) + ".name").trim();
	}

	/** getPotionEffect: none of the vanilla items here brews */
	public String func_77666_t()
	{
		return null;
	}

	/** isPotionIngredient */
	public boolean func_77632_u()
	{
		return this.func_77666_t() != null;
	}

	/** onItemUse */
	public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
	{
		return false;
	}

	/** onItemRightClick */
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
	{
		return stack;
	}

	/** onEaten */
	public ItemStack func_77654_b(ItemStack stack, World world, EntityPlayer player)
	{
		return stack;
	}

	/** onUpdate: each tick while in an inventory */
	public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected)
	{
	}

	/** onPlayerStoppedUsing */
	public void func_77615_a(ItemStack stack, World world, EntityPlayer player, int timeLeft)
	{
	}

	/** getMaxItemUseDuration */
	public int func_77626_a(ItemStack stack)
	{
		return 0;
	}

	/** getItemUseAction */
	public EnumAction func_77661_b(ItemStack stack)
	{
		return EnumAction.none;
	}

	/** getStrVsBlock */
	public float func_77638_a(ItemStack stack, Block block)
	{
		return 1.0F;
	}

	/** Forge: getStrVsBlock with metadata */
	public float getStrVsBlock(ItemStack stack, Block block, int meta)
	{
		return this.func_77638_a(stack, block);
	}

	/** canHarvestBlock */
	public boolean func_77641_a(Block block)
	{
		return false;
	}

	/** hitEntity */
	public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker)
	{
		return false;
	}

	/** onBlockDestroyed */
	public boolean func_77660_a(ItemStack stack, World world, int blockID, int x, int y, int z, EntityLivingBase entity)
	{
		return false;
	}

	/** addInformation */
	public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced)
	{
	}

	/** getRarity */
	public EnumRarity func_77613_e(ItemStack stack)
	{
		return stack.func_77948_v() ? EnumRarity.rare : EnumRarity.common;
	}

	/** hasEffect */
	public boolean func_77636_d(ItemStack stack)
	{
		return stack.func_77948_v();
	}

	/** getItemEnchantability */
	public int func_77619_b()
	{
		return 0;
	}

	/** getIsRepairable */
	public boolean func_82789_a(ItemStack stack, ItemStack material)
	{
		return false;
	}

	/** getShareTag */
	public boolean func_77651_p()
	{
		return true;
	}

	/** requiresMultipleRenderPasses */
	public boolean func_77623_v()
	{
		return false;
	}

	/** registerIcons */
	public void func_94581_a(IconRegister register)
	{
		this.field_77791_bV = register.func_94245_a(this.unlocalizedName == null ? "" : this.unlocalizedName);
	}

	/** getIconFromDamage */
	public Icon func_77617_a(int damage)
	{
		return this.field_77791_bV;
	}

	/** getIconFromDamageForRenderPass */
	public Icon func_77618_c(int damage, int pass)
	{
		return this.func_77617_a(damage);
	}

	/** getIconIndex */
	public Icon func_77650_f(ItemStack stack)
	{
		return this.func_77617_a(stack.func_77960_j());
	}

	/** Forge: icon for a stack and render pass */
	public Icon getIcon(ItemStack stack, int pass)
	{
		return this.func_77618_c(stack.func_77960_j(), pass);
	}

	/** getSubItems */
	public void func_77633_a(int id, CreativeTabs tab, List list)
	{
		list.add(new ItemStack(id, 1, 0));
	}

	/** Forge: called before the block is used, true stops the use */
	public boolean onItemUseFirst(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
	{
		return false;
	}

	/** Forge: called before a block is broken with this item, true cancels the break */
	public boolean onBlockStartBreak(ItemStack stack, int x, int y, int z, EntityPlayer player)
	{
		return false;
	}

	/** Forge: each tick while the item is in use */
	public void onUsingItemTick(ItemStack stack, EntityPlayer player, int count)
	{
	}

	/** Forge: whether createEntity replaces the dropped item entity */
	public boolean hasCustomEntity(ItemStack stack)
	{
		return false;
	}

	/** Forge: the entity that replaces a dropped item entity */
	public Entity createEntity(World world, Entity location, ItemStack stack)
	{
		return null;
	}

	/** Forge: the model worn for an armor slot, null for the default */
	public ModelBiped getArmorModel(EntityLivingBase entity, ItemStack stack, int armorSlot)
	{
		return null;
	}

	/** Forge: setNoRepair */
	public Item setNoRepair()
	{
		this.canRepair = false;
		return this;
	}

	/** Forge: isRepairable */
	public boolean isRepairable()
	{
		return this.canRepair && this.func_77645_m();
	}

	@Override
	public String toString()
	{
		return this.getClass().getSimpleName() + "[" + this.field_77779_bT + "]";
	}
}
