// Stand-in for a renamed library class that the code names CompositeService.
package unnamed;

public class CompositeService {
}
