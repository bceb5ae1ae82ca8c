/*
 * Opens a file on disk for line reading, after the shared path checks.
 */
package file_reader;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * A file on disk, read.
 */
public class MacseExternalInputFile extends AbstractMacseFile
{
	public MacseExternalInputFile(final String filepath) throws IOException
	{
		super(filepath);
		reader = new BufferedReader(new FileReader(filepath));
	}
}
