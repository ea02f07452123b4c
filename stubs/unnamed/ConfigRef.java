// Stand-in for a renamed holder of the sign-in service's configuration.
package unnamed;

public class ConfigRef {
    public Object config;
}
