/*
 * A BaseFragment3 subclass that adds no fields or methods.
 */
package unnamed;

public class PanelFragment extends BaseFragment3 {
}
