package unnamed;

/** The onboarding notification choice screen: its list of choices. */
public class NotificationPresenter {
    public OptionAdapter adapter;
}
