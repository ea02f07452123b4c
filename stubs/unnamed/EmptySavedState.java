// Stand-in for the saved-state base's empty instance (AbsSavedState.EMPTY_STATE's class): a state with no parent state.
package unnamed;

public final class EmptySavedState extends SavedStateBase {
}
