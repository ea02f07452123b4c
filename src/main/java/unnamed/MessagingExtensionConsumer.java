/*
 * Holds a single shared EventListener2 whose accept call never returns normally. It throws
 * whatever ThrowHelper.unexpectedValue gives for the value passed in.
 */
package unnamed;

public final class MessagingExtensionConsumer implements EventListener2 {

  public static final MessagingExtensionConsumer INSTANCE;

  static {
    INSTANCE = new MessagingExtensionConsumer();
    FieldDescriptor.of("messagingClientEventExtension");
  }

  @Override
  public final void accept(Object value, Object objectEncoder) {
    throw ThrowHelper.unexpectedValue(value);
  }
}
