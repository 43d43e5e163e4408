// Plain stand-in of Twilight Forest (twilightforest.entity.passive.EntityTFDeer) for running this mod; not that mod's code.
package twilightforest.entity.passive;

import net.minecraft.entity.passive.EntityCow;
import net.minecraft.world.World;

public class EntityTFDeer extends EntityCow
{
	public EntityTFDeer(World world)
	{
		super(world);
	}
}
