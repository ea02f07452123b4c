// Stand-in for the renamed library's static helper Log2: the same outlined helpers as Logger2.
package unnamed;

public class Log2 extends Logger2 {
    public static void noSuchElement() {
        throw new java.util.NoSuchElementException();
    }
}
