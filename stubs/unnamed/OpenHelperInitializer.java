// Stand-in for a renamed library internal (OpenHelperInitializer); only the members the code calls.
package unnamed;

public class OpenHelperInitializer {
}
