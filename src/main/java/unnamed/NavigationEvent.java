package unnamed;

// Posted on the event bus to move the dashboard: which screen (or menu) and which page of it.
public final class NavigationEvent {
    public final int screen;
    public final int page;

    public NavigationEvent(int screen, int page) {
        this.screen = screen;
        this.page = page;
    }
}
