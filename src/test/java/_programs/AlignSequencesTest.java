/*
 * Runs the alignSequences program on sample FASTA inputs and checks that the nucleotide alignment
 * it writes matches a stored expected FASTA. Each test runs a command line through `API.parse` or
 * `API.parseDocumentation`, then reads back the output file whose name the test expects. It
 * compares both sets as `toFasta()` strings. Logging is switched off once before any test, and
 * `programs/alignSequences.md` is converted once after all tests have run.
 */
package _programs;

import _global.AbstractFunctions;

import cli.CLI_logger;

import java.util.logging.Level;

import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

import sequences.SeqSetNT;

public class AlignSequencesTest extends AbstractFunctions {
	@BeforeClass
	public static void initTests() throws Exception {
		// Setting this logger to `Level.OFF` before any test keeps the program's log messages out
		// of the test output.
		CLI_logger.getLogger().setLevel(Level.OFF);
	}
	@Test
	public void oneSequence() throws Exception {
		// Runs the program on its own; this test does not use the documentation-recording path.
		API.parse("-prog alignSequences -seq datasets/alignSequences/one/sequences.fasta");
		SeqSetNT computedSequenceSet = createSeqSetNT("datasets/alignSequences/one/sequences_NT.fasta");
		// The input file itself serves as the expected result, so a single sequence must come back
		// with the same FASTA text.
		SeqSetNT expectedSequenceSet = createSeqSetNT("datasets/alignSequences/one/sequences.fasta");
		// The sets are compared as FASTA strings, so names, order and gap characters must all
		// match exactly.
		Assert.assertEquals(expectedSequenceSet.toFasta(), computedSequenceSet.toFasta());
	}
	@Test
	public void twoSequences() throws Exception {
		API.parse("-prog alignSequences -seq datasets/alignSequences/two/sequences.fasta");
		SeqSetNT computedSequenceSet = createSeqSetNT("datasets/alignSequences/two/sequences_NT.fasta");
		SeqSetNT expectedSequenceSet = createSeqSetNT("datasets/alignSequences/two/expected_NT.fasta");
		Assert.assertEquals(expectedSequenceSet.toFasta(), computedSequenceSet.toFasta());
	}
	@Test
	public void tmem184Sequences() throws Exception {
		String directory = "samples/alignSequences/";
		String command = "-prog alignSequences -seq @TMEM184_Ensembl_small.fasta";
		// The first argument is a label that differs in each test; the directory and command are
		// passed separately from it.
		API.parseDocumentation("align_basic", directory, command, TestControl.REALLY_TEST);
		// The result is read from the input's base name with `_NT.fasta` appended, which is the
		// name the test expects when no `-out_NT` is given.
		SeqSetNT computedSequenceSet = createSeqSetNT(directory + "TMEM184_Ensembl_small_NT.fasta");
		SeqSetNT expectedSequenceSet = createSeqSetNT(directory + "expected_TMEM184_Ensembl_small_NT.fasta");
		Assert.assertEquals(expectedSequenceSet.toFasta(), computedSequenceSet.toFasta());
	}
	@Test
	public void tmem184_full_search() throws Exception {
		String directory = "samples/alignSequences/";
		String command = "-prog alignSequences -seq @TMEM184_Ensembl_small.fasta -local_realign_init 1 -local_realign_dec 1";
		API.parseDocumentation("align_full", directory, command, TestControl.REALLY_TEST);
		SeqSetNT computedSequenceSet = createSeqSetNT(directory + "TMEM184_Ensembl_small_NT.fasta");
		// This is the same expected file as in `tmem184Sequences`, so the full-search settings
		// (init 1, dec 1) must produce the same alignment as the default run.
		SeqSetNT expectedSequenceSet = createSeqSetNT(directory + "expected_TMEM184_Ensembl_small_NT.fasta");
		Assert.assertEquals(expectedSequenceSet.toFasta(), computedSequenceSet.toFasta());
	}
	@Test
	public void tmem184Speed() throws Exception {
		String directory = "samples/alignSequences/maxRefines/";
		// Caps refinement at 3 iterations and lowers both local-realign values to 0.3 and 0.2.
		String command = "-prog alignSequences -seq @TMEM184_Ensembl_Plos.fasta -max_refine_iter 3 -local_realign_init 0.3 -local_realign_dec 0.2";
		API.parseDocumentation("align_speed", directory, command, TestControl.REALLY_TEST);
		SeqSetNT computedSequenceSet = createSeqSetNT(directory + "TMEM184_Ensembl_Plos_NT.fasta");
		SeqSetNT expectedSequenceSet = createSeqSetNT(directory + "expected_TMEM184_Ensembl_Plos_NT.fasta");
		Assert.assertEquals(expectedSequenceSet.toFasta(), computedSequenceSet.toFasta());
	}
	@Test
	public void maxRefines() throws Exception {
		String directory = "samples/alignSequences/maxRefines/";
		String command = "-prog alignSequences -seq @TMEM184_Ensembl_Plos.fasta -max_refine_iter 0";
		API.parseDocumentation("align_maxRefines", directory, command, TestControl.REALLY_TEST);
		// the output files are only loaded, not compared
		createSeqSetNT(directory + "TMEM184_Ensembl_Plos_NT.fasta");
		createSeqSetNT(directory + "expected_TMEM184_Ensembl_Plos_NT.fasta");
	}
	@Test
	public void outputs() throws Exception {
		String directory = "samples/alignSequences/outputs/";
		String command = "-prog alignSequences -seq @sequences.fasta -out_NT @output_NT.fasta -out_AA @output_AA.fasta";
		API.parseDocumentation("align_outputs", directory, command, TestControl.REALLY_TEST);
		// With `-out_NT` given, the result is read from that named file rather than from the `_NT`
		// name derived from the input.
		SeqSetNT computedSequenceSet = createSeqSetNT(directory + "output_NT.fasta");
		SeqSetNT expectedSequenceSet = createSeqSetNT(directory + "expected_NT.fasta");
		Assert.assertEquals(expectedSequenceSet.toFasta(), computedSequenceSet.toFasta());
	}
	@Test 
	public void seq_lr() throws Exception {
		String directory = "samples/alignSequences/seq_lr/";
		String command = "-prog alignSequences -seq @AMBN_coding.fasta -seq_lr @AMBN_pseudo.fasta";
		API.parseDocumentation("align_seq_lr", directory, command, TestControl.REALLY_TEST);
		// The output name comes from the `-seq` file (`AMBN_coding`), not from the `-seq_lr` file.
		SeqSetNT computedSequenceSet = createSeqSetNT(directory + "AMBN_coding_NT.fasta");
		SeqSetNT expectedSequenceSet = createSeqSetNT(directory + "expected_AMBN_NT.fasta");
		Assert.assertEquals(expectedSequenceSet.toFasta(), computedSequenceSet.toFasta());
	}

	@AfterClass
	public static void endTests() throws Exception {
		// JUnit calls this once, after every test in the class has finished.
		markdownToHTML("programs/alignSequences.md");
	}
}
