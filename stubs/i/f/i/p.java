// Stand-in for RxHttp's form request (not served): a url and its form fields.
package i.f.i;

import java.util.LinkedHashMap;
import java.util.Map;

public class p {
    protected final String url;
    protected final Map<String, Object> fields = new LinkedHashMap<>();

    p(String url) {
        this.url = url;
    }

    public static p o(String url) {
        return new r(url);
    }

    public p e(String key, Object value) {
        fields.put(key, value);
        return this;
    }
}
