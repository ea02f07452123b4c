// Stand-in for a renamed Play services / Firebase internal (TargetState); only the members the code calls.
package unnamed;

public class TargetState {
}
