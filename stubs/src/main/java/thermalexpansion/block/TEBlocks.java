// Plain stand-in of Thermal Expansion (thermalexpansion.block.TEBlocks) for running this mod; not that mod's code.
package thermalexpansion.block;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

public class TEBlocks
{
	public static Block blockEnergyCell = new Block(3922, Material.field_76243_f).func_71864_b("thermalexpansion.energycell");
	public static Block blockConduit = new Block(3923, Material.field_76243_f).func_71864_b("thermalexpansion.conduit");
	public static Block blockTank = new Block(3924, Material.field_76243_f).func_71864_b("thermalexpansion.tank");
	public static Block blockTesseract = new Block(3925, Material.field_76243_f).func_71864_b("thermalexpansion.tesseract");
}
