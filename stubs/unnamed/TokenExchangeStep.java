// Stand-in for the last step of App Check's Play Integrity provider (kind 14 of a merged class; ByteStringChecks is
// another class): the integrity token is exchanged for an App Check token at Firebase's server, which is not reached
// from here, so the step fails.
package unnamed;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class TokenExchangeStep implements SuccessContinuation {
    public final byte kind;

    public TokenExchangeStep(byte kind) {
        this.kind = kind;
    }

    @Override
    public Task then(Object integrityResponse) {
        return Tasks.forException(new IllegalStateException("No App Check server to exchange the integrity token with"));
    }
}
