// Stand-in for the Facebook SDK's login event parameters: the attempt's id and when it was logged.
package unnamed;

import android.os.Bundle;

public final class LoginBundles {
    public static Bundle create(String authId) {
        Bundle bundle = new Bundle();
        bundle.putLong("1_timestamp_ms", System.currentTimeMillis());
        bundle.putString("0_auth_logger_id", authId);
        bundle.putString("3_method", "");
        bundle.putString("2_result", "");
        bundle.putString("5_error_message", "");
        bundle.putString("4_error_code", "");
        bundle.putString("6_extras", "");
        return bundle;
    }
}
