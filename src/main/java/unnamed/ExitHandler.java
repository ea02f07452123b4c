package unnamed;


/** Receives the request to leave the app or reset it. */
public interface ExitHandler {
    void onExit(ExitEvent event);
}
