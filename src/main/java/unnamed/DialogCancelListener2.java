package unnamed;

/** Another name of DialogCancelListener3, with nothing of its own. */
public class DialogCancelListener2 extends DialogCancelListener3 {
    public DialogCancelListener2(Object target, byte kind) {
        super(target, kind);
    }
}
