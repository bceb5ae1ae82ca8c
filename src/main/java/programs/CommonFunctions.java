/*
 * Builds a CodonAligner from the shared options: the genetic code, the score matrix and the
 * alphabet groups. It then reads the -seq and -seq_lr sequences and derives the default output
 * names. The aligner must exist before readSequences, which uses its wrapper and marks the -seq_lr
 * names as less reliable on it.
 */
package programs;

import file_reader.MacseFileList;
import file_reader.MacseInternalFile;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import sequences.SeqSetNT;
import sequences.SeqSetWrapper;
import sequences.matrix.ScoreMatrix;
import sequences.ribosome.RibosomeCode;

/**
 * What the programs share: the aligner of the shared options, the -seq and -seq_lr sequences,
 * the output names.
 */
public final class CommonFunctions
{
	public static final String[][] SEQUENCE_OPTIONS = { { "-seq", "", "sequences to add" }, { "-seq_lr", "", "less reliable sequences to add" } };

	public static final String[][] OUTPUT_OPTIONS = { { "-out_NT", "", "NT output (FASTA)" }, { "-out_AA", "", "AA output (FASTA)" } };

	/**
	 * With -optim 0 or 1, that count is the number of rounds; with any higher value,
	 * -max_refine_iter sets it.
	 */
	public static final String[][] REFINE_OPTIONS = { { "-optim", "2", "refinement: 0 none, 1 one round, 2 -max_refine_iter" },
			{ "-max_refine_iter", "5", "most rounds" }, { "-local_realign_init", "0.5", "share realigned in round 1" },
			{ "-local_realign_dec", "0.1", "share lost each round" } };

	private CommonFunctions()
	{
	}

	/**
	 * The aligner of -gc_def or -gc_file, -score_matrix and -alphabet_AA.
	 */
	public static CodonAligner createAligner(final Map<String, String> values) throws IOException
	{
		final String codeFile = values.get("-gc_file");
		// A non-empty -gc_file wins over -gc_def.
		final RibosomeCode code = codeFile.isEmpty() ? RibosomeCode.fromNCBI(values.get("-gc_def")) : RibosomeCode.fromFile(codeFile);
		final ScoreMatrix matrix = new ScoreMatrix(values.get("-score_matrix"));
		final String alphabet = values.get("-alphabet_AA");
		final List<String> lines;
		try
		{
			lines = new MacseInternalFile(MacseFileList.ALPHABETS + alphabet).readAllLines();
		}
		catch (final FileNotFoundException e)
		{
			throw new AlphabetNotFoundException(alphabet);
		}
		// Each character up to 127 starts out in its own group.
		final char[] groups = new char[128];
		for (char letter = 0; letter < groups.length; letter++)
			groups[letter] = letter;
		// Each alphabet line puts all its letters in the group of its first letter, so a line
		// "ILMV" maps I, L, M and V to 'I'. A blank line does nothing.
		for (final String line : lines)
			for (final char letter : line.trim().toCharArray())
				groups[letter] = line.trim().charAt(0);
		return new CodonAligner(matrix, groups, new SeqSetWrapper(code));
	}

	/**
	 * The -seq sequences, then the -seq_lr ones, marked less reliable.
	 */
	public static SeqSetNT readSequences(final Map<String, String> values, final CodonAligner aligner) throws IOException
	{
		final SeqSetNT sequences = new SeqSetNT(aligner.getWrapper());
		for (final String option : new String[] { "-seq", "-seq_lr" })
		{
			// An empty option is skipped, so either file may be left out.
			if (values.get(option).isEmpty())
				continue;
			final SeqSetNT read = new SeqSetNT(values.get(option), aligner.getWrapper());
			for (int i = 0; i < read.size(); i++)
			{
				sequences.add(read.getName(i), read.getSequence(i));
				// The less reliable mark is by name, so it also applies to a same-named -seq
				// sequence.
				if (option.equals("-seq_lr"))
					aligner.setLessReliable(read.getName(i));
			}
		}
		return sequences;
	}

	/**
	 * The path without its extension.
	 */
	public static String base(final String path)
	{
		final int dot = path.lastIndexOf('.');
		// The dot counts only after the last '/': "data/seq.fasta" gives "data/seq", while
		// "dir.v2/seqs" and "seqs" stay as they are.
		return dot > path.lastIndexOf('/') ? path.substring(0, dot) : path;
	}

	/**
	 * The option's value, or base with the option's suffix: -out_NT gives base_NT.fasta.
	 */
	public static String outputName(final Map<String, String> values, final String option, final String base)
	{
		// option.substring(4) keeps "_NT" of "-out_NT", so base "data/seq" gives
		// "data/seq_NT.fasta".
		return values.get(option).isEmpty() ? base + option.substring(4) + ".fasta" : values.get(option);
	}
}
