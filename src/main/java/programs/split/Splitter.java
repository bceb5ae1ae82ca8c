package programs.split;

/**
 * Takes sequences out of an alignment and drops the columns left all gap.
 */
public final class Splitter
{
	private Splitter()
	{
	}
}
