/*
 * Command subclass that only passes its message to the superclass constructor.
 */
package unnamed;

public final class MessageBuilder extends Command {
   public MessageBuilder(MessageBase message) {
      super(message);
   }
}
