// Stand-in for material's text drawable delegate: the owner that TextMeasure measures text for.
package unnamed;

public interface TextOwnerDelegate {
}
