// Stand-in for the in-app message's window layout (Firebase In-App Messaging's layout config): the size, window
// flags and gravity of the message window, and whether it fades in.
package unnamed;

public class WindowConfig {
    // Defaults: full width, as tall as its content, no window flags, centred.
    public Integer width = -1;
    public Integer height = -2;
    public Integer flags = 0;
    public Integer gravity = 17;
    public boolean animate;
}
