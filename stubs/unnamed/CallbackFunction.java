// Stand-in for the Kotlin function type of the credential controllers' result callbacks.
package unnamed;

public interface CallbackFunction {
    Object invoke();
}
