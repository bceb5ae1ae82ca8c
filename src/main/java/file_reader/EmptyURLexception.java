package file_reader;

import java.io.IOException;

/**
 * Thrown for an empty file path.
 */
@SuppressWarnings("serial")
public class EmptyURLexception extends IOException
{
	public EmptyURLexception()
	{
		super("The file path is empty");
	}
}
