// Stand-in for the Facebook SDK's event bundle builder, and (as a record filter) the local consent records.
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class EventBundleHelper implements ChainResult {
    public final byte kind;

    public EventBundleHelper(byte kind) {
        this.kind = kind;
    }

    /** The events of one app call, as the receiver service takes them; null when there is no event text. */
    public static Bundle buildEventBundle(int appCallId, String jsonStr, List attachments) {
        if (jsonStr == null || jsonStr.isEmpty()) {
            return null;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("app_call_id", appCallId);
        bundle.putString("custom_events", jsonStr);
        if (attachments != null) {
            ArrayList<String> names = new ArrayList<>();
            for (Object attachment : attachments) {
                names.add(String.valueOf(attachment));
            }
            bundle.putStringArrayList("attachments", names);
        }
        return bundle;
    }

    /** This stand-in keeps no local records, so no request falls under them. */
    @Override
    public final boolean matches(SourceRequest request) {
        return false;
    }
}
