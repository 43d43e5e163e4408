// Plain stand-in of Twilight Forest (twilightforest.entity.EntityTFLichBomb) for running this mod; not that mod's code.
package twilightforest.entity;

import net.minecraft.entity.monster.EntityMob;
import net.minecraft.world.World;

public class EntityTFLichBomb extends EntityMob
{
	public EntityTFLichBomb(World world)
	{
		super(world);
	}
}
