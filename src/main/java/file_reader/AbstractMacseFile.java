package file_reader;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A file read line by line, once its path is checked.
 */
public abstract class AbstractMacseFile
{
	protected BufferedReader reader;

	protected AbstractMacseFile(final String filepath) throws IOException
	{
		if (filepath.isEmpty())
			throw new EmptyURLexception();
		if (new File(filepath).isDirectory())
			throw new FileURLexception(filepath);
	}

	/**
	 * Returns the next line, or null at the end.
	 */
	public String readLine() throws IOException
	{
		return reader.readLine();
	}

	public void close() throws IOException
	{
		reader.close();
	}

	/**
	 * Returns the lines left, and closes the file, also when reading throws.
	 */
	public List<String> readAllLines() throws IOException
	{
		final List<String> lines = new ArrayList<>();
		try
		{
			for (String line = readLine(); line != null; line = readLine())
				lines.add(line);
		}
		finally
		{
			close();
		}
		return lines;
	}
}
