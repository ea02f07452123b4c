// Stand-in for the RPC library's progress of a closing call (processed, dropped or refused); its members are not called here.
package unnamed;

public interface ProgressState {
}
