// Stand-in for a renamed library class that the code names MessageBase.
package unnamed;

public class MessageBase {
}
