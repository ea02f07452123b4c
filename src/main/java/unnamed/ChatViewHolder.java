package unnamed;

public class ChatViewHolder {
}
