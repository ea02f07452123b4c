package unnamed;

import java.util.concurrent.Callable;

/**
 * Background steps run through Tasks.call, by kind. Kind 3: Remote Config takes the new settings
 * (DatabaseSetupTask sets a 12-minute minimum fetch interval).
 */
public final class FetchCallable implements Callable<Object> {
    public final Object target;
    public final Object argument;
    public final byte kind;

    public FetchCallable(Object target, Object argument, byte kind) {
        this.target = target;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public Object call() {
        switch (kind) {
            case 3:
                ((RemoteConfig) target).settings = (RemoteConfigSettings) argument;
                return null;
            default:
                throw new IllegalStateException("FetchCallable kind " + kind + " has no step");
        }
    }
}
