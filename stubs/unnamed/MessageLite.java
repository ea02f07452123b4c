// Stand-in for MessageLite (renamed library class).
package unnamed;

public class MessageLite {
}
