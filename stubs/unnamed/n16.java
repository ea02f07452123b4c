// Stand-in for a renamed Play services / Firebase internal (n16); only the members the code calls.
package unnamed;

public class n16 {
}
