/*
 * Runs alignSequences. It adds the -seq and then the -seq_lr sequences to an empty alignment in
 * file order, refines the result and writes it.
 */
package programs.align_sequences;

import cli.CLI_api;
import cli.CLI_program;

import java.util.Map;

import programs.CodonAligner;
import programs.CommonFunctions;
import programs.export.Exporter;

import sequences.SeqSetNT;

/**
 * alignSequences: adds the sequences one by one, from the first, then refines.
 */
public class SequencesAligner extends CLI_program
{
	public SequencesAligner()
	{
		// Unlike the other aligners, -seq is required here and -seq_lr is optional.
		super("alignSequences", "aligns nucleotide sequences codon by codon",
				new String[][] { { "-seq", null, "sequences (FASTA)" }, { "-seq_lr", "", "less reliable sequences (FASTA)" } }, CommonFunctions.OUTPUT_OPTIONS,
				CommonFunctions.REFINE_OPTIONS, CLI_api.SHARED_OPTIONS);
	}

	@Override
	public void run(final Map<String, String> values) throws Exception
	{
		final CodonAligner aligner = CommonFunctions.createAligner(values);
		final SeqSetNT alignment = aligner.addSequences(new SeqSetNT(aligner.getWrapper()), CommonFunctions.readSequences(values, aligner));
		// The output names are based on -seq without its extension.
		Exporter.export(aligner.refine(alignment, values), values, CommonFunctions.base(values.get("-seq")));
	}
}
