// Stand-in for the third step of App Check's Play Integrity provider (kind 3, renamed): the challenge the server
// answered is handed to Play Integrity for a token. Play Integrity is not on this machine, so the step fails.
package unnamed;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class TokenValidator implements SuccessContinuation {
    public byte kind;
    public IntegrityTokenProvider owner;
    public boolean flag;

    public TokenValidator(byte kind, IntegrityTokenProvider owner, boolean flag) {
        this.kind = kind;
        this.owner = owner;
        this.flag = flag;
    }

    @Override
    public Task then(Object challengeResponse) {
        return Tasks.forException(new IllegalStateException("Play Integrity is not available"));
    }
}
