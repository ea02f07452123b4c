/*
 * Consumer tied to a BaseActivity. Type 0 expects a Configuration and every other type expects an
 * Intent; both then call host.mFragments.a(). A value of the wrong class makes the cast throw
 * ClassCastException.
 */
package unnamed;

import android.content.Intent;
import android.content.res.Configuration;

public final class FragmentStateListener implements ValueConsumer {
    public final byte type;
    public final BaseActivity host;

    public FragmentStateListener(BaseActivity host, byte actionId) {
        this.type = actionId;
        this.host = host;
    }

    @Override
    public final void accept(Object value) {
        switch (type) {
            case 0: { // Configuration
                Configuration configuration = (Configuration) value;
                host.mFragments.a();
                break;
            }
            default: { // Intent
                Intent intent = (Intent) value;
                host.mFragments.a();
                break;
            }
        }
    }
}
