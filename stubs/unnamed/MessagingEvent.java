// Stand-in for a renamed library class that the code names MessagingEvent.
package unnamed;

public class MessagingEvent {
}
