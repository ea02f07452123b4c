// Stand-in for the activity result (androidx ActivityResult) under its shrunk name: a the result code, b the data.
package unnamed;

import android.content.Intent;

public class hb {
    public final int a;
    public final Intent b;

    public hb(int resultCode, Intent data) {
        this.a = resultCode;
        this.b = data;
    }
}
