// Stand-in for the consent library's record filter: tells whether a request falls under the records.
package unnamed;

public interface ChainResult {
    boolean matches(SourceRequest request);
}
