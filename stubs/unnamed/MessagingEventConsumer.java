// Stand-in for the shrunk encoder of MessagingEvent: a single shared instance that the encoder registry binds to
// MessagingEvent.class; like its shrunk siblings, it takes no value.
package unnamed;

public final class MessagingEventConsumer implements EventListener2 {
    public static final MessagingEventConsumer INSTANCE = new MessagingEventConsumer();

    @Override
    public final void accept(Object value, Object encoderContext) {
        throw ExceptionFactory.unexpectedValue(value);
    }
}
