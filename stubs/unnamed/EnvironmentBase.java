// Stand-in for the platform-detection base that AndroidEnvironment extends.
package unnamed;

public abstract class EnvironmentBase extends Environment {
}
