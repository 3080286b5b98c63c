// Stand-in for RxHttp's form request (not served): POSTs the form to the server the caller's scope
// names and parses the JSON reply with Gson into the class asked for.
package i.f.i;

import com.google.gson.Gson;
import com.rxjava.rxlife.f_2;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public class r extends p {
    r(String url) {
        super(url);
    }

    public <T> f_2<T> b(Class<T> type) {
        return new f_2<>(server -> {
            StringBuilder form = new StringBuilder();
            for (Map.Entry<String, Object> field : fields.entrySet()) {
                form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(field.getKey(), "UTF-8"))
                        .append('=').append(URLEncoder.encode(String.valueOf(field.getValue()), "UTF-8"));
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(server + url).openConnection();
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes("UTF-8"));
            }
            try (Reader in = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
                return new Gson().fromJson(in, type);
            } finally {
                connection.disconnect();
            }
        });
    }
}
