// Stand-in for the renamed library class GeneratedLiteMessage, with the members that its callers use.
package unnamed;

public final class GeneratedLiteMessage {
}
