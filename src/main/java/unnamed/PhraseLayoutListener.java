package unnamed;

public class PhraseLayoutListener {
    public PhraseLayoutListener(DragGridLayout p0, byte p1) {
    }
}
