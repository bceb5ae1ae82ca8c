package cli;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A program of the command line: its name, its description and its options, each {name, default
 * (null when required), description}.
 */
public abstract class CLI_program
{
	final String name;

	final String description;

	final List<String[]> options = new ArrayList<>();

	protected CLI_program(final String name, final String description, final String[][]... tables)
	{
		this.name = name;
		this.description = description;
		for (final String[][] table : tables)
			options.addAll(List.of(table));
	}

	/**
	 * Runs with the value of each option, defaults filled in.
	 */
	public abstract void run(Map<String, String> values) throws Exception;
}
