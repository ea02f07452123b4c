/*
 * Final subclass of ScopeBase that adds no members or behavior.
 */
package unnamed;

public final class WorkerScope extends ScopeBase {
}
