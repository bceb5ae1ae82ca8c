/*
 * Reads a named score matrix from the internal files into a 128 by 128 table indexed by character
 * codes, and pairs the file never sets score 0.
 */
package sequences.matrix;

import file_reader.MacseFileList;
import file_reader.MacseInternalFile;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

/**
 * An amino-acid score matrix in NCBI's text layout.
 */
public class ScoreMatrix
{
	private final int[][] scores = new int[128][128];

	public ScoreMatrix(final String name) throws IOException
	{
		final List<String> lines;
		try
		{
			lines = new MacseInternalFile(MacseFileList.MATRICES + name).readAllLines();
		}
		catch (final FileNotFoundException e)
		{
			throw new MatrixNotFoundException(name);
		}
		String[] letters = null;
		for (final String line : lines)
		{
			if (line.startsWith("#") || line.isBlank())
				continue;
			final String[] fields = line.trim().split("\\s+");
			// The first data line gives the column letters, and each later line starts with its
			// row letter. So under header A R, the row A 4 -1 sets A,A to 4 and A,R to -1.
			if (letters == null)
				letters = fields;
			else
				for (int i = 1; i < fields.length; i++)
					scores[fields[0].charAt(0)][letters[i - 1].charAt(0)] = Integer.parseInt(fields[i]);
		}
	}

	public int score(final char first, final char second)
	{
		return scores[first][second];
	}
}
