package unnamed;

public abstract class Descriptor {
    static {
        new ConstantExpression(BoundFormatter.DEFAULT);
    }

    public abstract String getId();

    public HandlerFunction createHandler(InAppNotifier inAppNotifier) {
        return new MapWrapper(this, (byte) 12);
    }

    public abstract ResultNode resolve(NodeContext context);
}
