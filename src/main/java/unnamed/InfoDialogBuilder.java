package unnamed;

/** The one-button information dialog: a DialogBuilder built on dialog_info_layout by its caller. */
public class InfoDialogBuilder extends DialogBuilder {
}
