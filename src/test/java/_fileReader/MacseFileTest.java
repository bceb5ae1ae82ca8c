/*
 * Exercises the file wrappers' constructors and a read cycle. An empty path, a missing path and a
 * directory path must each make MacseInternalFile throw a different exception. A file written
 * through the output wrapper is read back with MacseExternalInputFile and then deleted. A bundled
 * matrix path is opened as an internal file and read.
 */
package _fileReader;

import _global.AbstractFunctions;

import cli.CLI_logger;

import file_reader.AbstractMacseFile;
import file_reader.EmptyURLexception;
import file_reader.FileURLexception;
import file_reader.MacseExternalInputFile;
import file_reader.MacseExternalOutputFileAutoClose;
import file_reader.MacseInternalFile;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.logging.Level;

import org.junit.BeforeClass;
import org.junit.Test;

@SuppressWarnings("javadoc")
public class MacseFileTest extends AbstractFunctions
{
	@BeforeClass
	public static void initTests() throws Exception
	{
		CLI_logger.getLogger().setLevel(Level.OFF);
	}

	/// Abstract Macse File ///
	@Test(expected = EmptyURLexception.class)
	public void init_abstract_emptyFilepath() throws Exception
	{
		new MacseInternalFile("");
	}

	@Test(expected = FileNotFoundException.class)
	public void init_abstract_wrongFilepath() throws Exception
	{
		new MacseInternalFile("wrongFilepath");
	}

	@Test(expected = FileURLexception.class)
	public void init_abstract_directoryFilepath() throws Exception
	{
		// A path that names an existing directory is refused with FileURLexception rather than
		// FileNotFoundException.
		new MacseInternalFile("datasets/");
	}

	// External Output file //
	@Test
	public void init_external() throws Exception
	{
		final String filepath;
		final AbstractMacseFile macseFileReader;

		filepath = "datasets/file.fasta";
		// The next line opens this same path for reading, so this constructor must leave the file
		// on disk; the instance itself is not kept.
		new MacseExternalOutputFileAutoClose(filepath, "\n");
		macseFileReader = new MacseExternalInputFile(filepath);
		macseFileReader.readLine();
		macseFileReader.close();

		final File file = new File(filepath);
		// Deleting the file keeps datasets/ free of the test file; it only runs when reading
		// succeeded, because an exception above skips it.
		file.delete();
	}

	@Test
	public void init_internalInput() throws Exception
	{
		final String matrixFilepath;
		final AbstractMacseFile macseFileReader;

		matrixFilepath = "data/matrices/BLOSUM62";
		macseFileReader = new MacseInternalFile(matrixFilepath);
		macseFileReader.readLine();
		macseFileReader.close();
	}
}
