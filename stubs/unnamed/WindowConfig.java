// Stand-in for the in-app message's window layout (Firebase In-App Messaging's layout config): the size, window
// flags and gravity of the message window, and whether it fades in.
package unnamed;

public class WindowConfig {
    public Integer width;
    public Integer height;
    public Integer flags;
    public Integer gravity;
    public boolean animate;
}
