// Stand-in for the support SDK's result callback: told the result of a finished call.
package zendesk.core;

public abstract class Callback<T> {
    public abstract void internalSuccess(T result);
}
