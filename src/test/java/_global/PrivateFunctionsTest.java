/*
 * Reaches the no-argument constructors of five helper classes by reflection, makes each one
 * accessible and creates one instance of each. The test fails if any class lacks such a
 * constructor or if its constructor throws.
 */
package _global;

import cli.CLI_logger;

import file_reader.MacseFileList;

import java.lang.reflect.Constructor;
import java.util.logging.Level;

import org.junit.BeforeClass;
import org.junit.Test;

import programs.CommonFunctions;
import programs.export.Exporter;
import programs.report_gaps.GapsReporter;
import programs.split.Splitter;

@SuppressWarnings("javadoc")
public class PrivateFunctionsTest extends AbstractFunctions
{
	private static final Class<?>[] CLASSES;

	static
	{
		CLASSES = new Class<?>[] { CommonFunctions.class, Exporter.class, MacseFileList.class, GapsReporter.class, Splitter.class };
	}

	@BeforeClass
	public static void initTests() throws Exception
	{
		CLI_logger.getLogger().setLevel(Level.OFF);
	}

	@Test
	public void testConstructors() throws Exception
	{
		Constructor<?> constructor;

		for (final Class<?> cls : CLASSES)
		{
			constructor = cls.getDeclaredConstructor();
			// setAccessible lets newInstance call a constructor even when it is not public.
			constructor.setAccessible(true);
			constructor.newInstance();
		}
	}
}
