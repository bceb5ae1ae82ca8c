/*
 * Checks that parsing a refineAlignment command line through the shared API fails on an unknown
 * resource name. A wrong amino-acid alphabet, a -gc_def value of 7 and a wrong scoring matrix must
 * each raise their own not-found exception.
 */
package _fileReader;

import _global.AbstractFunctions;

import cli.CLI_logger;

import java.util.logging.Level;

import org.junit.BeforeClass;
import org.junit.Test;

import programs.AlphabetNotFoundException;

import sequences.matrix.MatrixNotFoundException;
import sequences.ribosome.RibosomeCodeNotFoundException;

@SuppressWarnings("javadoc")
public class InternalFilesTest extends AbstractFunctions
{
	@BeforeClass
	public static void initTests() throws Exception
	{
		// Logging is switched off once for the whole class, so the expected failures print
		// nothing.
		CLI_logger.getLogger().setLevel(Level.OFF);
	}

	@Test(expected = AlphabetNotFoundException.class)
	public void alphabetNotFound() throws Exception
	{
		final String commands;

		commands = "-prog refineAlignment -optim 2 -align samples/refineAlignment/standard/align.fasta -alphabet_AA wrongAlphabet";
		API.parse(commands);
	}

	@Test(expected = RibosomeCodeNotFoundException.class)
	public void ribosomeNotFound() throws Exception
	{
		final String commands;

		// The test passes only if parse throws RibosomeCodeNotFoundException for this -gc_def
		// value; returning normally fails it.
		commands = "-prog refineAlignment -optim 0 -align samples/refineAlignment/standard/align.fasta -gc_def 7";
		API.parse(commands);
	}

	@Test(expected = MatrixNotFoundException.class)
	public void matrixNotFound() throws Exception
	{
		final String commands;

		commands = "-prog refineAlignment -optim 0 -align samples/refineAlignment/standard/align.fasta -score_matrix wrongMatrix";
		API.parse(commands);
	}
}
