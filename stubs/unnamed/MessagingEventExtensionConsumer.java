// Stand-in for the shrunk encoder of MessagingEventExtension: a single shared instance that the encoder registry binds to
// MessagingEventExtension.class; like its shrunk siblings, it takes no value.
package unnamed;

public final class MessagingEventExtensionConsumer implements EventListener2 {
    public static final MessagingEventExtensionConsumer INSTANCE = new MessagingEventExtensionConsumer();

    @Override
    public final void accept(Object value, Object encoderContext) {
        throw ExceptionFactory.unexpectedValue(value);
    }
}
