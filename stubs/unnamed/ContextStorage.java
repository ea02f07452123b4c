// Stand-in for the RPC library's storage of the current call context; nothing here reads it.
package unnamed;

public abstract class ContextStorage {
}
