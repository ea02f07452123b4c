// Stand-in for RawMessageInfo2 (renamed library class).
package unnamed;

public class RawMessageInfo2 {
}
