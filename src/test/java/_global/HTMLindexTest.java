/*
 * Runs the shared markdown export on index.md with logging off, so files/html/doc/index.html is
 * written or refreshed.
 */
package _global;

import cli.CLI_logger;

import java.util.logging.Level;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Create index.html from index.md.
 */
@SuppressWarnings("javadoc")
public class HTMLindexTest extends AbstractFunctions
{
	@BeforeClass
	public static void initTests() throws Exception
	{
		CLI_logger.getLogger().setLevel(Level.OFF);
	}

	@Test
	public void createHTMLindex() throws Exception
	{
		markdownToHTML("index.md");
	}
}
