package sequences;

import sequences.ribosome.RibosomeCode;

/**
 * What the sequence sets built together share: the genetic code that translates them.
 */
public class SeqSetWrapper
{
	private final RibosomeCode ribosomeCode;

	/**
	 * Holds the standard genetic code.
	 */
	public SeqSetWrapper()
	{
		this(new RibosomeCode(RibosomeCode.STANDARD));
	}

	public SeqSetWrapper(final RibosomeCode ribosomeCode)
	{
		this.ribosomeCode = ribosomeCode;
	}

	public RibosomeCode getRibosomeCode()
	{
		return ribosomeCode;
	}
}
