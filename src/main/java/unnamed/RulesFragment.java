package unnamed;

/** The alphabet rules screen; busy while a game is being opened, callback leads to the rules activity. */
public class RulesFragment extends BaseFragment3 {
    public boolean busy;
    public CallbackRef callback;
}
