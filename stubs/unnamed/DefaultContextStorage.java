// Stand-in for the RPC library's default (thread-local) context storage; nothing here reads it.
package unnamed;

public final class DefaultContextStorage extends ContextStorage {
}
