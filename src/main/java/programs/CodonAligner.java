package programs;

import cli.CLI_logger;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import programs.report_gaps.GapsReporter;
import programs.split.Splitter;

import sequences.SeqSetAA;
import sequences.SeqSetNT;
import sequences.SeqSetWrapper;
import sequences.matrix.ScoreMatrix;

/**
 * Aligns codon by codon: adds a raw sequence, or an alignment kept as a block, to an alignment,
 * and scores alignments as the sum of their pair scores.
 */
public class CodonAligner
{
	private static final double GAP_OPEN = 7;

	private static final double GAP_EXTEND = 1;

	/**
	 * The frameshift and stop costs of a reliable sequence, then of a less reliable one.
	 */
	private static final double[] FRAMESHIFT = { 30, 10 };

	private static final double[] STOP = { 50, 15 };

	private final ScoreMatrix matrix;

	/**
	 * Each amino acid's group, given by the group's first letter.
	 */
	private final char[] groups;

	private final SeqSetWrapper wrapper;

	private final Set<String> lessReliable = new HashSet<>();

	public CodonAligner(final ScoreMatrix matrix, final char[] groups, final SeqSetWrapper wrapper)
	{
		this.matrix = matrix;
		this.groups = groups;
		this.wrapper = wrapper;
	}

	public SeqSetWrapper getWrapper()
	{
		return wrapper;
	}

	public void setLessReliable(final String name)
	{
		lessReliable.add(name);
	}

	/**
	 * The score of two amino acids ('-' a gap, '!' a frameshift codon).
	 */
	public double pair(final char first, final char second)
	{
		if (first == '-' && second == '-')
			return 0;
		if (first == '-' || second == '-')
			return -GAP_EXTEND;
		if (first == '!' || second == '!')
			return 0;
		return matrix.score(groups[first], groups[second]);
	}

	public char translate(final String codon)
	{
		return wrapper.getRibosomeCode().translate(codon);
	}

	/**
	 * The frameshift or stop cost of a codon of the named sequence.
	 */
	private double cost(final String name, final String codon, final boolean last)
	{
		final int reliability = lessReliable.contains(name) ? 1 : 0;
		if (codon.indexOf('!') >= 0)
			return FRAMESHIFT[reliability];
		return translate(codon) == '*' && !last ? STOP[reliability] : 0;
	}

	/**
	 * The d nucleotides from i, filled up to a codon with '!'.
	 */
	private static String codon(final String sequence, final int i, final int d)
	{
		return (sequence.substring(i, i + d) + "!!").substring(0, 3);
	}

	/**
	 * The amino acids of the alignment, column by column.
	 */
	public char[][] columns(final SeqSetNT alignment)
	{
		final SeqSetAA proteins = alignment.translate();
		final char[][] columns = new char[alignment.size() == 0 ? 0 : proteins.getSequence(0).length()][alignment.size()];
		for (int c = 0; c < columns.length; c++)
			for (int r = 0; r < alignment.size(); r++)
				columns[c][r] = proteins.getSequence(r).charAt(c);
		return columns;
	}

	private static int residues(final char[] column)
	{
		int count = 0;
		for (final char aminoAcid : column)
			count += aminoAcid == '-' ? 0 : 1;
		return count;
	}

	/**
	 * Aligns first (one raw sequence when raw, else an alignment kept as a block) with the
	 * alignment second, and returns second with the rows of first put at row index.
	 */
	public SeqSetNT align(final SeqSetNT first, final boolean raw, final SeqSetNT second, final int index)
	{
		final String sequence = first.getSequence(0);
		final char[][] columns1 = columns(first);
		final char[][] columns2 = columns(second);
		final int length1 = raw ? sequence.length() : columns1.length;
		final int length2 = columns2.length;
		// States: 0 a unit (d nucleotides, or a column) against a column, 1 a unit in a new
		// column, 2 a column against gaps (d = 0, done last as it reads the same row).
		final double[][][] best = new double[3][length1 + 1][length2 + 1];
		final int[][][] trace = new int[3][length1 + 1][length2 + 1];
		for (final double[][] state : best)
			for (final double[] row : state)
				Arrays.fill(row, Double.NEGATIVE_INFINITY);
		best[0][0][0] = 0;
		for (int i = 0; i <= length1; i++)
			for (int d = Math.min(raw ? 3 : 1, i); d >= 0; d--)
			{
				final String codon = raw && d > 0 ? codon(sequence, i - d, d) : null;
				final char[] unit = d == 0 ? null : raw ? new char[] { translate(codon) } : columns1[i - 1];
				final double cost = raw && d > 0 ? cost(first.getName(0), codon, i == length1) : 0;
				for (int j = d == 0 ? 1 : 0; j <= length2; j++)
				{
					final double weight = d == 0 ? residues(columns2[j - 1]) * first.size() : residues(unit) * second.size();
					update(best, trace, d == 0 ? 2 : 1, i, j, i - d, d == 0 ? j - 1 : j, d, -GAP_EXTEND * weight - cost, GAP_OPEN * weight);
					if (d > 0 && j > 0)
					{
						double match = -cost;
						for (final char aminoAcid : unit)
							for (final char other : columns2[j - 1])
								match += pair(aminoAcid, other);
						update(best, trace, 0, i, j, i - d, j - 1, d, match, 0);
					}
				}
			}
		int state = 0;
		for (int s = 1; s < 3; s++)
			state = best[s][length1][length2] > best[state][length1][length2] ? s : state;
		// Back from the end: the state of each column, and the row of a raw sequence.
		final StringBuilder states = new StringBuilder();
		final StringBuilder row = new StringBuilder();
		for (int i = length1, j = length2; i > 0 || j > 0;)
		{
			final int code = trace[state][i][j];
			states.insert(0, state);
			row.insert(0, state == 2 ? "---" : raw ? codon(sequence, i - code % 4, code % 4) : "");
			i -= code % 4;
			j -= state == 1 ? 0 : 1;
			state = code / 4;
		}
		final SeqSetNT result = GapsReporter.reportGaps(second, states.toString(), '1');
		final SeqSetNT rows = raw ? single(first.getName(0), row.toString()) : GapsReporter.reportGaps(first, states.toString(), '2');
		for (int r = 0; r < rows.size(); r++)
			result.add(index + r, rows.getName(r), rows.getSequence(r));
		return result;
	}

	/**
	 * Keeps the way from (pi, pj) into state at (i, j) when it scores best; open is paid on
	 * entering a gap state.
	 */
	private static void update(final double[][][] best, final int[][][] trace, final int state, final int i, final int j, final int pi, final int pj,
			final int d, final double gain, final double open)
	{
		for (int previous = 0; previous < 3; previous++)
		{
			final double value = best[previous][pi][pj] + gain - (previous == state ? 0 : open);
			if (value > best[state][i][j])
			{
				best[state][i][j] = value;
				trace[state][i][j] = previous * 4 + d;
			}
		}
	}

	public SeqSetNT single(final String name, final String sequence)
	{
		final SeqSetNT set = new SeqSetNT(wrapper);
		set.add(name, sequence);
		return set;
	}

	/**
	 * Adds each raw sequence, in order, to the alignment.
	 */
	public SeqSetNT addSequences(SeqSetNT alignment, final SeqSetNT sequences)
	{
		for (int i = 0; i < sequences.size(); i++)
		{
			CLI_logger.getLogger().fine("Adding " + sequences.getName(i));
			alignment = align(single(sequences.getName(i), sequences.getSequence(i)), true, alignment, alignment.size());
		}
		return alignment;
	}

	/**
	 * The sum of the pair scores, affine gap costs included, less the frameshift and stop costs.
	 */
	public double score(final SeqSetNT alignment)
	{
		final char[][] columns = columns(alignment);
		double total = 0;
		for (int r = 0; r < alignment.size(); r++)
		{
			int last = columns.length - 1;
			while (last > 0 && columns[last][r] == '-')
				last--;
			for (int c = 0; c < columns.length; c++)
				total -= cost(alignment.getName(r), alignment.getSequence(r).substring(3 * c, 3 * c + 3), c == last);
			for (int s = r + 1; s < alignment.size(); s++)
			{
				int gap = 0;
				for (final char[] column : columns)
				{
					final int state = (column[r] == '-' ? 1 : 0) + (column[s] == '-' ? 2 : 0);
					if (state == 3)
						continue;
					total += pair(column[r], column[s]) - (state != 0 && state != gap ? GAP_OPEN : 0);
					gap = state;
				}
			}
		}
		return total;
	}

	/**
	 * Takes out a share of the sequences one at a time, realigns each to the rest and keeps the
	 * better alignment (-optim, -max_refine_iter, -local_realign_init, -local_realign_dec).
	 */
	public SeqSetNT refine(SeqSetNT alignment, final Map<String, String> values)
	{
		final int optim = Integer.parseInt(values.get("-optim"));
		final int rounds = optim < 2 ? optim : Integer.parseInt(values.get("-max_refine_iter"));
		double share = Double.parseDouble(values.get("-local_realign_init"));
		double best = score(alignment);
		int next = 0;
		for (int round = 0; round < rounds && share > 0 && alignment.size() > 1; round++)
		{
			final double start = best;
			final int count = Math.min(alignment.size(), Math.max(1, (int) (share * alignment.size())));
			for (int k = 0; k < count; k++, next = (next + 1) % alignment.size())
			{
				final String sequence = alignment.getSequence(next).replaceAll("[-!]", "");
				final SeqSetNT candidate = align(single(alignment.getName(next), sequence), true, Splitter.split(alignment, next), next);
				final double value = score(candidate);
				if (value > best)
				{
					best = value;
					alignment = candidate;
				}
			}
			CLI_logger.getLogger().fine("Refinement round " + (round + 1) + ": score " + best);
			if (best == start)
				break;
			share -= Double.parseDouble(values.get("-local_realign_dec"));
		}
		return alignment;
	}
}
