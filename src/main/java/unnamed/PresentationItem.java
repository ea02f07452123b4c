package unnamed;

/**
 * A word (type 2) or phrase (type 3) as the lesson screens present it: the text in the course
 * language and in the native language, its grammar (part of speech, gender, number, with their
 * names in both languages), pronunciation aids and media ids. Loaded by LessonLoadTask.
 */
public class PresentationItem {
    public int id;
    public int appId;
    public int type;
    public int itemId;
    public int progressId;
    public int imageId;
    public int audioId;
    public int soundId;
    public int animation;
    public boolean known;
    public int informal;
    public int formality;
    public int formalInformalState;

    public String learnText;
    public String nativeText;
    public String learnWord;
    public String nativeWord;
    public String text;
    public String displayText;
    public String presentationText;
    public String translatedText;
    public String noPhraseSpaceWord;
    public String phraseSpace;
    public String learnPrefix;
    public String learnSuffix;
    public String nativePrefix;
    public String nativeSuffix;

    public String transliteration;
    public String transcription;
    public String phoneme;
    public String wordPhoneme;
    public String stressMarks;

    public int learnPosId;
    public int nativePosId;
    public int learnGenderId;
    public int nativeGenderId;
    public int learnNumberId;
    public int nativeNumberId;
    public int learnNumbId;
    public int partOfSpeechId;
    public int genderId;
    public int numberId;

    public String learnPosTranslation;
    public String learnPosTranslationNative;
    public String nativePosTranslation;
    public String learnPosTrlNative;
    public String learnGenderTranslation;
    public String learnGenderTranslationNative;
    public String nativeGenderTranslation;
    public String learnGenderTrlNative;
    public String learnGenderShort;
    public String learnGenderShortNative;
    public String nativeGenderShort;
    public String learnNumberTranslation;
    public String learnNumberTranslationNative;
    public String nativeNumberTranslation;
    public String learnNumbTrlNative;
    public String partOfSpeech;
    public String gender;
    public String number;
    public String partOfSpeechEnglish;
    public String genderEnglish;
    public String numberEnglish;

    public String presentationNote;
    public int presentationNoteType;
    public int presentationNoteFlag;
    public String translationNote;
    public int translationNoteType;
    public int translationNoteFlag;

    public PresentationItem() {
    }

    // An empty item of the given type, for rows that are missing.
    public PresentationItem(int type) {
        this.type = type;
    }
}
