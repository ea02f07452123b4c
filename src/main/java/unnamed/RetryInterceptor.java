/*
 * Runs each request through the chain and restarts the chain on a retryable I/O failure. Any other
 * failure is recorded on the call, and the chain's index on its connection, before it is rethrown.
 * Content-length reads record failures the same way but are never retried.
 */
package unnamed;

import java.io.IOException;

public final class RetryInterceptor implements RequestInterceptor, ContentLengthReader {
    @Override // unnamed.RequestInterceptor
    public final HttpResponseSource intercept(RequestChain chain) throws IOException {
        CallState callState = chain.callState;
        // Loops until proceed returns or a non-retryable exception escapes; the number of restarts
        // has no cap.
        while (true) {
            try {
                if (!callState.isCanceled()) {
                    return chain.proceed();
                }
                throw CanceledError.INSTANCE;
            } catch (IOException e) {
                if (e instanceof RetryableIOException) {
                    // retryMode is set to 1 before restart so the next pass runs in that mode.
                    chain.retryMode = 1;
                    chain.restart();
                } else {
                    callState.recordFailure(e);
                    // The chain's index is added to the connection's failed indices before the
                    // exception is rethrown.
                    callState.connection().failedIndices.add(Integer.valueOf(chain.index));
                    throw e;
                }
            }
        }
    }

    @Override // unnamed.ContentLengthReader
    public final long readContentLength(RequestChain chain) throws IOException {
        try {
            return chain.proceedForLength();
        } catch (IOException e) {
            chain.callState.recordFailure(e);
            throw e;
        }
    }
}
