package unnamed;

/** Another name of DialogCancelListener3, with nothing of its own. */
public class DialogCancelListener extends DialogCancelListener3 {
    public DialogCancelListener(Object target, byte kind) {
        super(target, kind);
    }
}
