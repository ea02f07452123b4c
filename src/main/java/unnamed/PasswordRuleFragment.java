package unnamed;

public class PasswordRuleFragment {
    public boolean getActivity() {
        return false;
    }

    public Object titleText;

    public Object descriptionText;

    public boolean layoutType;

    public Object noteText;
}
