/*
 * Runs mergeTwoMasks. It pairs the records of two masks by name and copies each lower-case letter
 * of the second mask onto the same position of the first. It writes the merged masks and a CSV of
 * lower-case counts.
 */
package programs.merge_masks;

import cli.CLI_program;

import file_reader.MacseExternalOutputFileAutoClose;

import java.util.Map;

import sequences.SeqSetNT;
import sequences.SeqSetWrapper;

/**
 * mergeTwoMasks: merges two masks (lower case masked, '-' and '!' skipped) of the same sequences.
 */
public class MasksMerger extends CLI_program
{
	public MasksMerger()
	{
		// This program takes none of the shared codon options.
		super("mergeTwoMasks", "merges two masks of the same sequences",
				new String[][] { { "-mask_file1", null, "first mask (FASTA, lower case masked)" }, { "-mask_file2", null, "second mask, aligned or not" },
						{ "-out_mask_detail", null, "merged masks (FASTA)" }, { "-out_trim_info", null, "masked counts of each sequence (CSV)" } });
	}

	@Override
	public void run(final Map<String, String> values) throws Exception
	{
		final SeqSetNT first = new SeqSetNT(values.get("-mask_file1"), new SeqSetWrapper());
		final SeqSetNT second = new SeqSetNT(values.get("-mask_file2"), first.getWrapper());
		final SeqSetNT merged = new SeqSetNT(first.getWrapper());
		final StringBuilder info = new StringBuilder("name,length,masked by 1,masked by 2,masked in all\n");
		// Only names found in both files give output; a name repeated in the second file gives one
		// merged row per match.
		for (int i = 0; i < first.size(); i++)
			for (int j = 0; j < second.size(); j++)
			{
				if (!second.getName(j).equals(first.getName(i)))
					continue;
				// Gaps and '!' are dropped, so an aligned mask and a raw one line up by
				// nucleotide.
				final String one = first.getSequence(i).replaceAll("[-!]", "");
				final String two = second.getSequence(j).replaceAll("[-!]", "");
				final StringBuilder sequence = new StringBuilder(one);
				// Letters past the shorter sequence keep the first mask's case.
				for (int k = 0; k < Math.min(one.length(), two.length()); k++)
					if (Character.isLowerCase(two.charAt(k)))
						sequence.setCharAt(k, Character.toLowerCase(one.charAt(k)));
				merged.add(first.getName(i), sequence.toString());
				// The CSV columns are: the first mask's length without gaps, the lower-case counts
				// of each mask, then the count in the merged mask.
				info.append(first.getName(i)).append(',').append(one.length()).append(',').append(masked(one)).append(',').append(masked(two)).append(',')
						.append(masked(sequence)).append('\n');
			}
		new MacseExternalOutputFileAutoClose(values.get("-out_mask_detail"), merged.toFasta());
		new MacseExternalOutputFileAutoClose(values.get("-out_trim_info"), info.toString());
	}

	private static long masked(final CharSequence sequence)
	{
		return sequence.chars().filter(Character::isLowerCase).count();
	}
}
