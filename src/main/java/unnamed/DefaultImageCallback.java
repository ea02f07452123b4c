package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;

import java.nio.charset.StandardCharsets;

/**
 * A fallback file of the app's stored content arrived (kind 4 the in-app notifications list, kind
 * 6 the tutorials list); its text is kept here for the failure handler that asked for it. (The
 * storage stand-in of this build never delivers a file.)
 */
public final class DefaultImageCallback implements OnSuccessListener {
    public final byte kind;
    public final FileReference reference;
    public final FailureHandler2 handler;
    public String text;

    public DefaultImageCallback(byte kind, FileReference reference, FailureHandler2 handler) {
        this.kind = kind;
        this.reference = reference;
        this.handler = handler;
    }

    @Override
    public final void onSuccess(Object bytes) {
        text = new String((byte[]) bytes, StandardCharsets.UTF_8);
    }
}
