package file_reader;

import java.io.FileWriter;
import java.io.IOException;

/**
 * A file on disk, written with its whole content and closed.
 */
public class MacseExternalOutputFileAutoClose extends AbstractMacseFile
{
	public MacseExternalOutputFileAutoClose(final String filepath, final String content) throws IOException
	{
		super(filepath);
		try (FileWriter writer = new FileWriter(filepath))
		{
			writer.write(content);
		}
	}
}
