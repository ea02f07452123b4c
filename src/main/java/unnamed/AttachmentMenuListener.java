package unnamed;

/** The more-menu option listener under the name ActionDispatcher4 implements. */
public interface AttachmentMenuListener extends OptionsItemListener {
}
