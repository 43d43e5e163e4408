// Plain stand-in of Minecraft 1.6.4 (net.minecraft.util.ResourceLocation) for running this mod; not the host's code.
package net.minecraft.util;

public class ResourceLocation
{
	private final String domain;
	private final String path;

	public ResourceLocation(String domain, String path)
	{
		this.domain = domain == null || domain.length() == 0 ? "minecraft" : domain;
		this.path = path;
	}

	/** "domain:path", or a path alone in the "minecraft" domain */
	public ResourceLocation(String location)
	{
		int colon = location.indexOf(':');
		this.domain = colon > 0 ? location.substring(0, colon) : "minecraft";
		this.path = colon >= 0 ? location.substring(colon + 1) : location;
	}

	@Override
	public String toString()
	{
		return this.domain + ":" + this.path;
	}

	@Override
	public boolean equals(Object other)
	{
		return other instanceof ResourceLocation && this.toString().equals(other.toString());
	}

	@Override
	public int hashCode()
	{
		return this.toString().hashCode();
	}
}
