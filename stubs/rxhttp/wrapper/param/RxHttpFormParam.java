// Stand-in for RxHttp's form request (not served): POSTs the form to the server named by the app's
// string resource server_url and parses the JSON reply with Gson into the class asked for.
package rxhttp.wrapper.param;

import com.google.gson.Gson;
import com.xmckkts.pnjfbbqbhm.vzunjigrf.R;

import io.reactivex.rxjava3.core.Observable;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

import tai.love.affair.App;

public class RxHttpFormParam extends RxHttp {
    RxHttpFormParam(String url) {
        super(url);
    }

    public <T> Observable<T> asClass(Class<T> type) {
        return Observable.fromCallable(() -> {
            StringBuilder form = new StringBuilder();
            for (Map.Entry<String, Object> field : fields.entrySet()) {
                form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(field.getKey(), "UTF-8"))
                        .append('=').append(URLEncoder.encode(String.valueOf(field.getValue()), "UTF-8"));
            }
            String server = App.getContext().getString(R.string.server_url);
            // The host comes from the server_url string resource joined to the path, not from a
            // configured default domain as in RxHttp.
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
