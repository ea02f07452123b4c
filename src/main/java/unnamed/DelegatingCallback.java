/*
 * Forwards launch calls to whichever launcher is in the shared AtomicReference at the time of the
 * call. The holder of the reference can therefore fill it after this wrapper has been handed out.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class DelegatingCallback extends PermissionLauncher {

    public final AtomicReference delegateRef;

    public DelegatingCallback(AtomicReference delegateRef) {
        this.delegateRef = delegateRef;
    }

    // forwards to the launcher held in delegateRef once it has been set
    @Override
    public final void launch(Object input, ChallengeWords options) {
        // The reference is read on every call, not once at construction.
        PermissionLauncher delegate = (PermissionLauncher) delegateRef.get();
        if (delegate != null) {
            delegate.launch(input, options);
        } else {
            // Reached when launch is called before the reference has been filled.
            ExceptionHelper.throwIllegalState("Operation cannot be started before fragment is in created state");
        }
    }
}
