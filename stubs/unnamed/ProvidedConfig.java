// Stand-in for a renamed library class that the code names ProvidedConfig.
package unnamed;

public class ProvidedConfig {
}
