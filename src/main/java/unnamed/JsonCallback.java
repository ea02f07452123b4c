package unnamed;

import org.json.JSONArray;

/**
 * Callback for a page selection and for JSON array results tagged by request type and code.
 */
public interface JsonCallback {
    void onPageSelected(int position);

    void onData(int reqType, int requestCode, JSONArray array);
}
