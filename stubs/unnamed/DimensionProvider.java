// Stand-in for the Zendesk support chat's dimension provider, which the input box binding is handed and does not keep.
package unnamed;

public interface DimensionProvider {
}
