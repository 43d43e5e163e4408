// Plain stand-in of Minecraft 1.6.4 (net.minecraft.nbt.CompressedStreamTools) for running this mod; not the host's code.
package net.minecraft.nbt;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class CompressedStreamTools
{
	/** readCompressed: a gzipped named compound from a stream */
	public static NBTTagCompound func_74796_a(InputStream stream) throws IOException
	{
		DataInputStream in = new DataInputStream(new BufferedInputStream(new GZIPInputStream(stream)));
		try
		{
			return func_74794_a(in);
		}
		finally
		{
			in.close();
		}
	}

	/** writeCompressed: a gzipped named compound to a stream */
	public static void func_74799_a(NBTTagCompound tag, OutputStream stream) throws IOException
	{
		DataOutputStream out = new DataOutputStream(new GZIPOutputStream(stream));
		try
		{
			func_74800_a(tag, out);
		}
		finally
		{
			out.close();
		}
	}

	/** decompress: gzipped bytes to a compound */
	public static NBTTagCompound func_74792_a(byte[] data) throws IOException
	{
		return func_74796_a(new ByteArrayInputStream(data));
	}

	/** compress: a compound to gzipped bytes */
	public static byte[] func_74798_a(NBTTagCompound tag) throws IOException
	{
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		func_74799_a(tag, bytes);
		return bytes.toByteArray();
	}

	/** read: an uncompressed named compound */
	public static NBTTagCompound func_74794_a(DataInput in) throws IOException
	{
		NBTBase tag = NBTBase.func_74739_b(in);
		if (tag instanceof NBTTagCompound)
		{
			return (NBTTagCompound) tag;
		}
		throw new IOException("Root tag must be a named compound tag");
	}

	/** write: an uncompressed named compound */
	public static void func_74800_a(NBTTagCompound tag, DataOutput out) throws IOException
	{
		NBTBase.func_74731_a(tag, out);
	}
}
