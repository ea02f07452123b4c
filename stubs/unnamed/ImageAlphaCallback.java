// Success listener of a fallback download (kind 3): keeps the downloaded bytes of the file it was
// asked for, for the failure handler that asked.
package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;

public final class ImageAlphaCallback implements OnSuccessListener {
    public final byte kind;
    public final FileReference reference;
    public final LoadFailureHandler handler;
    public byte[] content;

    public ImageAlphaCallback(byte kind, FileReference reference, LoadFailureHandler handler) {
        this.kind = kind;
        this.reference = reference;
        this.handler = handler;
    }

    @Override
    public void onSuccess(Object result) {
        if (result instanceof byte[]) {
            content = (byte[]) result;
        }
    }
}
