package unnamed;

/**
 * The game's exit dialog (ActionDispatcher6 5 shows it for game type 13, 18 hides it). callbackHolder keeps
 * the callback that is told when the player cancels.
 */
public class ExitDialogFragment extends DialogFragment2 {
    public TaggedDispatcher callbackHolder;
    // 1 when the dialog only informs and leaving the game is not offered (ActionHandler 17 then does not exit).
    public int mode;
}
