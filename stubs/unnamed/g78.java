// Stand-in for the renamed library class g78, with the members that its callers use.
package unnamed;

public interface g78 {
}
