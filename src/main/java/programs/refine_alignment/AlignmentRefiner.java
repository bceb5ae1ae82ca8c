/*
 * Runs refineAlignment. It reads -align, appends the -seq and -seq_lr sequences, refines the
 * result and writes it under the alignment's base name.
 */
package programs.refine_alignment;

import cli.CLI_api;
import cli.CLI_program;

import java.util.Map;

import programs.CodonAligner;
import programs.CommonFunctions;
import programs.export.Exporter;

import sequences.SeqSetNT;

/**
 * refineAlignment: adds the -seq and -seq_lr sequences to an alignment, then refines it.
 */
public class AlignmentRefiner extends CLI_program
{
	public AlignmentRefiner()
	{
		super("refineAlignment", "refines an alignment", new String[][] { { "-align", null, "NT alignment (FASTA)" } }, CommonFunctions.SEQUENCE_OPTIONS,
				CommonFunctions.OUTPUT_OPTIONS, CommonFunctions.REFINE_OPTIONS, CLI_api.SHARED_OPTIONS);
	}

	@Override
	public void run(final Map<String, String> values) throws Exception
	{
		final CodonAligner aligner = CommonFunctions.createAligner(values);
		final SeqSetNT alignment = new SeqSetNT(values.get("-align"), aligner.getWrapper());
		// The new sequences go below the existing rows, since each is added at the alignment's
		// current size.
		final SeqSetNT added = aligner.addSequences(alignment, CommonFunctions.readSequences(values, aligner));
		Exporter.export(aligner.refine(added, values), values, CommonFunctions.base(values.get("-align")));
	}
}
