/*
 * Abstract base for items that expose an id and build a transport; by default it also builds a
 * handler wrapping itself.
 */
package unnamed;

public abstract class Descriptor {
    static {
        new ConstantExpression(BoundFormatter.DEFAULT);
    }

    public abstract String getId();

    public HandlerFunction createHandler(AppHelper inAppNotifier) {
        // The notifier argument is ignored.
        return new MapWrapper(this, (byte) 12);
    }

    public abstract Bound createTransport(ActionDispatcher5 context);
}
