// Stand-in for a renamed library internal (Settings); only the members the code calls.
package unnamed;

public class Settings {
}
