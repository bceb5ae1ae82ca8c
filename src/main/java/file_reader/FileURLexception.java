package file_reader;

import java.io.IOException;

/**
 * Thrown for a path that names a directory.
 */
@SuppressWarnings("serial")
public class FileURLexception extends IOException
{
	public FileURLexception(final String filepath)
	{
		super("Not a file but a directory: " + filepath);
	}
}
