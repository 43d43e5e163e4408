/*
 * Derives an upgrade core's name, text lines, icon and rarity from its upgrade data, and lists
 * which upgrades it accepts. Most lookups go through UpgradeHelper.getUpgradeCompound, but getIcon
 * reads the "upgrades" entry directly. An "entityName" entry overrides the upgrade-based name.
 */
package bluedart.item;

import bluedart.api.upgrades.IForceUpgradable;
import bluedart.client.IconDirectory;
import bluedart.core.infusion.ForceUpgradeManager;
import bluedart.core.utils.DartUtils;
import bluedart.core.utils.upgrades.UpgradeHelper;
import bluedart.proxy.Proxies;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.Icon;

public class ItemUpgradeCore extends DartItem implements IForceUpgradable {

	public ItemUpgradeCore(int id) {
		super(id);
		func_77656_e(0);
		setUnlocalizedName("upgradeCore");
	}
	
	@Override
	public String func_77628_j(ItemStack par1ItemStack) {
		if(par1ItemStack != null && par1ItemStack.func_77942_o() && par1ItemStack.func_77978_p().func_74764_b("entityName")){
			try{
				return EntityList.func_75620_a(par1ItemStack.func_77978_p().func_74779_i("entityName"),Proxies.common.getClientInstance().field_71439_g.field_70170_p).func_70023_ak()+" Core";
			}catch(Exception e){
				return par1ItemStack.func_77978_p().func_74779_i("entityName")+" Core";
			}
		}else{
			NBTTagCompound upgrades = UpgradeHelper.getUpgradeCompound(par1ItemStack);
			
			if (upgrades.func_74764_b("Experience")) {
				return "Experience Core";
			}else if (upgrades.func_74764_b("Treasure")) {
				return "Treasure Core";
			}else if (upgrades.func_74764_b("Soul")) {
				return "Soul Core";
			}else if (upgrades.func_74764_b("Rainbow")) {
				return "Rainbow Core";
			}else if (upgrades.func_74764_b("Freezing")) {
				return "Frozen Core";
			}else if (upgrades.func_74764_b("Grinding")) {
				return "Core of Grinding";
			}else if (upgrades.func_74764_b("Speed")) {
				return "Core of Speed"+DartUtils.enchantName(upgrades.func_74762_e("Speed"));
			}else if (upgrades.func_74764_b("Bane")) {
				return "Core of Bane";
			}else if (upgrades.func_74764_b("Touch")) {
				return "Core of Silk Touch";
			}else if (upgrades.func_74764_b("Luck")) {
				return "Core of Luck"+DartUtils.enchantName(upgrades.func_74762_e("Luck"));
			}else if (upgrades.func_74764_b("Bleed")) {
				return "Bleeding"+DartUtils.enchantName(upgrades.func_74762_e("Bleed"))+" Core";
			}else if (upgrades.func_74764_b("Heat")) {
				return "Heat Core";
			}else if (upgrades.func_74764_b("Wing")) {
				return "Wing Core";
			}else if (upgrades.func_74764_b("Sturdy")) {
				return "Sturdy Core";
			}else if (upgrades.func_74764_b("Damage")) {
				return "Core of Damage"+DartUtils.enchantName(upgrades.func_74762_e("Damage"));
			}else if (upgrades.func_74764_b("Lumberjack")) {
				return "Lumberjack Core";
			}else if (upgrades.func_74764_b("Force")) {
				return "Damaged Core";
			}
			
			return super.func_77628_j(par1ItemStack);
		}
	}

	public void func_77624_a(ItemStack par1ItemStack, EntityPlayer par2EntityPlayer, List par3List, boolean par4)
    {
		NBTTagCompound upgrades = UpgradeHelper.getUpgradeCompound(par1ItemStack);

		// Adds "Kill Me!" when the upgrade data holds "Force", whatever other keys are present.
		if (upgrades.func_74764_b("Force")) {
			par3List.add("Kill Me!");
        }
    }
	
	@SideOnly(Side.CLIENT)
	@Override
    public boolean func_77623_v()
    {
        return true;
    }
	
	@Override
    public Icon getIcon(ItemStack stack, int pass)
    {
		if (stack != null && stack.func_77942_o()) {
			if (stack.func_77978_p().func_74764_b("upgrades")) {
				NBTTagCompound upgrades = stack.func_77978_p().func_74775_l("upgrades");
				if (upgrades == null) {
					return field_77791_bV;
				}
				
				if (upgrades.func_74764_b("Treasure") || upgrades.func_74764_b("Speed") || upgrades.func_74764_b("Experience")|| upgrades.func_74764_b("Soul")) {
					return IconDirectory.cores[2];
				}else if (upgrades.func_74764_b("Grinding") || upgrades.func_74764_b("Touch")) {
					return IconDirectory.cores[4];
				}else if (upgrades.func_74764_b("Luck") || upgrades.func_74764_b("Wing") || upgrades.func_74764_b("Freezing")) {
					return IconDirectory.cores[1];
				}else if (upgrades.func_74764_b("Heat") || upgrades.func_74764_b("Sturdy") || upgrades.func_74764_b("Damage") || upgrades.func_74764_b("Bleed")) {
					return IconDirectory.cores[3];
				}else if (upgrades.func_74764_b("Lumberjack") || upgrades.func_74764_b("Rainbow")) {
					return IconDirectory.cores[5];
				}else if (upgrades.func_74764_b("Holding") || upgrades.func_74764_b("Bane")) {
					return IconDirectory.cores[6];
				}
			}
		}

        return field_77791_bV;
    }
	
	@SideOnly(Side.CLIENT)
    @Override
    public void func_94581_a(IconRegister par1IconRegister) {
		// Registers "Dartcraft:upgrade0" to "Dartcraft:upgrade6" into the shared
		// IconDirectory.cores array; getIcon depends on all seven slots being filled here.
		for(int a = 0; a < 7; a++){
			IconDirectory.cores[a] = par1IconRegister.func_94245_a("Dartcraft:upgrade"+a);
		}
		
		field_77791_bV = IconDirectory.cores[0];
    }
	
	@Override
	public boolean func_77636_d(ItemStack par1ItemStack)
    {
        return false;
    }
	
	 @SideOnly(Side.CLIENT)
	 @Override
	public EnumRarity func_77613_e(ItemStack stack) {
		 // Only cores holding "Experience" are uncommon; all others are common.
		 NBTTagCompound upgrades = UpgradeHelper.getUpgradeCompound(stack);
		 if (upgrades.func_74764_b("Experience")) {
	        	return EnumRarity.uncommon;
		 }
		 
		 return EnumRarity.common;
	}

	@Override
	public int[] validUpgrades() {
		// Sixteen upgrade IDs are accepted. "Force" and "Holding" appear in the name and icon
		// checks but are not in this list.
		return new int[] {ForceUpgradeManager.SPEED.getID(), ForceUpgradeManager.GRINDING.getID(), ForceUpgradeManager.LUCK.getID(), ForceUpgradeManager.TOUCH.getID(), ForceUpgradeManager.HEAT.getID(),
				ForceUpgradeManager.WING.getID(), ForceUpgradeManager.STURDY.getID(), ForceUpgradeManager.DAMAGE.getID(), ForceUpgradeManager.LUMBERJACK.getID(), ForceUpgradeManager.BANE.getID(), ForceUpgradeManager.BLEED.getID(), ForceUpgradeManager.RAINBOW.getID(), ForceUpgradeManager.FREEZING.getID(), ForceUpgradeManager.EXP.getID(), ForceUpgradeManager.SOUL.getID(), ForceUpgradeManager.TREASURE.getID()};
	}
}
