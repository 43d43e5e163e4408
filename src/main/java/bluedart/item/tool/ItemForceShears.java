/*
 * Shears that act as a Force tool: each stack keeps its state in its NBT tag, with an "upgrades"
 * compound, an "active" area-mode flag, stored Force and a random "ID". func_77663_a creates the
 * tag, Force contents and ID the first time it runs, and the other methods read the tag after
 * checking func_77942_o. A sneaking right-click flips "active". onBlockStartBreak then either
 * handles the single target block or first clears the 26 blocks around it through tryBlock. Heat
 * and Grinding upgrades let tryBlock smelt or grind a block instead of simply breaking it.
 */
package bluedart.item.tool;

import bluedart.api.IBreakable;
import bluedart.api.IForceConsumer;
import bluedart.api.upgrades.IForceUpgradable;
import bluedart.client.IconDirectory;
import bluedart.client.TabDart;
import bluedart.core.Config;
import bluedart.core.Constants;
import bluedart.core.infusion.ForceUpgradeManager;
import bluedart.core.utils.DartUtils;
import bluedart.core.utils.ForceConsumerUtils;
import bluedart.core.utils.upgrades.UpgradeHelper;
import bluedart.item.DartItem;
import bluedart.proxy.Proxies;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.ItemShears;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.Icon;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.IShearable;

import thaumcraft.api.IRepairable;

public class ItemForceShears extends ItemShears implements IBreakable, IForceUpgradable, IForceConsumer, IRepairable {
    private EnumRarity rarity;
    static private float efficiency = 5.0F;

    public ItemForceShears(int id)
    {
        super(id);
        // 332 is passed to func_77656_e. The same stack values are compared later in
        // onBlockStartBreak to stop area work.
        this.func_77656_e(332);
        this.func_77637_a(TabDart.instance);
    }

    /**
     * allows items to add custom lines of information to the mouseover description
     */
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced)
    {
        if (stack.func_77942_o())
        {
            // A Force line is shown only for a positive amount, so a freshly initialized stack
            // adds none.
            int stored = ForceConsumerUtils.getStoredForce(stack);
            if(stored > 0){
                list.add("§eForce: " + stored);
            }
            NBTTagCompound upgrades = stack.func_77978_p().func_74775_l("upgrades");

            if (upgrades != null) {
                // Impervious is listed only while Config.insaneImpervious is on, the same switch
                // that gates its effect in func_77644_a and func_77660_a.
                if (Config.insaneImpervious && upgrades.func_74764_b("Impervious")) {
                    list.add("§fImpervious");
                }
                if (upgrades.func_74764_b("Grinding")) {
                    list.add("§3Grinding");
                }
                if (upgrades.func_74764_b("Rainbow")) {
                    list.add("\u00a7b" + "Rain" + "\u00a7e" + "bow");
                }
                if (upgrades.func_74764_b("Luck")) {
                    // The stored Luck level is passed to DartUtils.enchantName to build the
                    // suffix, so the line shows the level as well as the upgrade name.
                    list.add("§b" + "Luck" + DartUtils.enchantName(upgrades.func_74762_e("Luck")));
                }
            }
        }
    }

    @Override
    public String func_77628_j(ItemStack stack)
    {
        NBTTagCompound upgrades = UpgradeHelper.getUpgradeCompound(stack);

        // With Heat the name is the fixed "Heat Shears" and the superclass name is never asked
        // for.
        if (upgrades.func_74764_b("Heat"))
        {
            return "Heat Shears";
        }

        return super.func_77628_j(stack);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public EnumRarity func_77613_e(ItemStack stack)
    {
        // Stacks with no tag or no "upgrades" compound are common. Only Heat raises a stack to
        // uncommon.
        if (!stack.func_77942_o() || !stack.func_77978_p().func_74764_b("upgrades"))
        {
            return EnumRarity.common;
        }

        NBTTagCompound upgrades = stack.func_77978_p().func_74775_l("upgrades");

        if (upgrades.func_74764_b("Heat"))
        {
            return EnumRarity.uncommon;
        }

        return EnumRarity.common;
    }

    @Override
    public boolean func_77636_d(ItemStack stack)
    {
        return false;
    }

    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected) {
        if (stack == null) {
            return;
        }

        if (!stack.func_77942_o())
        {
            stack.func_77982_d(new NBTTagCompound());
        }

        if (!stack.func_77978_p().func_74764_b("consumerContents")){
            ForceConsumerUtils.initializeForceConsumer(stack);
        }

        if(!stack.func_77978_p().func_74764_b("ID")){
            stack.func_77978_p().func_74768_a("ID", Proxies.common.rand.nextInt());
        }
    }

    @Override
    public float func_77638_a(ItemStack stack, Block block) {
        // Delegates with metadata 0, so metadata-dependent checks in ForgeHooks.isToolEffective
        // only ever see 0 from this path.
        return getStrVsBlock(stack, block, 0);
    }

    @Override
    public boolean func_77641_a(Block block) {
        if(block == null){
            return false;
        }
        // A block counts if its id equals that of Block.field_72101_ab, if it implements
        // IShearable, or if ItemShears accepts it.
        if(block.field_71990_ca == Block.field_72101_ab.field_71990_ca ||
                block instanceof IShearable  || super.func_77641_a(block)){
            return true;
        }
        return false;
    }

    /**
     * Speed adds 0.75 per level and area mode divides by 9, which offsets the 27 blocks an area
     * break can touch. For example, Speed 2 gives 1 + 1.5 = 2.5, so the result is 5 * 2.5 = 12.5,
     * or about 1.39 when "active".
     */
    public float getStrVsBlock(ItemStack stack, Block block, int meta) {
        float modifier = 1.0F;
        if (stack.func_77942_o())
        {
            NBTTagCompound upgrades = (stack.func_77978_p().func_74775_l("upgrades"));
            if(upgrades.func_74764_b("Speed")){
                modifier = modifier + 0.75F * (float)upgrades.func_74762_e("Speed");
            }

            if (stack.func_77978_p().func_74767_n("active")) {
                modifier /= 9;
            }
        }

        // Blocks that neither Forge nor func_77641_a accept get the plain ItemShears value, with
        // no upgrade or area scaling.
        if(!ForgeHooks.isToolEffective(stack, block, meta) && !this.func_77641_a(block)){
            return super.func_77638_a(stack, block);
        }
        else{
            return efficiency * modifier;
        }
    }


    @Override
    public boolean func_77644_a(ItemStack stack, EntityLivingBase entity, EntityLivingBase victim) {
        NBTTagCompound upgrades = UpgradeHelper.getUpgradeCompound(stack);
        // With the setting on and Impervious present, true is returned before super runs, so none
        // of the ItemShears handling happens for this stack.
        if (Config.insaneImpervious && upgrades.func_74764_b("Impervious")) {
            return true; }
        return super.func_77644_a(stack, entity, victim);
    }

    @Override
    public boolean func_77660_a(ItemStack stack, World world, int id, int x, int y, int z, EntityLivingBase entity) {
        NBTTagCompound upgrades = UpgradeHelper.getUpgradeCompound(stack);
        if (Config.insaneImpervious && upgrades.func_74764_b("Impervious")) {
            return true; }
        return super.func_77660_a(stack, world, id, x, y, z, entity);
    }

    public boolean onBlockStartBreak(ItemStack stack, int x, int y, int z, EntityPlayer player)
    {
        World world = player.field_70170_p;
        int brokenID = world.func_72798_a(x, y, z);
        Block block = Block.field_71973_m[brokenID];
        boolean areaMode = false;

        // Only blocks this tool accepts start area work. Anything else returns false at once.
        if(!this.func_77641_a(block))
        {
            return false;
        }

        if (stack.func_77942_o() && stack.func_77978_p().func_74767_n("active"))
        {
            areaMode = true;
        }

        if (areaMode)
        {
            // Visits the 3x3x3 cube around the target and skips the centre, so at most 26
            // neighbours are tried before the centre.
            for(int i = -1; i < 2; i++)
            {
                for(int j = -1; j < 2; j++)
                {
                    for(int k = -1; k < 2; k++)
                    {
                        if(i == 0 && j == 0 && k == 0){
                            continue;
                        }
                        // Checked before every neighbour, because each fallback break in tryBlock
                        // damages the stack. Once func_77960_j reaches func_77958_k the method
                        // returns false and the remaining neighbours are left untouched.
                        if(stack == null || stack.func_77960_j() >= stack.func_77958_k()){
                            return false;
                        }
                        this.tryBlock(stack, x + i, y + j, z + k, player, false);
                    }
                }
            }
        }

        if(stack != null && stack.func_77960_j() < stack.func_77958_k())
        {
            // The centre goes through tryBlock with mustSmelt true, so it is only smelted or
            // ground and never broken by the fallback. The result reports whether that happened.
            return this.tryBlock(stack, x, y, z, player, true);
        }
        return false;
    }
    private boolean tryBlock(ItemStack stack, int x, int y, int z, EntityPlayer player, boolean mustSmelt)
    {
        World world = player.field_70170_p;
        int brokenID = world.func_72798_a(x, y, z);

        // An id of 0 is rejected before Block.field_71973_m is indexed, so empty positions cost no
        // durability.
        if (brokenID == 0)
        {
            return false;
        }

        Block block = Block.field_71973_m[brokenID];
        NBTTagCompound upgrades = UpgradeHelper.getUpgradeCompound(stack);
        boolean smelted = false;

        // Heat smelting runs only without Grinding. Grinding is tried next when nothing was
        // smelted, so Grinding always wins when both are present. Sneaking (func_70093_af) turns
        // both off.
        if (upgrades.func_74764_b("Heat") && !upgrades.func_74764_b("Grinding") && !player.func_70093_af() && this.func_77641_a(block))
        {
            smelted = DartUtils.smeltBlock(world, stack, player, x, y, z);
        }

        if (!smelted && upgrades.func_74764_b("Grinding") && !player.func_70093_af() && this.func_77641_a(block))
        {
            smelted = DartUtils.grindBlock(world, stack, player, x, y, z);
        }

        // The plain break is for neighbours only. It needs an accepted block, a positive
        // func_71934_m value and a null func_72796_p result, and each such break costs 1
        // durability through DartUtils.damageTool.
        if (!mustSmelt && !smelted && this.func_77641_a(block) && block.func_71934_m(world, x, y, z) > 0.0F && world.func_72796_p(x, y, z) == null)
        {
            // Id and metadata are looked up again here, before func_94571_i runs on the position.
            Block.field_71973_m[world.func_72798_a(x, y, z)].func_71893_a(world, player, x, y, z, world.func_72805_g(x, y, z));
            world.func_94571_i(x, y, z);
            DartUtils.damageTool(player, stack, 1);
        }
        // Returns only whether smelting or grinding consumed the block. A fallback break still
        // returns false.
        return smelted;
    }

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
    {
        // Only sneaking toggles area mode. A plain use returns the stack unchanged.
        if (player.func_70093_af())
        {
            if (!stack.func_77942_o())
            {
                stack.func_77982_d(new NBTTagCompound());
            }

            stack.func_77978_p().func_74757_a("active", !stack.func_77978_p().func_74767_n("active"));

            // The chat message is sent only when Proxies.common.isSimulating is false, so the flag
            // flips everywhere but the player is told once.
            if (!Proxies.common.isSimulating(world))
            {
                if (stack.func_77978_p().func_74767_n("active"))
                {
                    Proxies.common.sendChatToPlayer(player, "Area mode activated.");
                }
                else
                {
                    Proxies.common.sendChatToPlayer(player, "Area mode deactivated");
                }
            }
        }

        return stack;
    }
    @Override
    public int func_77619_b(){
        return 0;
    }

    public String getTextureFile() {
        return Constants.ITEMS_PNG;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public boolean func_77623_v()
    {
        return true;
    }

    /* ICONS */
    @Override
    public Icon getIcon(ItemStack stack, int pass)
    {
        if (stack.func_77942_o())
        {
            NBTTagCompound upgrades = stack.func_77978_p().func_74775_l("upgrades");

            if (upgrades != null && upgrades.func_74764_b("Heat")) {
                return IconDirectory.heatShears;
            }
        }

        // field_77791_bV is assigned in func_94581_a, so icons come back null until registration
        // has run.
        return field_77791_bV;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_94581_a(IconRegister reggie) {
        IconDirectory.forceShears = reggie.func_94245_a("Dartcraft:forceShears");
        IconDirectory.heatShears = reggie.func_94245_a("Dartcraft:heatShears");
        this.field_77791_bV = IconDirectory.forceShears;
    }

	@Override
    public int[] validUpgrades() {
        // A new array is built on each call, listing six upgrade IDs.
        return new int[] {
            ForceUpgradeManager.HEAT.getID(), ForceUpgradeManager.RAINBOW.getID(), ForceUpgradeManager.LUCK.getID(), ForceUpgradeManager.GRINDING.getID(), ForceUpgradeManager.REPAIR.getID(),
            ForceUpgradeManager.IMPERVIOUS.getID() };
    }

    @Override
    public ItemStack itemReturned() {
        return new ItemStack(DartItem.forceShard);
    }
    
    @Override
    public int getStored(ItemStack stack) {
        return ForceConsumerUtils.getStoredForce(stack);
    }

    @Override
    public int getMaxStored(ItemStack stack) {
        // A fixed capacity of 10000 applies to every stack, whatever its upgrades.
        return 10000;
    }

    @Override
    public int amountUsedBase(ItemStack stack) {
        // The product is truncated. For example, toolForceUse 1.5 gives 15 and 0.25 gives 2.
        return (int)(10 * Config.toolForceUse);
    }

    @Override
    public boolean useForce(ItemStack stack, int amount, boolean use) {
        return ForceConsumerUtils.useForce(stack, amount, use);
    }

    @Override
    public boolean attemptRepair(ItemStack stack) {
        return ForceConsumerUtils.attemptRepair(stack);
    }
}
