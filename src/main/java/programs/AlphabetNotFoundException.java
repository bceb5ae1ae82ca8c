package programs;

import java.io.FileNotFoundException;

/**
 * Thrown for an amino-acid alphabet that does not exist.
 */
@SuppressWarnings("serial")
public class AlphabetNotFoundException extends FileNotFoundException
{
	public AlphabetNotFoundException(final String name)
	{
		super("Alphabet not found: " + name);
	}
}
