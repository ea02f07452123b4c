// Stand-in for RawMessageInfo (renamed library class).
package unnamed;

public class RawMessageInfo {
}
