package unnamed;

public class PasswordRuleFragment extends BaseFragment3 {

    public Object titleText;

    public Object descriptionText;

    public int layoutType;

    public Object noteText;
}
