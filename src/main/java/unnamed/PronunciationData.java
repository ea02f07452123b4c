package unnamed;

/** The phonetic data of a rule word: its transcription text and span, and its recording's file. */
public class PronunciationData extends Translation {
    public String fileName;
}
