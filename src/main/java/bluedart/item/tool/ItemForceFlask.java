/*
 * Drinking happens in two steps. Right-click starts the 32-tick drink only if canDrink passes, and
 * when the drink finishes canDrink is checked again before any effect is applied on the server.
 * The cooldown and combat flags live in the player's DartCraft data, reached through
 * UpgradeHelper. This class writes "lastPotion" but only tests whether either key is present.
 */
package bluedart.item.tool;

import bluedart.client.IconDirectory;
import bluedart.core.Config;
import bluedart.core.network.PacketHelper;
import bluedart.core.utils.upgrades.UpgradeHelper;
import bluedart.item.DartItem;
import bluedart.proxy.Proxies;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.Icon;
import net.minecraft.world.World;

/**
 * Force Flask. Damage 0 is the empty flask; the potions (RecipesPotions fills them) are red (1,
 * regeneration), green (2, refills magic), blue (3, both) and Chateau (4, refills magic and makes
 * it free for a while). Each potion is switched on by its Config flag, lasts Config.potionTime
 * seconds and may not be drunk again before that time is up ("lastPotion"); without
 * Config.combatPotions none can be drunk in combat ("combatTime"). Drinking leaves the empty
 * flask.
 */
public class ItemForceFlask extends DartItem
{
	public static final int EMPTY = 0;
	public static final int RED = 1;
	public static final int GREEN = 2;
	public static final int BLUE = 3;
	public static final int CHATEAU = 4;

	public static final String[] names = new String[] { "Force Flask", "Red Potion", "Green Potion", "Blue Potion", "Chateau" };

	public ItemForceFlask(int id)
	{
		super(id);
		this.func_77627_a(true);
		this.func_77625_d(1);
		this.setUnlocalizedName("forceFlask");
	}

	/**
	 * Every flask carries a tag, which RecipesPotions marks while matching.
	 */
	@Override
	public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean held)
	{
		if (!stack.func_77942_o())
			stack.func_77982_d(new NBTTagCompound());
	}

	/**
	 * Damage 0 and any unknown damage reach the final return false, so the empty flask can never
	 * be drunk.
	 */
	public static boolean isEnabled(int potion)
	{
		switch (potion)
		{
			case RED:
				return Config.redPotion;
			case GREEN:
				return Config.greenPotion;
			case BLUE:
				return Config.bluePotion;
			case CHATEAU:
				return Config.chateau;
		}
		return false;
	}

	public static boolean canDrink(EntityPlayer player, ItemStack stack)
	{
		if (!isEnabled(stack.func_77960_j()))
			return false;

		NBTTagCompound dartTag = UpgradeHelper.getDartData(player);
		// The mere presence of the key blocks drinking, whatever value it holds.
		if (dartTag.func_74764_b("lastPotion"))
			return false;
		// With combatPotions off, any "combatTime" entry in the player's data blocks drinking.
		return Config.combatPotions || !dartTag.func_74764_b("combatTime");
	}

	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
	{
		if (canDrink(player, stack))
			player.func_71008_a(stack, this.func_77626_a(stack));
		return stack;
	}

	@Override
	public ItemStack func_77654_b(ItemStack stack, World world, EntityPlayer player)
	{
		int potion = stack.func_77960_j();
		// The player's data can change between starting and finishing the drink, so the same check
		// runs again here.
		if (!canDrink(player, stack))
			return stack;

		if (Proxies.common.isSimulating(world))
		{
			// Config.potionTime is in seconds and is multiplied by 20 to get ticks; 30 seconds
			// gives 600 ticks, used both for the effect and for the stored "lastPotion" value.
			int time = Config.potionTime * 20;
			if (potion == RED || potion == BLUE)
				player.func_70690_d(new PotionEffect(Potion.field_76428_l.func_76396_c(), time, 1, false));
			// Blue passes both this test and the red test above, so it gets regeneration and the
			// same restore call as green.
			if (potion == GREEN || potion == BLUE)
				PacketHelper.restorePlayerMagic(player, 3);
			if (potion == CHATEAU)
				PacketHelper.restorePlayerMagic(player, 4);

			UpgradeHelper.getDartData(player).func_74768_a("lastPotion", time);
			world.func_72956_a(player, "random.burp", 0.5F, world.field_73012_v.nextFloat() * 0.1F + 0.9F);
		}

		// Creative players keep the full flask.
		if (player.field_71075_bZ.field_75098_d)
			return stack;

		// The empty flask gets a tag at once, so it already meets the rule that the per-tick
		// update enforces.
		ItemStack empty = new ItemStack(this, 1, EMPTY);
		empty.func_77982_d(new NBTTagCompound());
		return empty;
	}

	@Override
	public int func_77626_a(ItemStack stack)
	{
		return 32;
	}

	@Override
	public EnumAction func_77661_b(ItemStack stack)
	{
		return EnumAction.drink;
	}

	@Override
	public String func_77628_j(ItemStack stack)
	{
		int potion = stack.func_77960_j();
		// Damage outside the names array is shown as the empty flask.
		return potion >= 0 && potion < names.length ? names[potion] : names[EMPTY];
	}

	@Override
	@SideOnly(Side.CLIENT)
	public Icon func_77617_a(int damage)
	{
		// The bound is the length of IconDirectory.flasks rather than names; any other damage uses
		// the default icon, which registration sets from flask0.
		if (damage >= 0 && damage < IconDirectory.flasks.length)
			return IconDirectory.flasks[damage];
		return this.field_77791_bV;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_94581_a(IconRegister reggie)
	{
		for (int i = 0; i < IconDirectory.flasks.length; ++i)
			IconDirectory.flasks[i] = reggie.func_94245_a("Dartcraft:flask" + i);

		this.field_77791_bV = IconDirectory.flasks[0];
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_77633_a(int id, CreativeTabs tab, List subItems)
	{
		// Adds one creative entry per name, damages 0 to 4, including the empty flask.
		for (int i = 0; i < names.length; ++i)
			subItems.add(new ItemStack(this, 1, i));
	}
}
