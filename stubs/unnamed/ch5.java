// Stand-in for ch5 (renamed library class).
package unnamed;

public class ch5 {
}
