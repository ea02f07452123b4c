// Stand-in for the realtime database's token provider success listener (kind 0): the token of the fetched result goes
// to the waiting completion listener.
package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;

public final class TokenSuccessListener implements OnSuccessListener<Object> {
    public final TokenCompletionListener target;
    public final byte kind;

    public TokenSuccessListener(TokenCompletionListener target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        target.enqueueTask(((TokenResult) result).token);
    }
}
