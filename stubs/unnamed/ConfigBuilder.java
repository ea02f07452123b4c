// Stand-in for ConfigBuilder (renamed library class).
package unnamed;

public class ConfigBuilder {
}
