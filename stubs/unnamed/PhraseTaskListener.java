// Stand-in for a renamed Play services / Firebase internal (PhraseTaskListener); only the members the code calls.
package unnamed;

public class PhraseTaskListener {
    public void onTaskFinished(ParcelableBundleGroup a0) {
    }
}
