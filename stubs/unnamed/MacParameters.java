// Stand-in for MacParameters (renamed library class).
package unnamed;

public class MacParameters {
}
