// Stand-in for a renamed Play services / Firebase internal (ReloadStep); only the members the code calls.
package unnamed;

public class ReloadStep {
}
