/*
 * Two product kinds, each carrying a string value: "inapp" or "subs".
 */
package unnamed;

public enum ProductType {INAPP("inapp"), SUBS("subs");
    public final String value;

    ProductType(String value) {
        this.value = value;
    }
}
