// Stand-in for a renamed library class that the code names ConfiguredService.
package unnamed;

public class ConfiguredService {
}
