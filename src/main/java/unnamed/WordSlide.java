package unnamed;

import java.io.Serializable;

/**
 * One word of a rule as the rules screens show it (learn words, report): the letter and rule it
 * belongs to, the word (plain and as HTML with the rule's letters coloured), its translation,
 * the rule's phoneme and title, the example span, the transcription and the phonetic data.
 * The screens read some values under more than one name.
 */
public final class WordSlide implements Serializable {
    public final int letter, letterId;
    public final int ruleId, ruleNumber;
    public final int wordId;
    public final String wordHtml, exampleHtml;
    public final String word, wordText, correctWord;
    public final String translatedText;
    public final String phoneme, phonemeWord;
    public final String ruleText;
    public final ExampleRuleInfo exampleRuleInfo;
    public final String transcription, wordTranscription, phonetic;
    public final PronunciationData abbreviation, sound, translation;
    public final int ruleIndex;

    public WordSlide(int letterId, int ruleId, int wordId, String wordHtml, String word, String translatedText,
                     String phoneme, String ruleText, ExampleRuleInfo example, String transcription,
                     PronunciationData pronunciation, int sourceId) {
        this.letter = this.letterId = letterId;
        this.ruleId = this.ruleNumber = ruleId;
        this.wordId = wordId;
        this.wordHtml = this.exampleHtml = wordHtml;
        this.word = this.wordText = this.correctWord = word;
        this.translatedText = translatedText;
        this.phoneme = this.phonemeWord = phoneme;
        this.ruleText = ruleText;
        this.exampleRuleInfo = example;
        this.transcription = this.wordTranscription = this.phonetic = transcription;
        this.abbreviation = this.sound = this.translation = pronunciation;
        this.ruleIndex = sourceId;
    }
}
