package unnamed;

/**
 * The support chat screen's parts that keep the message list clear of the input box: the list's holder (writer, whose
 * target is the message list) and the input box (a zendesk InputBox).
 */
public class ChatViewHolder {
    public ProtoWriter writer;
    public Object inputBox;
}
