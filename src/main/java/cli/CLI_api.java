/*
 * Holds the programs by name, turns a command string into option values and runs the program that
 * -prog names, or else logs a help text. parseDocumentation runs a command through parse and
 * stores it under a name. exportMarkdownToHTML only sees commands stored before it is called.
 */
package cli;

import _programs.TestControl;

import file_reader.MacseExternalInputFile;
import file_reader.MacseExternalOutputFileAutoClose;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import org.commonmark.parser.Parser;
import org.commonmark.renderer.html.HtmlRenderer;

/**
 * The command line: the registered programs, their options, the help and the documentation.
 */
public class CLI_api
{
	public static final String DEBUG = "-debug";

	/**
	 * The options of the programs that score codons.
	 */
	public static final String[][] SHARED_OPTIONS = { { "-gc_def", "1", "NCBI genetic code number" },
			{ "-gc_file", "", "file of the 64 amino acids in TCAG order; replaces -gc_def" }, { "-score_matrix", "BLOSUM62", "internal score matrix" },
			{ "-alphabet_AA", "AA", "internal amino-acid alphabet" }, { DEBUG, "", "log each step (no value)" } };

	/**
	 * Kept in registration order, which is the order of the program list in the help; registering
	 * a name twice replaces the program but keeps its first place.
	 */
	private final Map<String, CLI_program> programs = new LinkedHashMap<>();

	/**
	 * The commands recorded by parseDocumentation, by name.
	 */
	private final Map<String, String> documentation = new HashMap<>();

	public void register(final CLI_program program)
	{
		programs.put(program.name, program);
	}

	/**
	 * Runs the program that -prog names with the options given, or logs the help.
	 */
	public void parse(final String commands) throws Exception
	{
		final Map<String, String> values = new HashMap<>();
		// Each flag takes the next token as its value, except -debug, which takes none; a flag
		// with nothing after it, or a stray token, marks the command malformed, and a repeated
		// flag keeps its last value.
		final String[] tokens = commands.trim().split("\\s+");
		boolean wellFormed = true;
		final boolean debug = List.of(tokens).contains(DEBUG);
		for (int i = 0; i < tokens.length; i++)
		{
			if (tokens[i].equals(DEBUG))
				values.put(DEBUG, "");
			else if (tokens[i].startsWith("-") && i + 1 < tokens.length)
				values.put(tokens[i], tokens[++i]);
			else
				wellFormed = false;
		}
		// -prog is removed so that only the program's own options remain for the check below; a
		// missing or unknown name gives the program list.
		final CLI_program program = programs.get(values.remove("-prog"));
		final StringBuilder help = new StringBuilder();
		if (program == null)
		{
			help.append("Usage: java -jar codon-aligner.jar -prog PROGRAM [-option value ...]\nPrograms:");
			for (final CLI_program known : programs.values())
				help.append("\n  ").append(known.name).append(": ").append(known.description);
		}
		else
		{
			final List<String> names = new ArrayList<>();
			for (final String[] option : program.options)
			{
				names.add(option[0]);
				// A required option has a null default, so a missing one is stored as null and
				// makes the command malformed.
				values.putIfAbsent(option[0], option[1]);
				wellFormed &= values.get(option[0]) != null;
				help.append("\n  ").append(option[0]).append(option[1] == null ? " (required)" : " (default: " + option[1] + ")").append(": ").append(option[2]);
			}
			help.insert(0, "Options of " + program.name + ':');
			// A flag that is not in the program's table also leads to the help rather than a run.
			if (wellFormed && names.containsAll(values.keySet()))
			{
				if (debug)
					CLI_logger.getLogger().setLevel(Level.FINE);
				CLI_logger.getLogger().fine("Running " + program.name);
				program.run(values);
				return;
			}
		}
		// Reached for a malformed command or an unknown program.
		CLI_logger.getLogger().info(help.toString());
	}

	public void parseDocumentation(final String name, final String directory, final String command) throws Exception
	{
		parseDocumentation(name, directory, command, TestControl.REALLY_TEST);
	}

	/**
	 * Runs the command with directory in place of each '@', and records it as typed from inside
	 * that directory.
	 */
	public void parseDocumentation(final String name, final String directory, final String command, final TestControl control) throws Exception
	{
		if (control == TestControl.REALLY_TEST)
			parse(command.replace("@", directory));
		// Example: "-prog alignSequences -seq @s.fasta" with directory "tests/" runs with
		// tests/s.fasta and is recorded as "-prog alignSequences -seq s.fasta".
		documentation.put(name, command.replace("@", ""));
	}

	/**
	 * Writes the markdown file as an HTML page, each {{name}} replaced by its recorded command.
	 */
	public void exportMarkdownToHTML(final String markdownFilepath, final String htmlFilepath) throws Exception
	{
		String markdown = String.join("\n", new MacseExternalInputFile(markdownFilepath).readAllLines());
		// A {{name}} with no recorded command stays as typed.
		for (final Map.Entry<String, String> entry : documentation.entrySet())
			markdown = markdown.replace("{{" + entry.getKey() + "}}", "`java -jar codon-aligner.jar " + entry.getValue() + "`");
		final String body = HtmlRenderer.builder().build().render(Parser.builder().build().parse(markdown));
		// The constructor writes the page and closes the file.
		new MacseExternalOutputFileAutoClose(htmlFilepath, "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"></head><body>\n" + body + "</body></html>\n");
	}
}
