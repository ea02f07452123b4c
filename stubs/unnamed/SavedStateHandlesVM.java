// Stand-in for the lifecycle library's SavedStateHandlesVM (the view model holding an owner's saved state handles);
// it is SavedHandles.
package unnamed;

public class SavedStateHandlesVM extends SavedHandles {
}
