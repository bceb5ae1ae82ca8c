package programs.report_gaps;

import sequences.SeqSetNT;

/**
 * Puts gap codons into the sequences of an alignment where the aligner opened a column.
 */
public final class GapsReporter
{
	private GapsReporter()
	{
	}

	/**
	 * Column k of the result is a gap codon where states[k] is opened, else the next column of the
	 * alignment.
	 */
	public static SeqSetNT reportGaps(final SeqSetNT alignment, final String states, final char opened)
	{
		final SeqSetNT result = new SeqSetNT(alignment.getWrapper());
		for (int r = 0; r < alignment.size(); r++)
		{
			final StringBuilder row = new StringBuilder();
			int next = 0;
			for (final char state : states.toCharArray())
			{
				row.append(state == opened ? "---" : alignment.getSequence(r).substring(next, next + 3));
				next += state == opened ? 0 : 3;
			}
			result.add(alignment.getName(r), row.toString());
		}
		return result;
	}
}
