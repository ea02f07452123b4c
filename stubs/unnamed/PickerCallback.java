// Stand-in for the renamed callback of a picker dialog.
package unnamed;

public interface PickerCallback {
    void onRefresh(int i);

    void onCancel();

    void onResult(int i, int i2, boolean z);

    void onDismiss(int i, int i2);
}
