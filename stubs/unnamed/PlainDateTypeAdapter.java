// Stand-in for the JSON library's date type for java.util.Date itself (renamed): it keeps each date as it is.
package unnamed;

public class PlainDateTypeAdapter extends DateTypeAdapter {
    public PlainDateTypeAdapter(Class dateClass) {
        super(dateClass);
    }
}
