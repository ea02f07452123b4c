package unnamed;

/** Hears the level choice list: the chosen level code, and whether any level is chosen (the next step may go on). */
public class LevelPresenter {
    public byte selectedCode;
    public boolean anySelected;

    public void onSelectionChanged(byte code, boolean anySelected) {
        this.selectedCode = code;
        this.anySelected = anySelected;
    }
}
