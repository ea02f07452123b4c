// Stand-in for the RPC library's name resolver provider: the resolver's settings for a target, or null when the
// target's scheme is not its own.
package unnamed;

public interface ResolverFactory {
    HostConfig create(Environment environment, ClickHolder args);
}
