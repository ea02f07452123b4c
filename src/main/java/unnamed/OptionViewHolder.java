package unnamed;

public class OptionViewHolder {
    public Object getBindingAdapterPosition() {
        return null;
    }
}
