// Stand-in for a renamed library class that the code names UseCase.
package unnamed;

public class UseCase {
}
