// Stand-in for ka1 (renamed library class).
package unnamed;

public class ka1 {
}
