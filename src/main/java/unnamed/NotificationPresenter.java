package unnamed;

public class NotificationPresenter {
}
