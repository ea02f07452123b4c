// Stand-in for Firebase Auth's reCAPTCHA configuration (renamed): its site key and enforcement state.
package unnamed;

public final class RecaptchaConfig {
    public String siteKey;
    public String enforcementState;
}
