// Stand-in for MessageInputStream (renamed library class).
package unnamed;

public class MessageInputStream {
}
