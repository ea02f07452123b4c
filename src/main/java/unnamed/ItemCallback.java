package unnamed;

/**
 * A session is attached first; requests are resolved against it.
 */
public interface ItemCallback {
    void onAttach(ItemSession session);

    void onResolve(ItemSession session, ItemRequest request, TypedHandler primary, TypedHandler secondary);
}
