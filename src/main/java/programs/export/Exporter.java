package programs.export;

/**
 * Writes the NT and AA outputs.
 */
public final class Exporter
{
	private Exporter()
	{
	}
}
