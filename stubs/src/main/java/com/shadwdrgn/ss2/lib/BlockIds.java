// Plain stand-in of Soul Shards 2 (com.shadwdrgn.ss2.lib.BlockIds) for running this mod; not that mod's code.
package com.shadwdrgn.ss2.lib;

public class BlockIds
{
	/**
	 * The block id of the soul cage.
	 */
	public static int SOUL_CAGE = 3927;
}
