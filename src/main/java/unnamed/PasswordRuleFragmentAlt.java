package unnamed;

public class PasswordRuleFragmentAlt {
    public boolean getActivity() {
        return false;
    }

    public Object titleText;

    public Object descriptionText;

    public Object noteText;
}
