/*
 * Base for the test classes. It gives them one command-line API object taken from MultiPrograms
 * and one SeqSetWrapper that every sequence-set factory passes in. It also offers helpers that
 * read a whole text file into a string and convert a markdown page from files/markdowns/ into HTML
 * under files/html/doc/. Both objects are static, so every subclass and every test shares the same
 * API and wrapper.
 */
package _global;

import cli.CLI_api;

import file_reader.AbstractMacseFile;
import file_reader.MacseExternalInputFile;

import java.io.File;

import programs.multi.MultiPrograms;

import sequences.SeqSetAA;
import sequences.SeqSetNT;
import sequences.SeqSetWrapper;

@SuppressWarnings("javadoc")
public abstract class AbstractFunctions
{
	protected static final CLI_api API = MultiPrograms.getAPI();

	private static final SeqSetWrapper SEQ_SET_WRAPPER = new SeqSetWrapper();

	public static final String PDF_FILEPATH = "files/macse_documentation.pdf";

	public static final String HTML_DIRECTORY = "files/html/doc/";

	public static final String MARKDOWN_DIRECTORY = "files/markdowns/";

	protected static void markdownToHTML(final String markdownFilepath) throws Exception
	{
		final String markdownFullPath;
		final String htmlFilepath;

		markdownFullPath = MARKDOWN_DIRECTORY + markdownFilepath;
		// Example: "index.md" reads files/markdowns/index.md and writes files/html/doc/index.html;
		// replace changes every ".md" in the name, not only the ending.
		htmlFilepath = HTML_DIRECTORY + markdownFilepath.replace(".md", ".html");

		final File htmlFile;
		htmlFile = new File(htmlFilepath);
		// Parent folders are created first so the export can write to a nested path such as
		// files/html/doc/sub/page.html.
		htmlFile.getParentFile().mkdirs();
		API.exportMarkdownToHTML(markdownFullPath, htmlFilepath);
	}

	protected String readAndComputeFileContent(final String filepath) throws Exception
	{
		final AbstractMacseFile inputFile;

		inputFile = new MacseExternalInputFile(filepath);

		final StringBuilder builder;
		String inputLine;
		builder = new StringBuilder();

		try
		{
			inputLine = inputFile.readLine();
			while (inputLine != null)
			{
				builder.append(inputLine);
				// Each line read gets '\n' appended, so a file with two lines "a" and "b" yields
				// "a\nb\n", and an empty file yields "".
				builder.append('\n');

				inputLine = inputFile.readLine();
			}
		}
		finally
		{
			// close runs even when readLine throws.
			inputFile.close();
		}

		return builder.toString();
	}

	protected SeqSetAA createSeqSetAA()
	{
		return new SeqSetAA(SEQ_SET_WRAPPER);
	}

	protected SeqSetNT createSeqSetNT()
	{
		return new SeqSetNT(SEQ_SET_WRAPPER);
	}

	protected SeqSetAA createSeqSetAA(final String filepath) throws Exception
	{
		return new SeqSetAA(filepath, SEQ_SET_WRAPPER);
	}

	protected SeqSetNT createSeqSetNT(final String filepath) throws Exception
	{
		return new SeqSetNT(filepath, SEQ_SET_WRAPPER);
	}
}
