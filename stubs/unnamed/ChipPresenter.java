// Stand-in for a chip list's presenter as a chip's action listener reaches it (the renamed code named it ChipHolder,
// the name of the rules game's letter chips): dispatch hands the chip's dismiss listener its dismissal.
package unnamed;

public class ChipPresenter {
    public void dispatch(DismissListener listener) {
        listener.dismissDialog();
    }
}
