package programs.export;

import file_reader.MacseExternalOutputFileAutoClose;

import java.io.IOException;
import java.util.Map;

import programs.CommonFunctions;

import sequences.SeqSetNT;

/**
 * Writes the NT and AA outputs.
 */
public final class Exporter
{
	private Exporter()
	{
	}

	/**
	 * Writes the alignment into -out_NT and its translation into -out_AA, by default base_NT.fasta
	 * and base_AA.fasta.
	 */
	public static void export(final SeqSetNT alignment, final Map<String, String> values, final String base) throws IOException
	{
		new MacseExternalOutputFileAutoClose(CommonFunctions.outputName(values, "-out_NT", base), alignment.toFasta());
		new MacseExternalOutputFileAutoClose(CommonFunctions.outputName(values, "-out_AA", base), alignment.translate().toFasta());
	}
}
