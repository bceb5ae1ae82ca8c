package sequences.ribosome;

import file_reader.MacseExternalInputFile;
import file_reader.MacseFileList;
import file_reader.MacseInternalFile;

import java.io.IOException;

/**
 * A genetic code: the amino acids of the 64 codons in TCAG order.
 */
public class RibosomeCode
{
	/**
	 * The standard code, NCBI's table 1.
	 */
	public static final String STANDARD = "FFLLSSSSYY**CC*WLLLLPPPPHHQQRRRRIIIMTTTTNNKKSSRRVVVVAAAADDEEGGGG";

	private static final String BASES = "TCAG";

	private final String aminoAcids;

	public RibosomeCode(final String aminoAcids)
	{
		this.aminoAcids = aminoAcids;
	}

	/**
	 * The NCBI table of that number.
	 */
	public static RibosomeCode fromNCBI(final String number) throws IOException
	{
		for (final String line : new MacseInternalFile(MacseFileList.GENETIC_CODES).readAllLines())
		{
			final String[] fields = line.trim().split("\\s+");
			if (fields[0].equals(number))
				return new RibosomeCode(fields[1]);
		}
		throw new RibosomeCodeNotFoundException(number);
	}

	/**
	 * The code held in a file: 64 amino acids in TCAG order, white space aside.
	 */
	public static RibosomeCode fromFile(final String filepath) throws IOException
	{
		final String aminoAcids = String.join("", new MacseExternalInputFile(filepath).readAllLines()).replaceAll("\\s", "");
		if (aminoAcids.length() != STANDARD.length())
			throw new RibosomeCodeNotFoundException(filepath);
		return new RibosomeCode(aminoAcids);
	}

	/**
	 * Gives '-' for a gap codon, '!' for a codon with '!', 'X' for one with any other letter.
	 */
	public char translate(final String codon)
	{
		final String upper = codon.toUpperCase();
		if (upper.equals("---"))
			return '-';
		if (upper.indexOf('!') >= 0)
			return '!';
		int index = 0;
		for (final char base : upper.toCharArray())
		{
			if (BASES.indexOf(base) < 0)
				return 'X';
			index = index * BASES.length() + BASES.indexOf(base);
		}
		return aminoAcids.charAt(index);
	}
}
