// Stand-in for the renamed library class SampleChangeRunnable, with the members that its callers use.
package unnamed;

public class SampleChangeRunnable {
}
