// Stand-in for Retrofit's request builder: the OkHttp request builder, the form body and the named query and path values.
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

public class RequestAssembler {
    public final Request.Builder requestBuilder = new Request.Builder();
    public final FormBody.Builder formBuilder = new FormBody.Builder();
    public final List<String[]> namedParams = new ArrayList<>();
    public final Map<String, String> namedValues = new LinkedHashMap<>();

    public void addNamedParam(String name, String value, boolean encoded) {
        namedParams.add(new String[] {name, value, String.valueOf(encoded)});
    }

    public void addNamedValue(String name, String value, boolean encoded) {
        namedValues.put(name, value);
    }
}
