// Stand-in for a renamed library class that MultiTaskHandler2 uses.
package unnamed;

public class RecaptchaConfigException extends RuntimeException {
    public RecaptchaConfigException() {
    }

    public RecaptchaConfigException(String message) {
        super(message);
    }
}
