// Stand-in for MessageInstance (renamed library class).
package unnamed;

public class MessageInstance {
}
