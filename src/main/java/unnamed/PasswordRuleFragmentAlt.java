package unnamed;

public class PasswordRuleFragmentAlt extends BaseFragment3 {

    public Object titleText;

    public Object descriptionText;

    public Object noteText;
}
