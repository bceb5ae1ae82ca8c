/*
 * Keeps named sequences as two parallel lists, filled either by add calls or by parsing a FASTA
 * file, and writes them back as FASTA with toFasta. The wrapper is shared with subclasses, which
 * use it for translation.
 */
package sequences;

import file_reader.MacseExternalInputFile;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Named sequences in order, empty or read from a FASTA file as written.
 */
public abstract class AbstractSeqSet
{
	protected final SeqSetWrapper wrapper;

	private final List<String> names = new ArrayList<>();

	/**
	 * Runs in step with names: index i of both lists is one record.
	 */
	private final List<String> sequences = new ArrayList<>();

	protected AbstractSeqSet(final SeqSetWrapper wrapper)
	{
		this.wrapper = wrapper;
	}

	protected AbstractSeqSet(final String filepath, final SeqSetWrapper wrapper) throws IOException
	{
		this(wrapper);
		StringBuilder sequence = null;
		// Text before the first '>' header is skipped because sequence is still null, and each
		// header flushes the previous record. For example, the lines >a, AC, GT, >b give a=ACGT
		// and b empty.
		for (String line : new MacseExternalInputFile(filepath).readAllLines())
		{
			line = line.trim();
			if (line.startsWith(">"))
			{
				if (sequence != null)
					sequences.add(sequence.toString());
				names.add(line.substring(1).trim());
				sequence = new StringBuilder();
			}
			else if (sequence != null)
				sequence.append(line);
		}
		if (sequence != null)
			sequences.add(sequence.toString());
	}

	public void add(final String name, final String sequence)
	{
		add(size(), name, sequence);
	}

	public void add(final int index, final String name, final String sequence)
	{
		names.add(index, name);
		sequences.add(index, sequence);
	}

	public int size()
	{
		return names.size();
	}

	public String getName(final int index)
	{
		return names.get(index);
	}

	public String getSequence(final int index)
	{
		return sequences.get(index);
	}

	public SeqSetWrapper getWrapper()
	{
		return wrapper;
	}

	public String toFasta()
	{
		final StringBuilder fasta = new StringBuilder();
		// Each sequence goes on one line, however it was wrapped when read.
		for (int i = 0; i < size(); i++)
			fasta.append('>').append(names.get(i)).append('\n').append(sequences.get(i)).append('\n');
		return fasta.toString();
	}
}
