// Stand-in for a renamed library class that the code names ConfigOption.
package unnamed;

public class ConfigOption<T> {
}
