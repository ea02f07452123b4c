// Stand-in for Firebase In-App Messaging's display interface: the SDK hands the display each message to show.
package com.google.firebase.inappmessaging;

import unnamed.DisplayCallbacks;
import unnamed.ImpressionInfo;

public interface FirebaseInAppMessagingDisplay {
    void displayMessage(ImpressionInfo message, DisplayCallbacks callbacks);
}
