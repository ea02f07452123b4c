// Stand-in for Firebase Auth's tagged logger of its sign-in activities (GenericIdpActivity, RecaptchaActivity):
// the tag its lines carry.
package unnamed;

public class AuthActivityState {
    public final String tag;

    public AuthActivityState(String tag) {
        this.tag = tag;
    }
}
