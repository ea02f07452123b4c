// Stand-in for the renamed library class SourceMapper, with the members that its callers use.
package unnamed;

public class SourceMapper {
}
