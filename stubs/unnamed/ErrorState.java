// Stand-in for the error part of a camera state.
package unnamed;

public interface ErrorState {
}
