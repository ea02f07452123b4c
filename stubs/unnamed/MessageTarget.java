// Stand-in for ExoPlayer's PlayerMessage.Target: something that handles player messages.
package unnamed;

public interface MessageTarget {
    void handleMessage(int messageType, Object payload);
}
