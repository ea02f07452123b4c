// Stand-in for the renamed library class RangeValue, with the members that its callers use.
package unnamed;

public interface RangeValue {
}
