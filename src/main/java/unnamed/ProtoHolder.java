/*
 * Wraps a default instance that must not be null and keeps the MessageParser returned by invoking
 * it with 7. threadCache is a per-thread slot shared by all instances.
 */
package unnamed;

public final class ProtoHolder {

    public static final ThreadLocal threadCache = new ThreadLocal<>();

    public final Delegate defaultInstance;

    public final MessageParser builder;

    public ProtoHolder(Delegate defaultInstance) {
        Preconditions4.checkNotNull(defaultInstance, "defaultInstance cannot be null");
        this.defaultInstance = defaultInstance;
        builder = (MessageParser) defaultInstance.invoke(7);
    }
}
