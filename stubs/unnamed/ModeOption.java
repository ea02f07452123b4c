// Stand-in for a renamed library class that the code names ModeOption.
package unnamed;

public class ModeOption {
}
