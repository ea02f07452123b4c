package unnamed;

public final class MessagingExtensionConsumer implements EventListener2 {

  public static final MessagingExtensionConsumer INSTANCE;

  static {
    MessagingExtensionConsumer castExtensionEncoder2 = new MessagingExtensionConsumer();
    INSTANCE = castExtensionEncoder2;
    FieldDescriptor.of("messagingClientEventExtension");
  }

  @Override
  public final void accept(Object value, Object objectEncoder) {
    throw ThrowHelper.unexpectedValue(value);
  }
}
