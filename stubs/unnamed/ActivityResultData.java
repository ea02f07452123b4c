// Stand-in for androidx.activity's ActivityResult under its shrunk name: the result code and data intent that an
// activity started for a result returned.
package unnamed;

import android.content.Intent;

public class ActivityResultData {
    public final int resultCode;
    public final Intent data;

    public ActivityResultData(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }
}
