// Stand-in for a renamed library internal (RandomProvider); only the members the code calls.
package unnamed;

public class RandomProvider {
    public static Object instance;
}
