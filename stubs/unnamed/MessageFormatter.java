// Stand-in for a renamed library internal (MessageFormatter); only the members the code calls.
package unnamed;

public class MessageFormatter {
}
