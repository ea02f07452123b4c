package unnamed;

/**
 * Single-method callback that accepts a BaseFragment3.
 */
public interface ResultListener {

    void accept(BaseFragment3 fragment);
}
