// Stand-in for a renamed library class that MultiActionHandler uses.
package unnamed;

public interface RequestSource {
}
