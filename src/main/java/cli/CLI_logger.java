/*
 * Sets up one shared logger that prints only the message text on the console, without the parent
 * handlers, at INFO until parse lowers it to FINE for -debug.
 */
package cli;

import java.util.logging.ConsoleHandler;
import java.util.logging.Formatter;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

/**
 * The program's logger: plain messages, INFO by default, FINE with -debug.
 */
public final class CLI_logger
{
	private static final Logger LOGGER = Logger.getLogger("codon-aligner");

	static
	{
		final ConsoleHandler handler = new ConsoleHandler();
		// The handler lets every level through, so the logger's own level alone decides what is
		// shown.
		handler.setLevel(Level.ALL);
		handler.setFormatter(new Formatter()
		{
			@Override
			public String format(final LogRecord record)
			{
				return record.getMessage() + System.lineSeparator();
			}
		});
		LOGGER.setUseParentHandlers(false);
		LOGGER.addHandler(handler);
		LOGGER.setLevel(Level.INFO);
	}

	private CLI_logger()
	{
	}

	public static Logger getLogger()
	{
		return LOGGER;
	}
}
