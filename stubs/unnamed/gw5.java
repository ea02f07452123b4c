// Stand-in for gw5 (renamed library class).
package unnamed;

public class gw5 {
}
