// Stand-in for the renamed failure listener of the tutorial download (kind 3): it keeps what it was made with.
package unnamed;

import com.google.android.gms.tasks.OnFailureListener;

public class TutorialFailureListener implements OnFailureListener {
    public final Object owner;
    public final Object root;
    public final Object context;
    public final Object reference;
    public final byte kind;
    public Exception failure;

    public TutorialFailureListener(Object owner, Object root, Object context, Object reference, byte kind) {
        this.owner = owner;
        this.root = root;
        this.context = context;
        this.reference = reference;
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception e) {
        failure = e;
    }
}
