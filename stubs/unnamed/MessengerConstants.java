// Stand-in for the messaging library's constants: flag is the messenger feature flag (off here).
package unnamed;

public final class MessengerConstants {
    public static int flag;
}
