// Plain stand-in of Twilight Forest (twilightforest.entity.EntityTFLich) for running this mod; not that mod's code.
package twilightforest.entity;

import net.minecraft.entity.monster.EntityMob;
import net.minecraft.world.World;

public class EntityTFLich extends EntityMob
{
	public EntityTFLich(World world)
	{
		super(world);
	}
}
