// Stand-in for the renamed library class EncoderEntry, with the members that its callers use.
package unnamed;

public class EncoderEntry {
}
