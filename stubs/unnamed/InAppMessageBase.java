// Stand-in for Firebase In-App Messaging's message base: the campaign's impression data, the message's type, and
// the action that a tap on the message runs.
package unnamed;

import com.google.firebase.inappmessaging.model.MessageType;

public abstract class InAppMessageBase {
    public final ImpressionInfo impressionData;
    public final MessageType messageType;

    public InAppMessageBase(ImpressionInfo impressionData, MessageType messageType) {
        this.impressionData = impressionData;
        this.messageType = messageType;
    }

    public abstract MessageAction getAction();
}
