package unnamed;

/** The support chat's attachment menu (document, gallery, camera), under the name ActionDispatcher4 implements. */
public interface AttachmentMenuListener extends OptionsItemListener {
    void onSelectDocumentClicked();

    void onSelectMediaClicked();

    void onTakePhotoClicked();
}
