package programs.split;

import java.util.ArrayList;
import java.util.List;

import sequences.SeqSetNT;

/**
 * Takes sequences out of an alignment and drops the columns left all gap.
 */
public final class Splitter
{
	private Splitter()
	{
	}

	/**
	 * The alignment without the sequence at index.
	 */
	public static SeqSetNT split(final SeqSetNT alignment, final int index)
	{
		final List<Integer> kept = new ArrayList<>();
		for (int c = 0; c < alignment.getSequence(0).length(); c += 3)
			for (int r = 0; r < alignment.size(); r++)
				if (r != index && !alignment.getSequence(r).startsWith("---", c))
				{
					kept.add(c);
					break;
				}
		final SeqSetNT rest = new SeqSetNT(alignment.getWrapper());
		for (int r = 0; r < alignment.size(); r++)
		{
			if (r == index)
				continue;
			final StringBuilder row = new StringBuilder();
			for (final int c : kept)
				row.append(alignment.getSequence(r), c, c + 3);
			rest.add(alignment.getName(r), row.toString());
		}
		return rest;
	}
}
