/*
 * Callback5 that passes its stored boolean to a PlayerEventListener: classId 0 reports it through
 * onIsPlayingChanged, and any other value through onDeviceInfoChanged.
 */
package unnamed;

public final class FlagSetter implements Callback5 {
    public final byte classId;
    public final boolean value;

    public FlagSetter(byte classId, boolean value) {
        this.classId = classId;
        this.value = value;
    }

    @Override
    public final void invoke(Object eventListenerObject) {
        byte classId = this.classId;
        boolean value = this.value;
        // The argument must be a PlayerEventListener, or this cast throws ClassCastException.
        PlayerEventListener eventListener = (PlayerEventListener) eventListenerObject;

        switch (classId) {
            case 0:
                eventListener.onIsPlayingChanged(value);
                break;

            default:
                eventListener.onDeviceInfoChanged(value);
                break;
        }
    }
}
