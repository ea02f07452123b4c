// Stand-in for the Facebook SDK's app-link store initializer: opens the preferences where the SDK keeps the
// inbound URL and campaign ids of the app link that opened the app.
package unnamed;

import android.content.Context;

public final class PrefsProvider implements kotlin.jvm.functions.Function0<Object> {
    public static final PrefsProvider INSTANCE = new PrefsProvider();

    @Override
    public Object invoke() {
        return SdkContext.getApplicationContext().getSharedPreferences("com.facebook.sdk.APPLINK_INFO", Context.MODE_PRIVATE);
    }
}
