// Plain stand-in of Twilight Forest (twilightforest.entity.EntityTFHydraMortar) for running this mod; not that mod's code.
package twilightforest.entity;

import net.minecraft.entity.monster.EntityMob;
import net.minecraft.world.World;

public class EntityTFHydraMortar extends EntityMob
{
	public EntityTFHydraMortar(World world)
	{
		super(world);
	}
}
