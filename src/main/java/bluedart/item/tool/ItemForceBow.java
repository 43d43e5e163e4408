package bluedart.item.tool;

import bluedart.api.upgrades.IForceUpgradable;
import bluedart.client.IconDirectory;
import bluedart.client.TabDart;
import bluedart.core.infusion.ForceUpgradeManager;
import bluedart.core.utils.upgrades.UpgradeHelper;
import bluedart.entity.EntityDartArrow;
import bluedart.item.DartItem;

import bluedart.proxy.Proxies;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBow;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/**
 * Force Bow. It is drawn like a vanilla bow and shoots an EntityDartArrow that carries the bow's
 * upgrades (the "upgrades" compound the Force Infuser writes): Speed makes it swift, Damage hits
 * harder, and Heat, Freezing, Ender, Healing, Luck, Bleed, Bane, Treasure, Grinding and Light are
 * handed to the arrow. It uses Force Arrows first, then vanilla arrows.
 */
public class ItemForceBow extends ItemBow implements IForceUpgradable
{
	public static final int DRAW_TIME = 72000;

	public ItemForceBow(int id)
	{
		super(id);
		this.func_77656_e(512);
		this.func_77637_a(TabDart.instance);
		this.func_77655_b("forceBow");
	}

	private static boolean isFreeShot(EntityPlayer player, ItemStack bow)
	{
		return player.field_71075_bZ.field_75098_d || EnchantmentHelper.func_77506_a(Enchantment.field_77342_w.field_77352_x, bow) > 0;
	}

	/**
	 * The first ammo item the player carries: a Force Arrow if there is one, else an arrow.
	 */
	private static int findAmmo(EntityPlayer player)
	{
		if (player.field_71071_by.func_70450_e(DartItem.forceArrow.field_77779_bT))
			return DartItem.forceArrow.field_77779_bT;
		if (player.field_71071_by.func_70450_e(Item.field_77704_l.field_77779_bT))
			return Item.field_77704_l.field_77779_bT;
		return -1;
	}

	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
	{
		if (isFreeShot(player, stack) || findAmmo(player) > 0)
			player.func_71008_a(stack, this.func_77626_a(stack));
		return stack;
	}

	@Override
	public void func_77615_a(ItemStack stack, World world, EntityPlayer player, int timeLeft)
	{
		boolean free = isFreeShot(player, stack);
		int ammo = findAmmo(player);
		if (!free && ammo <= 0)
			return;

		// The same draw curve as a vanilla bow: full power after one second.
		float power = (this.func_77626_a(stack) - timeLeft) / 20.0F;
		power = (power * power + power * 2.0F) / 3.0F;
		if (power < 0.1F)
			return;
		if (power > 1.0F)
			power = 1.0F;

		EntityDartArrow arrow = new EntityDartArrow(world, player, power * 2.0F);
		if (power == 1.0F)
			arrow.func_70243_d(true);
		applyUpgrades(arrow, UpgradeHelper.getUpgradeCompound(stack));

		stack.func_77972_a(1, player);
		world.func_72956_a(player, "random.bow", 1.0F, 1.0F / (field_77697_d.nextFloat() * 0.4F + 1.2F) + power * 0.5F);

		if (!free)
			player.field_71071_by.func_70435_d(ammo);

		if (Proxies.common.isSimulating(world))
			world.func_72838_d(arrow);
	}

	/**
	 * Hands the bow's upgrades to the arrow.
	 */
	public static void applyUpgrades(EntityDartArrow arrow, NBTTagCompound upgrades)
	{
		if (upgrades.func_74764_b("Speed"))
			arrow.setSwift();
		if (upgrades.func_74764_b("Damage"))
			arrow.func_70239_b(arrow.func_70242_d() + 0.5D * upgrades.func_74762_e("Damage"));
		if (upgrades.func_74764_b("Heat"))
			arrow.setHeat(upgrades.func_74762_e("Heat"));
		if (upgrades.func_74764_b("Freezing"))
			arrow.setFreeze();
		if (upgrades.func_74764_b("Ender"))
			arrow.setEnder();
		if (upgrades.func_74764_b("Healing"))
			arrow.setHeal(upgrades.func_74762_e("Healing"));
		if (upgrades.func_74764_b("Luck"))
			arrow.setLuck(upgrades.func_74762_e("Luck"));
		if (upgrades.func_74764_b("Bleed"))
			arrow.setBleed(upgrades.func_74762_e("Bleed"));
		if (upgrades.func_74764_b("Bane"))
			arrow.setBane();
		if (upgrades.func_74764_b("Treasure"))
			arrow.setTreasure();
		if (upgrades.func_74764_b("Grinding"))
			arrow.setGrinding();
		if (upgrades.func_74764_b("Light"))
			arrow.setLight();
	}

	@Override
	public int func_77626_a(ItemStack stack)
	{
		return DRAW_TIME;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_94581_a(IconRegister reggie)
	{
		IconDirectory.forceBow[0] = reggie.func_94245_a("Dartcraft:forceBow");
		this.field_77791_bV = IconDirectory.forceBow[0];
	}

	@Override
	public int[] validUpgrades()
	{
		return new int[] { ForceUpgradeManager.SPEED.getID(), ForceUpgradeManager.DAMAGE.getID(), ForceUpgradeManager.HEAT.getID(), ForceUpgradeManager.FREEZING.getID(),
				ForceUpgradeManager.ENDER.getID(), ForceUpgradeManager.HEALING.getID(), ForceUpgradeManager.LUCK.getID(), ForceUpgradeManager.BLEED.getID(),
				ForceUpgradeManager.BANE.getID(), ForceUpgradeManager.TREASURE.getID(), ForceUpgradeManager.GRINDING.getID(), ForceUpgradeManager.LIGHT.getID() };
	}
}
