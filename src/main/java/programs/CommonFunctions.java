package programs;

/**
 * What the programs share.
 */
public final class CommonFunctions
{
	private CommonFunctions()
	{
	}
}
