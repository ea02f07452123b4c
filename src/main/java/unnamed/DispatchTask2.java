/*
 * Runnable that performs one of three deferred actions chosen by kind, using a target object and
 * two ints. Kind 0 records second as a missing image-resource version in a preference set whose
 * key is built from first. Kind 1 passes first, second and the constant 360L to the progress bar's
 * animateProgress. Any other kind copies first and second into a UseCaseState, and notifies only
 * if a value changed.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.norvotix.widgets.CustomProgressBar;

import java.util.HashSet;
import java.util.Set;

public final class DispatchTask2 implements Runnable {
    public final byte kind;
    public final int second;
    public final int first;
    public final Object result;

    public DispatchTask2(Object obj, int i, int i2, byte b) {
        this.kind = b;
        this.result = obj;
        this.first = i;
        this.second = i2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Context context = (Context) this.result;
                int i = this.first;
                int i2 = this.second;
                // Locking the AppPreferences class serializes this read-modify-write with other
                // code that locks the same class, so two tasks adding versions under one key
                // cannot overwrite each other's entry.
                synchronized (AppPreferences.class) {
                    SharedPreferences preferences = AppPreferences.getPreferences(context);
                    if (preferences != null) {
                        // Example: first 3 and second 17 add "17" to the set stored under
                        // pref_image_resources_version_missing_3.
                        String str = "pref_image_resources_version_missing_" + i;
                        Set<String> mutableSet = preferences.getStringSet(str, new HashSet());
                        // A version already in the set causes no write, so repeated runs with the
                        // same pair leave preferences unchanged.
                        if (!mutableSet.contains(String.valueOf(i2))) {
                            // A new set is built instead of adding to the returned one, because
                            // SharedPreferences does not allow its returned set to be modified.
                            Set mutableSet2 = new HashSet(mutableSet);
                            mutableSet2.add(String.valueOf(i2));
                            preferences.edit().putStringSet(str, mutableSet2).apply();
                        }
                    }
                }
                return;
            case 1:
                CustomProgressBar customProgressBar = (CustomProgressBar) this.result;
                int i3 = this.first;
                customProgressBar.animateProgress(i3, this.second, 360L, null);
                return;
            default:
                UseCaseState useCaseState = (UseCaseState) this.result;
                int i4 = this.first;
                int i5 = this.second;
                // z records whether either state changed, so listeners are notified at most once
                // and not at all when both values already match.
                boolean z = false;
                if (useCaseState.firstState != i4) {
                    useCaseState.firstState = i4;
                    z = true;
                }
                if (useCaseState.secondState != i5) {
                    useCaseState.secondState = i5;
                    z = true;
                }
                if (z) {
                    useCaseState.notifyChanged();
                    return;
                }
                return;
        }
    }
}
