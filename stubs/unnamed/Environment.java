// Stand-in for the RPC library's platform that a name resolver is made for (AndroidEnvironment on a device).
package unnamed;

public abstract class Environment {
}
