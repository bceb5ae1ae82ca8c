/*
 * JUnit tests that run programs through API.parse and check the files they write, plus one that
 * exports documentation and checks the rendered HTML page.
 */
package _programs;

import _global.AbstractFunctions;

import cli.CLI_logger;

import java.io.File;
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
		// Silences the command-line logger once for the whole class.
		CLI_logger.getLogger().setLevel(Level.OFF);
	}

	@Test
	public void recordedCommandInPage() throws Exception
	{
		API.parseDocumentation("align_basic", "samples/alignSequences/", "-prog alignSequences -seq @TMEM184_Ensembl_small.fasta");
		markdownToHTML("programs/alignSequences.md");
		// The page must show the recorded command as a java -jar call with the '@' dropped from
		// the file argument.
		Assert.assertTrue(readAndComputeFileContent(HTML_DIRECTORY + "programs/alignSequences.html")
				.contains("<code>java -jar codon-aligner.jar -prog alignSequences -seq TMEM184_Ensembl_small.fasta</code>"));
	}

	@Test
	public void refineMovesGapBack() throws Exception
	{
		final String directory = "samples/refineAlignment/standard/";
		API.parse("-prog refineAlignment -align " + directory + "align.fasta");
		// Comparing toFasta output ignores how the two files wrap their sequence lines.
		Assert.assertEquals(createSeqSetNT(directory + "expected_align_NT.fasta").toFasta(), createSeqSetNT(directory + "align_NT.fasta").toFasta());
	}

	@Test
	public void trimsLongFragmentOnly() throws Exception
	{
		final String path = "datasets/_longData/trim/ENSG00000162714_ZNF496_raw_NT/ENSG00000162714_ZNF496_raw_NT";
		API.parse("-prog trimNonHomologousFragments -seq " + path + ".fasta -min_trim_in 60 -min_trim_ext 45");
		final String mask = createSeqSetNT(path + "_NonHomolFilter_NT_mask.fasta").getSequence(1);
		Assert.assertTrue(mask.contains("atgccggtcccttacctcgatcttcttttttttcaacagccccccaccaatcaccaaccg") && mask.contains("CACGTCACATTAAGA"));
		// Lowercase letters in the mask mark the removed part: stripping them must leave exactly
		// the second record of the trimmed output.
		Assert.assertEquals(mask.replaceAll("[a-z]", ""), createSeqSetNT(path + "_NonHomolFilter_NT.fasta").getSequence(1));
	}

	@Test
	public void mergesMasks() throws Exception
	{
		final String path = "datasets/mergeMask/ENSG00000086967_MYBPC2/ENSG00000086967_MYBPC2_";
		final String options = "NonHomolFilter_NT_mask1.fasta -mask_file2 " + path + "NT_mask2_HMM.aln -out_mask_detail " + path + "mask12_detail.fasta -out_trim_info " + path
				+ "mask12_stat.csv";
		// Deletes any leftover stat file so the next assertion only sees what this run wrote.
		new File(path + "mask12_stat.csv").delete();
		API.parse("-prog mergeTwoMasks -mask_file " + path + options);
		// The run given -mask_file rather than -mask_file1 must write no stat file.
		Assert.assertFalse(new File(path + "mask12_stat.csv").exists());
		API.parse("-prog mergeTwoMasks -mask_file1 " + path + options);
		Assert.assertEquals(">MYBPC2_human\nATGGCTAAAgagctgttccgcaaaGTGCTTGATTACCCGGAATGA\n>MYBPC2_dog\natggcgAAGGAGTTGTTTAGAAAAGTCCTAGATTATCCTGAATAA\n",
				readAndComputeFileContent(path + "mask12_detail.fasta"));
		// MYBPC2_human has 45 nucleotides, with 9 masked by each file and 15 in all. The dog has 6
		// masked, all of them from the second file.
		Assert.assertEquals("name,length,masked by 1,masked by 2,masked in all\nMYBPC2_human,45,9,9,15\nMYBPC2_dog,45,0,6,6\n", readAndComputeFileContent(path + "mask12_stat.csv"));
	}
}
