// Stand-in for the renamed library base class that WorkerScope extends (WorkerScope adds nothing; nothing calls it).
package unnamed;

public class ScopeBase {
}
