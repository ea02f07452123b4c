package unnamed;

/** A settings row that can be switched on and off. */
public interface SwitchableItem {
    void setEnabled(boolean enabled);
}
