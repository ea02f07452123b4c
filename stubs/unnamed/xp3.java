// Stand-in for a renamed Play services / Firebase internal (xp3); only the members the code calls.
package unnamed;

public class xp3 {
}
