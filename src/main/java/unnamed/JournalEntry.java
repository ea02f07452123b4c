package unnamed;

import java.io.File;

/** An entry of the journal-backed cache. */
public final class JournalEntry {
  public final DiskCache journal;
  public final String key;

  /** Lengths of this entry's files. */
  public final long[] lengths;

  public boolean readable;

  public EntryEditor currentEditor;

  public JournalEntry(DiskCache journal, String key) {
    this.journal = journal;
    this.key = key;
    // One length slot when journal.hasValue is set, otherwise none, in which case lengthsToString
    // returns "".
    this.lengths = new long[journal.singleValue ? 1 : 0];
  }

  /** Returns the lengths, each prefixed with a space. */
  public String lengthsToString() {
    StringBuilder result = new StringBuilder();
    // Example: lengths {42, 7} give " 42 7".
    for (long size : this.lengths) {
      result.append(' ').append(size);
    }
    return result.toString();
  }


  public File getDirtyFile( int i) {
    // Key "a" with i 0 gives "a.0.tmp" here and "a.0" for the clean file.
    return new File(this.journal.directory, this.key + "." + i + ".tmp");
  }

  public File getCleanFile(int i) {
    return new File(this.journal.directory, this.key + "." + i);
  }
}
