package unnamed;

/**
 * A keyboard that is told when one of its keys has been clicked.
 */
public interface KeyPressTarget {
    void onKeyClick();
}
