/*
 * A shovel that acts as a Force tool, built on a custom tool material and driven by per-stack NBT,
 * much like the Force shears. func_77663_a fills in the tag, Force contents and random "ID". Any
 * right-click flips the "active" area-mode flag. onBlockStartBreak clears the 3x3x3 neighbourhood
 * through tryBlock when the flag is set, then handles the centre block. Which blocks the spade
 * accepts, and its speed against them, are both decided by comparing the block's material with the
 * same six Material constants, so the two checks agree.
 */
package bluedart.item.tool;

import bluedart.api.IBreakable;
import bluedart.api.IForceConsumer;
import bluedart.api.upgrades.IForceUpgradable;
import bluedart.client.IconDirectory;
import bluedart.client.TabDart;
import bluedart.core.Config;
import bluedart.core.infusion.ForceUpgradeManager;
import bluedart.core.utils.DartUtils;
import bluedart.core.utils.DebugUtils;
import bluedart.core.utils.ForceConsumerUtils;
import bluedart.core.utils.upgrades.UpgradeHelper;
import bluedart.item.DartItem;
import bluedart.proxy.Proxies;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.EnumToolMaterial;
import net.minecraft.item.ItemSpade;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.Icon;
import net.minecraft.world.World;
import net.minecraftforge.common.EnumHelper;

import thaumcraft.api.IRepairable;

public class ItemForceSpade extends ItemSpade implements IBreakable, IForceUpgradable, IForceConsumer, IRepairable
{
    /**
     * These statics are declared above material because Java runs static initializers in textual
     * order. Placed after it, material would see 0 and 0.0F.
     */
    private static int damage = 1;
    private static float efficiency = 4.0F;
    private static int toolLevel = 10;
    /**
     * The material is created once when the class loads. It is built from the values above plus
     * 512, and every spade shares it.
     */
    public static EnumToolMaterial material = EnumHelper.addToolMaterial("FORCE", toolLevel, 512, efficiency, damage, 0);
    public ItemForceSpade(int id)
    {
        super(id, material);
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
            int stored = ForceConsumerUtils.getStoredForce(stack);
            if(stored > 0){
                // Shown only when stored Force is positive.
                list.add("§eForce: " + stored);
            }

            NBTTagCompound upgrades = stack.func_77978_p().func_74775_l("upgrades");

            if (upgrades != null) {
                if (Config.insaneImpervious && upgrades.func_74764_b("Impervious")) {
                    list.add("§fImpervious");
                }
                if (upgrades.func_74764_b("Grinding")) {
                    list.add("§3Grinding");
                }
                if (upgrades.func_74764_b("Speed")) {
                    // The Speed level is passed to DartUtils.enchantName for the suffix, so the
                    // line shows the level as well as the upgrade name.
                    list.add("§f" + "Speed" + DartUtils.enchantName(upgrades.func_74762_e("Speed")));
                }
            }
        }
    }

    @Override
    public String func_77628_j(ItemStack stack)
    {
        NBTTagCompound upgrades = UpgradeHelper.getUpgradeCompound(stack);

        // Heat gives the fixed name "Heat Shovel" without consulting the superclass.
        if (upgrades.func_74764_b("Heat"))
        {
            return "Heat Shovel";
        }

        return super.func_77628_j(stack);
    }

    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected)
    {
        if (stack == null)
        {
            return;
        }

        if (!stack.func_77942_o())
        {
            stack.func_77982_d(new NBTTagCompound());
        }

        // Contents and the ID are added only when missing, so they are set up once per stack. The
        // ID can be any int.
        if (!stack.func_77978_p().func_74764_b("consumerContents")){
            ForceConsumerUtils.initializeForceConsumer(stack);
        }

        if(!stack.func_77978_p().func_74764_b("ID")){
            stack.func_77978_p().func_74768_a("ID", Proxies.common.rand.nextInt());
        }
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
    public boolean func_77644_a(ItemStack stack, EntityLivingBase entity, EntityLivingBase victim) {
        NBTTagCompound upgrades = UpgradeHelper.getUpgradeCompound(stack);
        // With Config.insaneImpervious on and Impervious present, true is returned without calling
        // super.
        if (Config.insaneImpervious && upgrades.func_74764_b("Impervious")) {
            return true; }
        return super.func_77644_a(stack, entity, victim);
    }

    @Override
    public boolean func_77660_a(ItemStack stack, World world, int id, int x, int y, int z, EntityLivingBase entity) {
        NBTTagCompound upgrades = UpgradeHelper.getUpgradeCompound(stack);

        // A null world gives id 0, which the range test below treats as out of range.
        int blockID = world != null ? world.func_72798_a(x, y, z) : 0;


        try {
            // The null and id-range tests sit inside the Config.insaneImpervious condition. With
            // that setting off, super is called whatever the arguments are.
            if (Config.insaneImpervious && (upgrades.func_74764_b("Impervious") || world == null || stack == null || entity == null || blockID <= 0 || blockID >= Block.field_71973_m.length)) {
                return true;
            }
            return super.func_77660_a(stack, world, id, x, y, z, entity);
        }
        catch (Exception e){
            return true;
        }
    }

    @Override
    public boolean onBlockStartBreak(ItemStack stack, int x, int y, int z, EntityPlayer player)
    {
        World world = player.field_70170_p;
        int brokenID = world.func_72798_a(x, y, z);
        Block block = Block.field_71973_m[brokenID];
        boolean areaMode = false;

        // An id of 0 indexes Block.field_71973_m and passes the result on. func_77641_a turns any
        // exception into false, so no area work starts.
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
            // Visits the 26 neighbours of the target, skipping the centre itself.
            for(int i = -1; i < 2; i++)
            {
                for(int j = -1; j < 2; j++)
                {
                    for(int k = -1; k < 2; k++)
                    {
                        if(i == 0 && j == 0 && k == 0){
                            continue;
                        }
                        // Checked before each neighbour, since fallback breaks cost durability.
                        // Reaching func_77958_k aborts with false and leaves the rest of the cube
                        // and the centre untouched.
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
            // The centre uses mustSmelt true: it is only smelted or ground here, and the boolean
            // reports whether that happened.
            return this.tryBlock(stack, x, y, z, player, true);
        }
        return false;
    }

    private boolean tryBlock(ItemStack stack, int x, int y, int z, EntityPlayer player, boolean mustSmelt)
    {
        World world = player.field_70170_p;
        int brokenID = world.func_72798_a(x, y, z);

        if (brokenID == 0)
        {
            return false;
        }

        Block block = Block.field_71973_m[brokenID];
        NBTTagCompound upgrades = UpgradeHelper.getUpgradeCompound(stack);
        boolean smelted = false;

        // Heat applies only without Grinding, and Grinding is tried when nothing was smelted, so
        // Grinding takes precedence. Sneaking disables both.
        if (upgrades.func_74764_b("Heat") && !upgrades.func_74764_b("Grinding") && !player.func_70093_af() && this.func_77641_a(block))
        {
            smelted = DartUtils.smeltBlock(world, stack, player, x, y, z);
        }

        if (!smelted && upgrades.func_74764_b("Grinding") && !player.func_70093_af() && this.func_77641_a(block))
        {
            smelted = DartUtils.grindBlock(world, stack, player, x, y, z);
        }

        // Only neighbours reach this plain break. It needs an accepted block, a positive
        // func_71934_m value and a null func_72796_p, and costs 1 durability.
        if (!mustSmelt && !smelted && this.func_77641_a(block) && block.func_71934_m(world, x, y, z) > 0.0F && world.func_72796_p(x, y, z) == null)
        {
            Block.field_71973_m[world.func_72798_a(x, y, z)].func_71893_a(world, player, x, y, z, world.func_72805_g(x, y, z));
            world.func_94571_i(x, y, z);
            DartUtils.damageTool(player, stack, 1);
        }
        // A fallback break still returns false. Only smelting or grinding returns true.
        return smelted;
    }


    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
    {
        // Unlike the shears, every use toggles "active", sneaking or not.
        if (!stack.func_77942_o())
        {
            stack.func_77982_d(new NBTTagCompound());
        }

        stack.func_77978_p().func_74757_a("active", !stack.func_77978_p().func_74767_n("active"));

        // Players are messaged only when Proxies.common.isSimulating is false.
        if (!Proxies.common.isSimulating(world))
        {
            if (stack.func_77978_p().func_74767_n("active"))
            {
                Proxies.common.sendChatToPlayer(player, "Area mode activated.");
            } else
            {
                Proxies.common.sendChatToPlayer(player, "Area mode deactivated");
            }
        }

        return stack;
    }

    @Override
    public float func_77638_a(ItemStack stack, Block block)
    {
        float modifier = 1.0F;
        // Matches the material test in func_77641_a, so speed scaling and acceptance agree.
        boolean isProperMaterial = block.field_72018_cp == Material.field_76267_y || block.field_72018_cp == Material.field_76258_w || block.field_72018_cp == Material.field_76248_c || block.field_72018_cp == Material.field_76251_o ||
                block.field_72018_cp == Material.field_76259_v  || block.field_72018_cp == Material.field_76247_b;

        // Speed adds 0.75 per level and area mode divides by 9. For example, Speed 2 on an
        // accepted block gives 4 * 2.5 = 10, or about 1.11 when "active".
        if (stack.func_77942_o() && isProperMaterial)
        {
            NBTTagCompound upgrades = (stack.func_77978_p().func_74775_l("upgrades"));

            if (upgrades.func_74764_b("Speed"))
            {
                modifier = modifier + 0.75F * (float)upgrades.func_74762_e("Speed");
            }

            if (stack.func_77978_p().func_74767_n("active"))
            {
                modifier /= 9;
            }
        }

        if (isProperMaterial)
        {
            return efficiency * modifier;
        }
        else
        {
            // Other materials get a flat 1.0F with no upgrade or area effect.
            return 1.0F;
        }
    }

    @Override
    public boolean func_77641_a(Block block)
    {
        // Reading the material of a null block throws, and the handler logs it through
        // DebugUtils.printError and returns false.
        try {
            return block.field_72018_cp == Material.field_76267_y ||
                    block.field_72018_cp == Material.field_76258_w || block.field_72018_cp == Material.field_76248_c ||
                    block.field_72018_cp == Material.field_76251_o ||
                    block.field_72018_cp == Material.field_76259_v ||
                    block.field_72018_cp == Material.field_76247_b;
        }
        catch (Exception e){
            DebugUtils.printError(e);
            return false;
        }
    }

    @SideOnly(Side.CLIENT)
    @Override
    public boolean func_77623_v()
    {
        return true;
    }

    @Override
    public Icon getIcon(ItemStack stack, int pass) {
        if (stack.func_77942_o()) {
            NBTTagCompound upgrades = stack.func_77978_p().func_74775_l("upgrades");

            if (upgrades != null && upgrades.func_74764_b("Heat")) {
                return IconDirectory.heatSpade;
            }
        }

        return field_77791_bV;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_94581_a(IconRegister reggie) {
        IconDirectory.forceSpade = reggie.func_94245_a("Dartcraft:forceSpade");
        IconDirectory.heatSpade = reggie.func_94245_a("Dartcraft:heatSpade");
        // getIcon falls back to this field, so it stays null until this registration has run.
        this.field_77791_bV = IconDirectory.forceSpade;
    }

    @Override  public ItemStack itemReturned() {
        return new ItemStack(DartItem.forceShard);
    }

    @Override
    public int[] validUpgrades() {
        // Builds a new array of eight upgrade IDs on each call.
        return new int[] { ForceUpgradeManager.HEAT.getID(), ForceUpgradeManager.SPEED.getID(), ForceUpgradeManager.LUCK.getID(), ForceUpgradeManager.TOUCH.getID(), ForceUpgradeManager.STURDY.getID(),
                ForceUpgradeManager.GRINDING.getID(), ForceUpgradeManager.REPAIR.getID(), ForceUpgradeManager.IMPERVIOUS.getID() };
    }

    @Override
    public int getStored(ItemStack stack) {
        return ForceConsumerUtils.getStoredForce(stack);
    }

    @Override
    public int getMaxStored(ItemStack stack) {
        return 10000;
    }

    @Override
    public int amountUsedBase(ItemStack stack) {
        // The result is truncated to an int. For example, toolForceUse 0.25 gives 2.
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
