// Stand-in for a renamed library class that the code names MacCipher.
package unnamed;

public class MacCipher {
}
