package sequences.matrix;

import java.io.FileNotFoundException;

/**
 * Thrown for a score matrix that does not exist.
 */
@SuppressWarnings("serial")
public class MatrixNotFoundException extends FileNotFoundException
{
	public MatrixNotFoundException(final String name)
	{
		super("Score matrix not found: " + name);
	}
}
