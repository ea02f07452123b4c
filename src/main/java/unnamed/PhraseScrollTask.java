package unnamed;

public class PhraseScrollTask {
}
