// Stand-in for a renamed library internal (MacKeySerializer); only the members the code calls.
package unnamed;

public class MacKeySerializer {
}
