package unnamed;

public class StoreItemClickListener {
    public StoreItemClickListener(MultiTypeAdapter2 p0, ResourceRequest p1, Object p2, byte p3) {
    }
}
