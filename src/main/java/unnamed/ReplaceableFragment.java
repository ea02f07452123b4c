/*
 * A BaseFragment3 subclass that declares no members of its own.
 */
package unnamed;

public class ReplaceableFragment extends BaseFragment3 {
}
