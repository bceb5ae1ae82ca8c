/*
 * Runs alignTwoProfiles. It aligns -p1 as a block to -p2, adds the extra sequences one by one,
 * then writes the NT and AA outputs.
 */
package programs.align_profiles;

import cli.CLI_api;
import cli.CLI_program;

import java.io.File;
import java.util.Map;

import programs.CodonAligner;
import programs.CommonFunctions;
import programs.export.Exporter;

import sequences.SeqSetNT;

/**
 * alignTwoProfiles: aligns two alignments, each kept as a block, then adds the -seq and -seq_lr
 * sequences.
 */
public class ProfilesAligner extends CLI_program
{
	public ProfilesAligner()
	{
		super("alignTwoProfiles", "aligns two alignments, each kept as a block",
				new String[][] { { "-p1", null, "first alignment (FASTA)" }, { "-p2", null, "second alignment (FASTA)" } }, CommonFunctions.SEQUENCE_OPTIONS,
				CommonFunctions.OUTPUT_OPTIONS, CLI_api.SHARED_OPTIONS);
	}

	@Override
	public void run(final Map<String, String> values) throws Exception
	{
		final CodonAligner aligner = CommonFunctions.createAligner(values);
		final SeqSetNT first = new SeqSetNT(values.get("-p1"), aligner.getWrapper());
		// Index 0 puts the rows of -p1 above those of -p2.
		final SeqSetNT alignment = aligner.align(first, false, new SeqSetNT(values.get("-p2"), aligner.getWrapper()), 0);
		// Only -p1 keeps its folder: "a/x.fasta" and "b/y.fasta" give the base "a/x_y".
		final String base = CommonFunctions.base(values.get("-p1")) + "_" + CommonFunctions.base(new File(values.get("-p2")).getName());
		Exporter.export(aligner.addSequences(alignment, CommonFunctions.readSequences(values, aligner)), values, base);
	}
}
