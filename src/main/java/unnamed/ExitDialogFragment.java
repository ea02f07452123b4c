package unnamed;

/**
 * The game's exit dialog (ActionDispatcher6 5 shows it for game type 13, 18 hides it). callbackHolder keeps
 * the callback that is told when the player cancels.
 */
public class ExitDialogFragment extends DialogFragment2 {
    public TaggedDispatcher callbackHolder;
}
