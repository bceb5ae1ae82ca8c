/*
 * Entry point: registers every program in one CLI_api and hands it the joined arguments. Any
 * exception is logged and ends the process with status 1.
 */
package programs.multi;

import cli.CLI_api;
import cli.CLI_logger;

import programs.align_profiles.ProfilesAligner;
import programs.align_sequences.SequencesAligner;
import programs.merge_masks.MasksMerger;
import programs.refine_alignment.AlignmentRefiner;
import programs.trim_fragments.FragmentsTrimmer;

/**
 * The start: every program registered in one CLI_api.
 */
public final class MultiPrograms
{
	private MultiPrograms()
	{
	}

	public static CLI_api getAPI()
	{
		final CLI_api api = new CLI_api();
		api.register(new SequencesAligner());
		api.register(new ProfilesAligner());
		api.register(new AlignmentRefiner());
		api.register(new FragmentsTrimmer());
		api.register(new MasksMerger());
		return api;
	}

	public static void main(final String[] args)
	{
		try
		{
			// The arguments are joined with spaces and split again by parse, so a value containing
			// spaces does not survive.
			getAPI().parse(String.join(" ", args));
		}
		catch (final Exception e)
		{
			CLI_logger.getLogger().severe(e.getMessage());
			System.exit(1);
		}
	}
}
