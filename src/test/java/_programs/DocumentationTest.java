package _programs;

import _global.AbstractFunctions;

import cli.CLI_logger;

import java.util.logging.Level;

import org.junit.Assert;
import org.junit.Test;

/**
 * The exported page shows the command that parseDocumentation recorded.
 */
public class DocumentationTest extends AbstractFunctions
{
	@Test
	public void recordedCommandInPage() throws Exception
	{
		CLI_logger.getLogger().setLevel(Level.OFF);
		API.parseDocumentation("align_basic", "samples/alignSequences/", "-prog alignSequences -seq @TMEM184_Ensembl_small.fasta");
		markdownToHTML("programs/alignSequences.md");
		Assert.assertTrue(readAndComputeFileContent(HTML_DIRECTORY + "programs/alignSequences.html")
				.contains("<code>java -jar codon-aligner.jar -prog alignSequences -seq TMEM184_Ensembl_small.fasta</code>"));
	}
}
