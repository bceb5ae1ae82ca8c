package programs.report_gaps;

/**
 * Puts gap codons into the sequences of an alignment where the aligner opened a column.
 */
public final class GapsReporter
{
	private GapsReporter()
	{
	}
}
