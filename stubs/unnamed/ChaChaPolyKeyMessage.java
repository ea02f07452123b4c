// Stand-in for a renamed library class that the code names ChaChaPolyKeyMessage.
package unnamed;

public class ChaChaPolyKeyMessage {
}
