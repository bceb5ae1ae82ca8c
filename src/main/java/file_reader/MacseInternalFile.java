/*
 * Reads a resource from the class path as UTF-8 lines.
 */
package file_reader;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * A resource of the class path, such as data/matrices/BLOSUM62.
 */
public class MacseInternalFile extends AbstractMacseFile
{
	public MacseInternalFile(final String filepath) throws IOException
	{
		super(filepath);
		// The leading slash makes the path start at the class-path root. A missing resource gives
		// a FileNotFoundException, which createAligner turns into AlphabetNotFoundException.
		final InputStream stream = MacseInternalFile.class.getResourceAsStream("/" + filepath);
		if (stream == null)
			throw new FileNotFoundException("Internal file not found: " + filepath);
		reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8));
	}
}
