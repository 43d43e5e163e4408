// Plain stand-in of Twilight Forest (twilightforest.entity.EntityTFNaga) for running this mod; not that mod's code.
package twilightforest.entity;

import net.minecraft.entity.monster.EntityMob;
import net.minecraft.world.World;

public class EntityTFNaga extends EntityMob
{
	public EntityTFNaga(World world)
	{
		super(world);
	}
}
