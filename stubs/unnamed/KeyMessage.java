// Stand-in for a renamed library class that the code names KeyMessage.
package unnamed;

public class KeyMessage {
}
