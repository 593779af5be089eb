package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileStateStore
{
	private int version = 9;
	private int count = 0;

	private byte[][] pages;
	private byte[] header = null;

	private int flags;
	private long createdAt, lastModified;

	public void loadOrInit(byte[][] pages, byte[] header)
	{
		try
		{
			File directory = new File(AppPaths.getBaseDirectory());
			File stateFile = new File(buildFilePath());

			if (!directory.isDirectory())
			{
				directory.mkdirs();
			}
			if (!stateFile.isFile())
			{
				setData(pages, header);
				save();
			}
			else
			{
				try (var in = new DataInputStream(new FileInputStream(new File(buildFilePath()))))
				{
					readState(in);
				}
			}
		}
		catch (IOException e)
		{
			throw sneakyThrow(e);
		}
	}

	public void readState(DataInputStream data)
	{
		byte[][] readPages = null;
		byte[] readHeader = null;
		short readFlags = -1;
		long readCreatedAt = -1L, readLastModified = -1L;

		try
		{
			final byte readVersion = data.readByte();
			int readCount = data.readInt();

			// Tagged entries follow until a zero tag
			for (int tag = data.readByte(); tag != 0; tag = data.readByte())
			{
				switch (tag)
				{
				case 3:
					int pageCount = data.readUnsignedByte();
					readPages = new byte[pageCount][];
					for (int i = 0; i < pageCount; i++)
					{
						readPages[i] = readBytes(data);
					}
					break;
				case 4:
					readHeader = readBytes(data);
					break;
				case 5:
					readFlags = data.readShort();
					break;
				case 6:
					readCreatedAt = data.readLong();
					break;
				case 7:
					readLastModified = data.readLong();
					break;
				default:
					System.out.println(strings[0] + tag);
				}
			}

			if (readVersion != -1)
			{
				version = readVersion;
			}
			if (readCount != -1)
			{
				count = readCount;
			}
			if (readPages != null)
			{
				pages = readPages;
			}
			if (readHeader != null)
			{
				this.header = readHeader;
			}
			if (readFlags != -1)
			{
				flags = readFlags;
			}
			if (readCreatedAt != -1L)
			{
				createdAt = readCreatedAt;
			}
			if (readLastModified != -1L)
			{
				lastModified = readLastModified;
			}
		}
		catch (IOException e)
		{
			throw sneakyThrow(e);
		}

		if (Checks.getState() == null)
		{
			FileStateStore.setMode(FileStateStore.getFlag() + 1);
		}
	}

	public void setData(byte[][] data, byte[] header)
	{
		this.pages = data;
		this.header = header;
	}

	public void save()
	{
		try (var out = new DataOutputStream(new FileOutputStream(new File(buildFilePath()))))
		{
			out.writeByte(version);
			out.writeInt(count);
			if (pages != null)
			{
				out.writeByte(3);
				out.writeByte(pages.length);
				for (int i = 0; i < pages.length; i++)
				{
					writeBytes(out, pages[i]);
				}
			}
			if (header != null)
			{
				out.writeByte(4);
				writeBytes(out, header);
			}
			out.writeByte(5);
			out.writeShort(flags);
			out.writeByte(6);
			out.writeLong(createdAt);
			out.writeByte(7);
			out.writeLong(lastModified);
			out.writeByte(0);
			out.flush();
			out.close();
		}
		catch (IOException e)
		{
			throw sneakyThrow(e);
		}
	}

	private byte[] readBytes(DataInputStream data)
	{
		try
		{
			int length = data.readUnsignedShort();
			byte[] bytes = new byte[length];

			for (int i = 0; i < bytes.length; i++)
			{
				bytes[i] = data.readByte();
			}
			return bytes;
		}
		catch (IOException e)
		{
			throw sneakyThrow(e);
		}
	}

	public void writeBytes(DataOutputStream data, byte[] bytes)
	{
		try
		{
			data.writeShort(bytes.length);

			for (int i = 0; i < bytes.length; i++)
			{
				data.writeByte(bytes[i]);
			}
		}
		catch (IOException e)
		{
			throw sneakyThrow(e);
		}
	}

	private String buildFilePath()
	{
		return AppPaths.getBaseDirectory() + strings[1];
	}

	public void setLastModified(long ts)
	{
		this.lastModified = ts;
		try
		{
			save();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public long getLastModified()
	{
		return lastModified;
	}

	public int getPageCount()
	{
		return pages == null ? 0 : pages.length;
	}

	public String[] mapPages(Decoder decoder)
	{
		String[] names = new String[getPageCount()];

		for (int i = 0; i < names.length; i++)
		{
			names[i] = decoder.decode(pages[i]);
		}

		return names;
	}

	public int getCount()
	{
		return count;
	}

	public int getVersion()
	{
		return version;
	}

	private static int mode;

	public static void setMode(int mode)
	{
		FileStateStore.mode = mode;
	}

	public static int getMode()
	{
		return mode;
	}

	public static int getFlag()
	{
		return FileStateStore.getMode() == 0 ? 76 : 0;
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}

	private static final String[] strings;
	static
	{
		// Decodes the packed string table
		String[] decoded = { "", "" };
		int index = 0;

		String packed = "";
		int packedLength = "".length();
		setMode(84);
		char segmentLength = '\u0006';
		int position = -1;
		while (packedLength > 0)
		{
			++position;
			char[] chars = packed.substring(position, position + segmentLength).toCharArray();
			int charIndex = 0;
			do
			{
				int key;
				switch (charIndex % 7)
				{
				case 0:
					key = 88;
					break;
				case 1:
					key = 88;
					break;
				case 2:
					key = 4;
					break;
				case 3:
					key = 112;
					break;
				case 4:
					key = 49;
					break;
				case 5:
					key = 39;
					break;
				default:
					key = 112;
					break;
				}
				chars[charIndex] = (char) (chars[charIndex] ^ (21 ^ key));
				++charIndex;
			} while (charIndex < chars.length);
			decoded[index++] = new String(chars).intern();
			position = position + segmentLength;
			if (position >= packedLength)
			{
				break;
			}
			segmentLength = packed.charAt(position);
		}
		strings = decoded;
	}
}
