// Stand-in for Firebase In-App Messaging's display interface.
package unnamed;


public interface FirebaseInAppMessagingDisplay {
    void displayMessage(ImpressionInfo message, DisplayCallbacks callbacks);
}
