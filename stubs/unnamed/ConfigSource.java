// Stand-in for a renamed library interface that MultiActionHandler answers as and IdGenerator takes (and ignores);
// the code calls no member of it.
package unnamed;

public interface ConfigSource {
}
