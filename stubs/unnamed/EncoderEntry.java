// Stand-in for EncoderEntry (renamed library class).
package unnamed;

public class EncoderEntry {
}
