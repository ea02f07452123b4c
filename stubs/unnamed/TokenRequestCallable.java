// Stand-in for the first step of App Check's Play Integrity provider (renamed): it gives the challenge request that
// the following steps send.
package unnamed;

import java.util.concurrent.Callable;

public class TokenRequestCallable implements Callable {
    public final IntegrityTokenProvider provider;
    public final FieldSchemaSource request;

    public TokenRequestCallable(IntegrityTokenProvider provider, FieldSchemaSource request) {
        this.provider = provider;
        this.request = request;
    }

    @Override
    public Object call() {
        return request;
    }
}
