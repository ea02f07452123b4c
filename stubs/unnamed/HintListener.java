// Stand-in for a renamed Play services / Firebase internal (HintListener); only the members the code calls.
package unnamed;

public class HintListener {
}
