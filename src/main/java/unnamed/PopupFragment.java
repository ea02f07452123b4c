/*
 * Empty subclass of BaseFragment3 that adds no members of its own.
 */
package unnamed;

public class PopupFragment extends BaseFragment3 {
}
