// Stand-in for a renamed library class that the code names MessagingEventExtension.
package unnamed;

public class MessagingEventExtension {
}
