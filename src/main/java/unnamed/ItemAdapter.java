package unnamed;

/**
 * The store item list's adapter state that a row's click (OfferHandler kind 20) reads: the listener its rows report
 * to (a StoreRowListener).
 */
public class ItemAdapter {
    public Object clickListener;
}
