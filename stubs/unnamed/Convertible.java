// Stand-in for the payments library's convertible value interface that Converter implements and returns.
package unnamed;

public interface Convertible {
}
