// Stand-in for PairListener (renamed library class).
package unnamed;

public interface PairListener {
}
