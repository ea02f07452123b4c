// Stand-in for SivParameters (renamed library class).
package unnamed;

public class SivParameters {
}
