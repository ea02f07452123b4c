// Stand-in for SourceWrapper (renamed library class).
package unnamed;

public class SourceWrapper {
}
