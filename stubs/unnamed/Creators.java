// Stand-in for a renamed Play services / Firebase internal (Creators); only the members the code calls.
package unnamed;

public class Creators {
}
