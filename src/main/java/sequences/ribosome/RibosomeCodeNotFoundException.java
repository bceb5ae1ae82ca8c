package sequences.ribosome;

import java.io.FileNotFoundException;

/**
 * Thrown for a genetic code that does not exist.
 */
@SuppressWarnings("serial")
public class RibosomeCodeNotFoundException extends FileNotFoundException
{
	public RibosomeCodeNotFoundException(final String code)
	{
		super("Genetic code not found: " + code);
	}
}
