// Stand-in for a renamed library internal (LifecycleStage); only the members the code calls.
package unnamed;

public class LifecycleStage {
}
