// Stand-in for a renamed library class that the code names ServiceOptions.
package unnamed;

public class ServiceOptions {
}
