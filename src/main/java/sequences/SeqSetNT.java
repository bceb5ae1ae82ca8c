package sequences;

import java.io.IOException;

/**
 * Nucleotide sequences, or an alignment of codon columns.
 */
public class SeqSetNT extends AbstractSeqSet
{
	public SeqSetNT(final SeqSetWrapper wrapper)
	{
		super(wrapper);
	}

	public SeqSetNT(final String filepath, final SeqSetWrapper wrapper) throws IOException
	{
		super(filepath, wrapper);
	}

	/**
	 * Translates each codon with the wrapper's genetic code.
	 */
	public SeqSetAA translate()
	{
		final SeqSetAA translation = new SeqSetAA(wrapper);
		for (int i = 0; i < size(); i++)
		{
			final String sequence = getSequence(i);
			final StringBuilder protein = new StringBuilder();
			for (int j = 0; j + 3 <= sequence.length(); j += 3)
				protein.append(wrapper.getRibosomeCode().translate(sequence.substring(j, j + 3)));
			translation.add(getName(i), protein.toString());
		}
		return translation;
	}
}
