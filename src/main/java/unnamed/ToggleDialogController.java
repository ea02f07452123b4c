package unnamed;

/** A dialog tied to a switch item; holder keeps the item so closing the dialog can switch it off. */
public class ToggleDialogController extends BaseDialog {
    public Object holder;
}
