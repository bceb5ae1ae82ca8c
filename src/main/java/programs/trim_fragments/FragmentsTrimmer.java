/*
 * Runs trimNonHomologousFragments. It aligns each sequence against every other sequence and marks
 * the nucleotides whose codon meets a residue with a positive pair score. Unmarked runs at least
 * as long as the limit are cut from the trimmed output and lower-cased in the mask. With a single
 * sequence nothing is marked, so the whole sequence is trimmed once it is 45 nucleotides long, by
 * default.
 */
package programs.trim_fragments;

import cli.CLI_api;
import cli.CLI_logger;
import cli.CLI_program;

import file_reader.MacseExternalOutputFileAutoClose;

import java.util.Arrays;
import java.util.Map;

import programs.CodonAligner;
import programs.CommonFunctions;

import sequences.SeqSetNT;

/**
 * trimNonHomologousFragments: trims the runs of nucleotides that no other sequence shares.
 */
public class FragmentsTrimmer extends CLI_program
{
	public FragmentsTrimmer()
	{
		super("trimNonHomologousFragments", "trims the fragments that no other sequence shares",
				new String[][] { { "-seq", null, "sequences (FASTA)" }, { "-min_trim_in", "60", "shortest inner fragment trimmed (nucleotides)" },
						{ "-min_trim_ext", "45", "shortest end fragment trimmed (nucleotides)" } },
				CLI_api.SHARED_OPTIONS);
	}

	@Override
	public void run(final Map<String, String> values) throws Exception
	{
		final CodonAligner aligner = CommonFunctions.createAligner(values);
		final SeqSetNT sequences = new SeqSetNT(values.get("-seq"), aligner.getWrapper());
		// Each sequence in codon columns, as a one-row alignment.
		final SeqSetNT[] layouts = new SeqSetNT[sequences.size()];
		// Aligning against an empty set gives each sequence its codon layout, with frameshift
		// fill, once. The layouts are reused as the partner in every pair below.
		for (int b = 0; b < sequences.size(); b++)
			layouts[b] = aligner.align(aligner.single(sequences.getName(b), sequences.getSequence(b)), true, new SeqSetNT(aligner.getWrapper()), 0);
		final SeqSetNT trimmed = new SeqSetNT(aligner.getWrapper());
		final SeqSetNT masks = new SeqSetNT(aligner.getWrapper());
		for (int a = 0; a < sequences.size(); a++)
		{
			final String sequence = sequences.getSequence(a);
			// A nucleotide is homologous when its codon meets an amino acid scoring above 0.
			final boolean[] homologous = new boolean[sequence.length()];
			for (int b = 0; b < sequences.size(); b++)
			{
				if (b == a)
					continue;
				CLI_logger.getLogger().fine("Aligning " + sequences.getName(a) + " with " + sequences.getName(b));
				// At index 0, row 0 holds sequence a and row 1 holds b's layout.
				final SeqSetNT pair = aligner.align(aligner.single(sequences.getName(a), sequence), true, layouts[b], 0);
				for (int c = 0, position = 0; c < pair.getSequence(0).length(); c += 3)
				{
					final String codon = pair.getSequence(0).substring(c, c + 3);
					// A gap scores below 0 and '!' scores 0, so neither ever marks a codon.
					final boolean shared = aligner.pair(aligner.translate(codon), aligner.translate(pair.getSequence(1).substring(c, c + 3))) > 0;
					// Gaps and '!' are not nucleotides of a, so only real letters advance the
					// position in the raw sequence.
					final int count = codon.replaceAll("[-!]", "").length();
					if (shared)
						Arrays.fill(homologous, position, position + count, true);
					position += count;
				}
			}
			final StringBuilder kept = new StringBuilder();
			final StringBuilder mask = new StringBuilder();
			// Walks runs of equal marks.
			for (int start = 0, end; start < sequence.length(); start = end)
			{
				end = start + 1;
				while (end < sequence.length() && homologous[end] == homologous[start])
					end++;
				// Only a run touching neither end is inner. With the defaults, an unmarked
				// 50-nucleotide run at the start is trimmed (50 ≥ 45), but the same run inside is
				// kept (50 < 60).
				final String limit = start > 0 && end < sequence.length() ? "-min_trim_in" : "-min_trim_ext";
				final String run = sequence.substring(start, end);
				final boolean trim = !homologous[start] && run.length() >= Integer.parseInt(values.get(limit));
				kept.append(trim ? "" : run);
				mask.append(trim ? run.toLowerCase() : run);
			}
			trimmed.add(sequences.getName(a), kept.toString());
			masks.add(sequences.getName(a), mask.toString());
		}
		// The output names come from -seq; this program has no output options.
		final String base = CommonFunctions.base(values.get("-seq")) + "_NonHomolFilter_NT";
		new MacseExternalOutputFileAutoClose(base + ".fasta", trimmed.toFasta());
		new MacseExternalOutputFileAutoClose(base + "_mask.fasta", masks.toFasta());
	}
}
