/*
 * Checks that editing DartCraft.cfg changes Config at the next load. The old file is deleted so
 * that Config.load writes it anew, the forceRodID line is rewritten to 12300, and a new server
 * ExampleHost on that directory reloads it. The rod's item ID then becomes 256 + 12300 = 12556.
 */
package bluedart.core;

import static org.junit.Assert.*;

import bluedart.item.DartItem;

import cpw.mods.fml.common.ExampleHost;
import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

public class ConfigReloadTest
{
	@Test
	public void aValueChangedInTheFileTakesEffectAtTheNextLoad() throws Exception
	{
		File dir = new File("target/config-reload");
		File file = new File(dir, "DartCraft.cfg");
		file.delete();
		dir.mkdirs();
		Config.load(dir);
		assertTrue(file.exists());

		String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
		assertTrue(text.contains("forceRodID=" + Config.forceRodID));
		Files.write(file.toPath(), text.replace("forceRodID=" + Config.forceRodID, "forceRodID=12300").getBytes(StandardCharsets.UTF_8));

		new ExampleHost(Side.SERVER, dir);
		assertEquals(12300, Config.forceRodID);
		assertEquals(256 + 12300, DartItem.forceRod.field_77779_bT);
	}
}
