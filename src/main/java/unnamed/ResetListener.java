package unnamed;

/** Told to drop what a dialog manager holds for a finished dialog (its callback and result dialog). */
public interface ResetListener {
    void reset();
}
