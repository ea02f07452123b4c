// Stand-in for SourceMapper (renamed library class).
package unnamed;

public class SourceMapper {
}
