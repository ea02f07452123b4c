package unnamed;

/** Told which option of an options list (OptionsAdapter) was chosen. */
public interface OptionsItemListener {
    void onItemSelected(int option);
}
