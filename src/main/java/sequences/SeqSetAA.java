/*
 * Amino-acid sequence set whose storage, FASTA reading and writing come from AbstractSeqSet; the
 * constructors only pass their arguments on.
 */
package sequences;

import java.io.IOException;

/**
 * Amino-acid sequences.
 */
public class SeqSetAA extends AbstractSeqSet
{
	public SeqSetAA(final SeqSetWrapper wrapper)
	{
		super(wrapper);
	}

	public SeqSetAA(final String filepath, final SeqSetWrapper wrapper) throws IOException
	{
		super(filepath, wrapper);
	}
}
