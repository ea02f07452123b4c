package unnamed;

public class ReviewAdapter {
    public void notifyDataSetChanged() {
    }

    public Object listener;
}
