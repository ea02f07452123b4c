package unnamed;

/** A listener of a list's items; nothing is called through this name. */
public interface ItemListener {
}
