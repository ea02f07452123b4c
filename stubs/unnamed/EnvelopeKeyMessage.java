// Stand-in for a renamed library internal (EnvelopeKeyMessage); only the members the code calls.
package unnamed;

public class EnvelopeKeyMessage {
}
