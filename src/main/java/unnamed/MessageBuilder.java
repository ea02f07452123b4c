package unnamed;

public final class MessageBuilder extends KeyBuilder {
   public MessageBuilder(ProtoMessage message) {
      super(message);
   }
}
