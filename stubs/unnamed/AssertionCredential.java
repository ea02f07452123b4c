// Stand-in for Firebase Auth's credential built from an identity provider's assertion (the redirect sign-in's answer).
package unnamed;

public class AssertionCredential {
    public final AssertionRequest request;

    private AssertionCredential(AssertionRequest request) {
        this.request = request;
    }

    public static AssertionCredential forRequest(AssertionRequest request) {
        return new AssertionCredential(request);
    }
}
