// Stand-in for In-App Messaging's display (renamed): the message it shows and the callbacks told about it.
package unnamed;

public class InAppMessageDisplay {
    public InAppMessage inAppMessage;
    public Object callbacks;
}
