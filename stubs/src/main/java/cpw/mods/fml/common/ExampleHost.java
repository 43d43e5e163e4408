// Plain stand-in of FML and a Minecraft server (the host's loading of this mod) for running it; not the host's code.
package cpw.mods.fml.common;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.network.IPacketHandler;
import cpw.mods.fml.common.network.NetworkMod;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.relauncher.Side;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.WorldServer;

/**
 * Does the host's part, as FML and a Minecraft server would: loads the mods on one side, starts a
 * server with one world, lets one player join and runs the lines typed on standard input as that
 * player's commands, printing what the player is told.
 * Run: java cpw.mods.fml.common.ExampleHost [client]
 */
public class ExampleHost
{
	public static final String[] MODS = { "bluedart.DartCraft", "mods.railcraft.common.core.Railcraft" };

	public final List<Object> mods = new ArrayList<Object>();
	public MinecraftServer server;
	public WorldServer world;
	public EntityPlayerMP player;

	/** Loads every mod in MODS on the side given, with config/ under the working directory. */
	public ExampleHost(Side side, File configDir) throws Exception
	{
		FMLCommonHandler.instance().setSide(side);
		for (String name : MODS)
			mods.add(construct(Class.forName(name), side));
		configDir.mkdirs();
		for (Object mod : mods)
			call(mod, Mod.PreInit.class, new FMLPreInitializationEvent(mod.getClass().getAnnotation(Mod.class).modid(), configDir));
		for (Object mod : mods)
			call(mod, Mod.Init.class, new FMLInitializationEvent());
		for (Object mod : mods)
			call(mod, Mod.PostInit.class, new FMLPostInitializationEvent());

		server = new MinecraftServer();
		world = server.func_71218_a(0);
		for (Object mod : mods)
			call(mod, Mod.ServerStarting.class, new FMLServerStartingEvent(server));
	}

	/** A player joins the server (and, on the client, the client's world), made an op if asked. */
	public EntityPlayerMP join(String name, boolean op)
	{
		player = new EntityPlayerMP(server, world, name);
		player.func_70107_b(0.5D, 65.0D, 0.5D);
		if (op)
			server.func_71203_ab().func_72386_b(name);
		server.func_71203_ab().func_72377_c(player);

		if (FMLCommonHandler.instance().getSide() == Side.CLIENT)
		{
			Minecraft mc = Minecraft.func_71410_x();
			mc.field_71441_e = new World(new WorldProvider(0), true) {};
			mc.field_71439_g = new EntityClientPlayerMP(mc.field_71441_e, name);
			mc.field_71439_g.func_70107_b(0.5D, 65.0D, 0.5D);
			mc.field_71451_h = mc.field_71439_g;
			mc.field_71441_e.func_72838_d(mc.field_71439_g);
		}
		return player;
	}

	/** Runs one typed line as the player's command and returns what the player was told. */
	public List<String> command(String line)
	{
		int seen = player.chat.size();
		server.func_71187_D().func_71556_a(player, line);
		return new ArrayList<String>(player.chat.subList(seen, player.chat.size()));
	}

	private static Object construct(Class<?> modClass, Side side) throws Exception
	{
		Object mod = modClass.newInstance();
		for (Class<?> c : classesBeside(modClass))
		{
			for (Field f : c.getDeclaredFields())
			{
				if (!Modifier.isStatic(f.getModifiers()))
					continue;
				SidedProxy proxy = f.getAnnotation(SidedProxy.class);
				if (proxy != null)
				{
					f.setAccessible(true);
					f.set(null, Class.forName(side == Side.CLIENT ? proxy.clientSide() : proxy.serverSide()).newInstance());
				}
				if (f.getAnnotation(Mod.Instance.class) != null)
				{
					f.setAccessible(true);
					f.set(null, mod);
				}
			}
		}
		NetworkMod net = modClass.getAnnotation(NetworkMod.class);
		if (net != null)
		{
			IPacketHandler handler = net.packetHandler().newInstance();
			for (String channel : net.channels())
				NetworkRegistry.instance().registerChannel(handler, channel);
		}
		return mod;
	}

	/** The classes in the mod class's top-level package, loaded without running them. */
	private static List<Class<?>> classesBeside(Class<?> modClass) throws Exception
	{
		List<Class<?>> classes = new ArrayList<Class<?>>();
		String top = modClass.getName().substring(0, modClass.getName().indexOf('.'));
		Path root = Paths.get(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
		try (Stream<Path> files = Files.walk(root.resolve(top)))
		{
			for (Object o : files.toArray())
			{
				String name = root.relativize((Path) o).toString();
				if (name.endsWith(".class"))
					classes.add(Class.forName(name.substring(0, name.length() - 6).replace(File.separatorChar, '.'), false, modClass.getClassLoader()));
			}
		}
		return classes;
	}

	private static void call(Object mod, Class<? extends Annotation> phase, Object event) throws Exception
	{
		for (Method m : mod.getClass().getMethods())
			if (m.getAnnotation(phase) != null)
				m.invoke(mod, event);
	}

	public static void main(String[] args) throws Exception
	{
		Side side = args.length > 0 && args[0].equalsIgnoreCase("client") ? Side.CLIENT : Side.SERVER;
		ExampleHost host = new ExampleHost(side, new File("config"));
		host.join("Player", true);
		System.out.println("DartCraft loaded on the " + side + " side; Player joined. Type commands, e.g. dragon.");

		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null)
		{
			if (line.trim().isEmpty())
				continue;
			for (String told : host.command(line.trim()))
				System.out.println(told);
		}
	}
}
