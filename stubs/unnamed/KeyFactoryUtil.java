// Stand-in for a renamed library internal (KeyFactoryUtil); only the members the code calls.
package unnamed;

public class KeyFactoryUtil {
}
