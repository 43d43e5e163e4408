package bluedart.api.recipe;

/**
 * A block the Magnet Glove pulls toward the player.
 */
public interface IMagneticBlock
{
	public boolean matches(int blockID, int meta);

	/**
	 * How strongly the block is pulled; the glove's cost scales with the sum of the levels it
	 * moves.
	 */
	public float getLevel();
}
