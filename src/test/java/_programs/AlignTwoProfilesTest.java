/*
 * Runs the alignTwoProfiles program on two FASTA profiles, `p1` and `p2`. Each test checks the
 * resulting nucleotide alignment against an expected FASTA by comparing `toFasta()` strings.
 * Logging is disabled before the tests, and `programs/alignTwoProfiles.md` is converted once after
 * they all finish.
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

public class AlignTwoProfilesTest extends AbstractFunctions {
    @BeforeClass
    public static void initTests() throws Exception {
        CLI_logger.getLogger().setLevel(Level.OFF);
    }

    @Test 
    public void alignTwoProfiles() throws Exception {
        String directory = "samples/alignTwoProfiles/";
        String command = "-prog alignTwoProfiles -p1 @p1.fasta -p2 @p2.fasta";
        // Unlike the alignSequences tests, this call passes no `TestControl` argument.
        API.parseDocumentation("main", directory, command);
        // The default output name joins both profile base names, giving `p1_p2_NT.fasta`.
        SeqSetNT computedSequenceSet = createSeqSetNT(directory + "p1_p2_NT.fasta");
        SeqSetNT expectedSequenceSet = createSeqSetNT(directory + "expected_NT.fasta");
        Assert.assertEquals(expectedSequenceSet.toFasta(), computedSequenceSet.toFasta());
    }

    @Test 
    public void outputs() throws Exception {
        String directory = "samples/alignTwoProfiles/outputs/";
        String command = "-prog alignTwoProfiles -p1 @p1.fasta -p2 @p2.fasta -out_NT @output_NT.fasta -out_AA @output_AA.fasta";
        API.parseDocumentation("outputs", directory, command);
        // When `-out_NT` is given, the test reads that file instead of the default
        // `p1_p2_NT.fasta`.
        SeqSetNT computedSequenceSet = createSeqSetNT(directory + "output_NT.fasta");
        SeqSetNT expectedSequenceSet = createSeqSetNT(directory + "expected_NT.fasta");
        Assert.assertEquals(expectedSequenceSet.toFasta(), computedSequenceSet.toFasta());
    }

    @Test 
    public void seq_lr() throws Exception {
        String directory = "samples/alignTwoProfiles/seq_lr/";
        String command = "-prog alignTwoProfiles -p1 @p1.fasta -p2 @p2.fasta -seq @sequences.fasta -seq_lr @sequences_lr.fasta";
        API.parseDocumentation("seq_lr", directory, command);
        // Adding `-seq` and `-seq_lr` does not change the output name, which still comes from the
        // two profiles.
        SeqSetNT computedSequenceSet = createSeqSetNT(directory + "p1_p2_NT.fasta");
        SeqSetNT expectedSequenceSet = createSeqSetNT(directory + "expected_NT.fasta");
        Assert.assertEquals(expectedSequenceSet.toFasta(), computedSequenceSet.toFasta());
    }

    @AfterClass
    public static void endTests() throws Exception {
        markdownToHTML("programs/alignTwoProfiles.md");
    }
}
