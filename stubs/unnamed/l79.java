// Stand-in for a renamed Play services / Firebase internal (l79); only the members the code calls.
package unnamed;

public class l79 {
}
