// Stand-in for the renamed credential request whose suspend method RequestContinuation resumes; nothing here
// implements it (the credential manager finds no provider).
package unnamed;

public interface CredentialRequester {
    Object request(Object context, Object request, Object cancellationSignal, Object executor, Object callback, ContinuationBase continuation);
}
