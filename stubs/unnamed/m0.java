// Stand-in for a renamed Play services / Firebase internal (m0); only the members the code calls.
package unnamed;

public class m0 {
}
