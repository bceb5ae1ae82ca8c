package cli;

import java.util.Map;

/**
 * A program of the command line: its name, its description and its option table, each option
 * {name, default (null when required), description}.
 */
public abstract class CLI_program
{
	final String name;

	final String description;

	final String[][] options;

	/**
	 * With shared, the program also takes CLI_api.SHARED_OPTIONS.
	 */
	final boolean shared;

	protected CLI_program(final String name, final String description, final boolean shared, final String[]... options)
	{
		this.name = name;
		this.description = description;
		this.shared = shared;
		this.options = options;
	}

	/**
	 * Runs with the value of each option of the table, defaults filled in.
	 */
	public abstract void run(Map<String, String> values) throws Exception;
}
