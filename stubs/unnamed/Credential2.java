// Stand-in for a renamed Play services / Firebase internal (Credential2); only the members the code calls.
package unnamed;

public class Credential2 {
}
