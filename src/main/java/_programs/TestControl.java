package _programs;

/**
 * Tells CLI_api.parseDocumentation to run the documented command.
 */
public enum TestControl
{
	REALLY_TEST
}
