// Stand-in for the renamed raw message info of lite protocol buffers: default instance, field info string and objects.
package unnamed;

public class MessageInfoData {
    public final MessageBase defaultInstance;
    public final String info;
    public final Object[] objects;

    public MessageInfoData(MessageBase defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
