// Stand-in for the in-app messaging display's presenter of one message layout, which a layout module hands to each
// binding with its inflater. Messages are never displayed here (no in-app messaging service).
package unnamed;

public class LayoutPresenter {
}
