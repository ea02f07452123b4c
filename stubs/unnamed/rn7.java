// Stand-in for rn7 (renamed library class).
package unnamed;

public class rn7 {
}
