package file_reader;

/**
 * The paths of the internal data.
 */
public final class MacseFileList
{
	public static final String MATRICES = "data/matrices/";

	public static final String ALPHABETS = "data/alphabets/";

	public static final String GENETIC_CODES = "data/genetic_codes";

	private MacseFileList()
	{
	}
}
