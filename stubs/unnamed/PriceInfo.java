// Stand-in for one pricing phase of a subscription offer in the Play billing library.
package unnamed;

public class PriceInfo {
    public String formattedPrice;
    public long priceAmountMicros;
    public String priceCurrencyCode;
    /** 1 infinite recurring, 2 finite recurring, 3 non recurring. */
    public int recurrenceMode;
}
