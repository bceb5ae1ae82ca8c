/*
 * Runs whole programs on large datasets by handing command lines to the shared API. Before parse
 * is called, parseCommandsLine passes the line through updateCommands. That method picks a program
 * folder from the program name in the text. It then has addMainDirectory rewrite each file option
 * into datasets/_longData/, a folder for the program, a folder named after the file's stem, and
 * the file name. The merge-mask tests give full paths themselves, and none of their options is
 * rewritten.
 */
package _longTests;

import _global.AbstractFunctions;

import cli.CLI_logger;

import java.io.File;
import java.util.logging.Level;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * No check !
 */
@SuppressWarnings("javadoc")
public class LongTest extends AbstractFunctions
{
	private static final boolean ENABLE_LONG_TESTS = false;
	/**
	 * Root for rewritten input paths; updateCommands adds the program folder and addMainDirectory
	 * adds the per-file folder below it.
	 */
	private static final String MAIN_DIRECTORY = "datasets/_longData/";

	@BeforeClass
	public static void initTests() throws Exception
	{
		// Logging is turned off once for the class so these long runs print no log output.
		CLI_logger.getLogger().setLevel(Level.OFF);
	}

	/// align ///
	@Test
	public void align_ENSG00000162714_3seq() throws Exception
	{
		final String commands;

		commands = "-prog alignSequences -seq ENSG00000162714_3seq.fasta -max_refine_iter 0 -debug";

		// Rewritten to "-seq
		// datasets/_longData/align/ENSG00000162714_3seq/ENSG00000162714_3seq.fasta" before
		// parsing.
		parseCommandsLine(commands);
	}

	@Test
	public void align_ENSG00000198626_RYR2_HUGE() throws Exception
	{
		final String commands;

		commands = "-prog alignSequences -seq ENSG00000198626_RYR2_HUGE.fasta -optim 2 -max_refine_iter 3 -local_realign_init 0.2 -out_NT res_NT.aln -out_AA res_AA.aln -debug";

		parseCommandsLineCheck(commands);
	}

	/// trim ///
	@Test
	public void align_ENSG00000162714_ZNF496_homol() throws Exception
	{
		final String commands;

		// The program name contains "trim", so the -seq file is looked up under
		// datasets/_longData/trim/ENSG00000162714_ZNF496_homol/.
		commands = "-prog trimNonHomologousFragments -seq ENSG00000162714_ZNF496_homol.fasta -min_trim_in 60 -min_trim_ext 45 -debug";

		parseCommandsLine(commands);
	}

	@Test
	public void ENSG00000162714_ZNF496_raw_NT() throws Exception
	{
		final String commands;

		commands = "-prog trimNonHomologousFragments -seq ENSG00000162714_ZNF496_raw_NT.fasta -min_trim_in 60  -min_trim_ext 45 -debug";

		parseCommandsLine(commands);
	}

	@Test
	public void align_001790() throws Exception
	{
		final String commands;

		// This line has no -prog; the program name is a bare first word, and updateCommands still
		// finds it because it only searches the text.
		commands = "alignSequences -seq 001790.fasta";
		parseCommandsLineCheck(commands);
	}

	@Test
	public void align_006555() throws Exception
	{
		final String commands;

		commands = "alignSequences -seq 006555.fasta";

		parseCommandsLineCheck(commands);
	}

	@Test
	public void align_060491() throws Exception
	{
		final String commands;

		commands = "alignSequences -seq 060491.fasta";

		parseCommandsLineCheck(commands);
	}

	@Test
	public void align_090020() throws Exception
	{
		final String commands;

		commands = "alignSequences -seq 090020.fasta";

		parseCommandsLineCheck(commands);
	}

	@Test
	public void align_116329() throws Exception
	{
		final String commands;

		commands = "alignSequences -seq 116329.fasta";

		parseCommandsLineCheck(commands);
	}

	@Test
	public void align_143079() throws Exception
	{
		final String commands;

		commands = "alignSequences -seq 143079.fasta";

		parseCommandsLineCheck(commands);
	}

	@Test
	public void align_174529() throws Exception
	{
		final String commands;

		commands = "alignSequences -seq 174529.fasta";

		parseCommandsLineCheck(commands);
	}

	@Test
	public void align_2abk_ref4() throws Exception
	{
		final String commands;

		commands = "alignSequences -seq 2abk_ref4.fasta";

		parseCommandsLineCheck(commands);
	}

	@Test
	public void align_AMBN() throws Exception
	{
		final String commands;

		// Both files cut their folder at the first dot, so -seq and -seq_lr both resolve under
		// align/AMBN/, for example align/AMBN/AMBN.pseudo.fasta.
		commands = "alignSequences -seq AMBN.coding.fasta -seq_lr AMBN.pseudo.fasta";

		parseCommandsLineCheck(commands);
	}

	@Test
	public void align_enamFull() throws Exception
	{
		final String commands;

		commands = "alignSequences -seq enamFull.coding.fasta -seq_lr enamFull.pseudo.fasta";

		parseCommandsLineCheck(commands);
	}

	@Test
	public void align_jaculus() throws Exception
	{
		final String commands;

		commands = "alignSequences -seq jaculus.coding.fasta -seq_lr jaculus.reads.fasta";

		parseCommandsLineCheck(commands);
	}

	@Test
	public void align_mitotune() throws Exception
	{
		final String commands;

		// The -gc_file option is rewritten as well, to align/mitotune/mitotune.gen next to the
		// sequences.
		commands = "alignSequences -seq mitotune.fasta -gc_file mitotune.gen";

		parseCommandsLineCheck(commands);
	}

	/// profile ///
	@Test
	public void profile_006377() throws Exception
	{
		final String commands;

		// For profile runs -p1 and -p2 are rewritten, giving profile/006377/006377.p1.fasta and
		// profile/006377/006377.p2.fasta.
		commands = "alignTwoProfiles -p1 006377.p1.fasta -p2 006377.p2.fasta";

		parseCommandsLineCheck(commands);
	}

	@Test
	public void profile_085733_FS() throws Exception
	{
		final String commands;

		// The two files have different suffixes but share the stem 085733_FS, so both resolve
		// under profile/085733_FS/.
		commands = "alignTwoProfiles -p1 085733_FS.add.fasta -p2 085733_FS.p2.fasta";

		parseCommandsLineCheck(commands);
	}

	@Test
	public void profile_085733_noFS() throws Exception
	{
		final String commands;

		commands = "alignTwoProfiles -p1 085733_noFS.p1.fasta -p2 085733_noFS.p2.fasta";

		parseCommandsLineCheck(commands);
	}

	@Test
	public void profile_099822() throws Exception
	{
		final String commands;

		commands = "alignTwoProfiles -p1 099822.p1.fasta -p2 099822.p2.fasta";

		parseCommandsLineCheck(commands);
	}

	@Test
	public void profile_basicA() throws Exception
	{
		final String commands;

		commands = "alignTwoProfiles -p1 basicA.p1.fasta -p2 basicA.p2.fasta";

		parseCommandsLineCheck(commands);
	}

	@Test
	public void profile_basicB() throws Exception
	{
		final String commands;

		commands = "alignTwoProfiles -p1 basicB.p1.fasta -p2 basicB.p2.fasta";

		parseCommandsLineCheck(commands);
	}

	@Test
	public void profile_canisExtract() throws Exception
	{
		final String commands;

		commands = "alignTwoProfiles -p1 canisExtract.p1.fasta -p2 canisExtract.p2.fasta";

		parseCommandsLineCheck(commands);
	}

	@Test
	public void profile_canisFull() throws Exception
	{
		final String commands;

		commands = "alignTwoProfiles -p1 canisFull.p1.fasta -p2 canisFull.p2.fasta";

		parseCommandsLineCheck(commands);
	}

	@Test
	public void profile_canisMinimal() throws Exception
	{
		final String commands;

		commands = "alignTwoProfiles -p1 canisMinimal.p1.fasta -p2 canisMinimal.p2.fasta";

		parseCommandsLineCheck(commands);
	}

	/// refine ///
	@Test
	public void refine_001461() throws Exception
	{
		final String commands;

		// For refine runs only -align is rewritten by the refine branch; it becomes
		// refine/001461/001461.fasta.
		commands = "refineAlignment -optim 1 -align 001461.fasta";
		parseCommandsLineCheck(commands);
	}

	@Test
	public void refine_001790() throws Exception
	{
		final String commands;

		commands = "refineAlignment -optim 2 -align 001790.fasta";
		parseCommandsLineCheck(commands);
	}

	@Test
	public void refine_060491() throws Exception
	{
		final String commands;

		commands = "refineAlignment -optim 2 -align 060491.fasta";
		parseCommandsLineCheck(commands);
	}

	@Test
	public void refine_070526() throws Exception
	{
		final String commands;

		commands = "refineAlignment -optim 2 -align 070526.fasta";
		parseCommandsLineCheck(commands);
	}

	@Test
	public void refine_143079_2cut() throws Exception
	{
		final String commands;

		commands = "refineAlignment -optim 2 -align 143079_2cut.fasta";
		parseCommandsLineCheck(commands);
	}

	@Test
	public void refine_143079_cutLeaves() throws Exception
	{
		final String commands;

		commands = "refineAlignment -optim 1 -align 143079_cutLeaves.fasta";
		parseCommandsLineCheck(commands);
	}

	@Test
	public void refine_179178() throws Exception
	{
		final String commands;

		commands = "refineAlignment -optim 2 -align 179178.fasta";
		parseCommandsLineCheck(commands);
	}

	@Test
	public void refine_enamFull_normal() throws Exception
	{
		final String commands;

		commands = "refineAlignment -optim 1 -align enamFull.fasta";
		parseCommandsLineCheck(commands);
	}

	@Test
	public void refine_enamFull_reliability() throws Exception
	{
		final String commands;

		// The stems differ here, so the three files land in three folders: refine/enamFull/,
		// refine/enamFull_coding/ and refine/enamFull_pseudo/.
		commands = "refineAlignment -optim 2 -align enamFull.fasta -seq enamFull_coding.fasta -seq_lr enamFull_pseudo.fasta";
		parseCommandsLineCheck(commands);
	}

	@Test
	public void refine_enamMinimal() throws Exception
	{
		final String commands;

		commands = "refineAlignment -optim 1 -align enamMinimal.fasta";
		parseCommandsLineCheck(commands);
	}

	@Test
	public void refine_M39544() throws Exception
	{
		final String commands;

		commands = "refineAlignment -optim 1 -align M39544.fasta";
		parseCommandsLineCheck(commands);
	}

	/// My tests ///
	@Test
	public void align_ENSG00000116221_MRPL37() throws Exception
	{
		final String commands;

		commands = "-prog alignSequences -optim 2  -local_realign_init 0.2 -seq ENSG00000116221_MRPL37.fasta";
		parseCommandsLineCheck(commands);
	}

	@Test
	public void refine_ENSG00000116221_MRPL37() throws Exception
	{
		final String commands;

		// The folder comes from the part before the first dot whatever the extension, so this .aln
		// file resolves under refine/ENSG00000116221_MRPL37/.
		commands = "-prog refineAlignment -optim 2 -max_refine_iter 1 -local_realign_init 0.5 -align ENSG00000116221_MRPL37.aln";
		parseCommandsLineCheck(commands);
	}

	/// Merge Mask ///
	@Test
	public void mergeMask() throws Exception
	{
		final String dir;
		final String command;

		// These paths are complete already. The line contains "trim" through -out_trim_info, so
		// updateCommands takes the trim branch, but none of the options it rewrites appears, so
		// the line reaches parse unchanged.
		dir = "datasets/mergeMask/ENSG00000086967_MYBPC2/";
		command = "-prog mergeTwoMasks -mask_file1 " + dir + "ENSG00000086967_MYBPC2_NonHomolFilter_NT_mask1.fasta"
				+ " -mask_file2 " + dir + "ENSG00000086967_MYBPC2_NT_mask2_HMM.aln" + " -out_mask_detail " + dir
				+ "ENSG00000086967_MYBPC2_mask12_detail.fasta" + " -out_trim_info " + dir + "ENSG00000086967_MYBPC2_mask12_stat.csv";

		parseCommandsLine(command);
	}

	@Test
	public void mergeMaskHelp() throws Exception
	{
		final String dir;
		final String command;

		dir = "datasets/mergeMask/ENSG00000086967_MYBPC2/";
		command = "-prog mergeTwoMasks -mask_file " + dir + "ENSG00000086967_MYBPC2_NonHomolFilter_NT_mask1.fasta"
				+ " -mask_file2 " + dir + "ENSG00000086967_MYBPC2_NT_mask2_HMM.aln" + " -out_mask_detail " + dir
				+ "ENSG00000086967_MYBPC2_mask12_detail.fasta" + " -out_trim_info " + dir + "ENSG00000086967_MYBPC2_mask12_stat.csv";

		parseCommandsLine(command);
	}

	/// Utils ///
	private void parseCommandsLineCheck(final String commandsLine) throws Exception
	{
	}

	/**
	 * Only this path rewrites file paths and calls parse; any exception from parsing or running
	 * the program fails the test.
	 */
	private void parseCommandsLine(String commandsLine) throws Exception
	{
		commandsLine = updateCommands(commandsLine);
		API.parse(commandsLine);
	}

	/**
	 * Chooses a program folder by searching the line for a program name. Only the options that
	 * belong to that program are rewritten, and then -gc_file, -seq and -seq_lr are rewritten in
	 * every case.
	 */
	private String updateCommands(final String commandsLine)
	{
		String programDirectory;
		String updatedCommands;

		programDirectory = "";
		updatedCommands = commandsLine;

		// Order matters because the tests use contains: alignSequences is checked before "trim". A
		// line that matches no name keeps an empty folder, so its files go directly under
		// datasets/_longData/<stem>/.
		if (commandsLine.contains("alignSequences"))
			programDirectory = "align/";
		else if (commandsLine.contains("trim"))
			programDirectory = "trim/";
		else if (commandsLine.contains("alignTwoProfiles"))
		{
			programDirectory = "profile/";
			updatedCommands = addMainDirectory(" -p1 ", programDirectory, updatedCommands);
			updatedCommands = addMainDirectory(" -p2 ", programDirectory, updatedCommands);
		}
		else if (commandsLine.contains("refineAlignment"))
		{
			programDirectory = "refine/";
			updatedCommands = addMainDirectory(" -align ", programDirectory, updatedCommands);
		}

		// The leading and trailing spaces in the option names keep " -seq " from matching inside "
		// -seq_lr ", so each option is rewritten once.
		updatedCommands = addMainDirectory(" -gc_file ", programDirectory, updatedCommands);
		updatedCommands = addMainDirectory(" -seq ", programDirectory, updatedCommands);
		updatedCommands = addMainDirectory(" -seq_lr ", programDirectory, updatedCommands);

		return updatedCommands;
	}

	/**
	 * Inserts the folder path in front of the value of the first occurrence of optionName and
	 * returns the line unchanged when the option is absent.
	 */
	private String addMainDirectory(final String optionName, final String programDirectory, final String commandsLine)
	{
		int index;
		String subDirectory;
		String updatedCommands;

		if (!commandsLine.contains(optionName))
			return commandsLine;

		// index is where the value starts. For "alignSequences -seq 001790.fasta", " -seq " starts
		// at 14 and is 6 long, so index is 20.
		index = commandsLine.indexOf(optionName) + optionName.length();
		subDirectory = commandsLine.substring(index);
		// The folder name is the value up to its first dot, "001790" in the example. A value with
		// no dot gives indexOf -1, and substring then throws StringIndexOutOfBoundsException.
		subDirectory = subDirectory.substring(0, subDirectory.indexOf("."));
		// The platform separator is used here while MAIN_DIRECTORY uses '/', so on Windows the
		// path mixes both separators.
		subDirectory += File.separatorChar;

		updatedCommands = commandsLine.substring(0, index);
		// The example becomes "alignSequences -seq datasets/_longData/align/001790/001790.fasta";
		// the text after the value is kept unchanged.
		updatedCommands += MAIN_DIRECTORY + programDirectory + subDirectory + commandsLine.substring(index);

		return updatedCommands;
	}
}
