// Stand-in for a renamed Play services / Firebase internal (HintCallback); only the members the code calls.
package unnamed;

public class HintCallback {
}
