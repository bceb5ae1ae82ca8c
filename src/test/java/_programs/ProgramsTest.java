package _programs;

import _global.AbstractFunctions;

import cli.CLI_logger;

import java.util.logging.Level;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The documentation export, and the programs that the seed tests do not check.
 */
public class ProgramsTest extends AbstractFunctions
{
	@BeforeClass
	public static void initTests()
	{
		CLI_logger.getLogger().setLevel(Level.OFF);
	}

	@Test
	public void recordedCommandInPage() throws Exception
	{
		API.parseDocumentation("align_basic", "samples/alignSequences/", "-prog alignSequences -seq @TMEM184_Ensembl_small.fasta");
		markdownToHTML("programs/alignSequences.md");
		Assert.assertTrue(readAndComputeFileContent(HTML_DIRECTORY + "programs/alignSequences.html")
				.contains("<code>java -jar codon-aligner.jar -prog alignSequences -seq TMEM184_Ensembl_small.fasta</code>"));
	}

	@Test
	public void refineMovesGapBack() throws Exception
	{
		final String directory = "samples/refineAlignment/standard/";
		API.parse("-prog refineAlignment -align " + directory + "align.fasta");
		Assert.assertEquals(createSeqSetNT(directory + "expected_align_NT.fasta").toFasta(), createSeqSetNT(directory + "align_NT.fasta").toFasta());
	}
}
