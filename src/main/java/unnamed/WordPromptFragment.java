package unnamed;

/**
 * The word or phrase page of the vocabulary pager; another name of VocabularySpeechFragment, which
 * reads the same arguments (WPDescription, index, GameType, HandsFree).
 */
public class WordPromptFragment extends VocabularySpeechFragment {
}
