/*
 * Sends a map of string pairs as a URL-encoded form body to a URL and writes each line of the
 * reply to the debug log. postForm opens the connection with the shared connect and read timeouts,
 * writes the body, then reads the reply until end of stream.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.Map;

public class HttpFormPoster {
    static final private String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final static int TIMEOUT_MS = 3000;

    /**
     * Applies the same timeout to both connecting and reading; nothing else about the connection
     * is changed.
     */
    private static URLConnection openTrustedConnection(URL url) throws IOException, NoSuchAlgorithmException, KeyManagementException {
        URLConnection connection = url.openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        return connection;
    }

    public static void postForm(Map<?, ?> nameValues, URL url) throws UnsupportedEncodingException, IOException, KeyManagementException, NoSuchAlgorithmException {
        URLConnection connection = openTrustedConnection(url);
        StringBuilder bodyBuilder = new StringBuilder();
        // Pairs follow the map's key iteration order and '&' goes only before the second and later
        // pairs, so keys a and b with values 1 and 2 give a=1&b=2; every key and value must be a
        // String or the cast throws.
        Iterator<?> iterator = nameValues.keySet().iterator();
        while (iterator.hasNext()) {
            if (bodyBuilder.length() != 0) {
                bodyBuilder.append('&');
            }
            String name = (String) iterator.next();
            bodyBuilder.append(URLEncoder.encode(name, StringDecoder.decode(new byte[]{}, new byte[]{})));
            bodyBuilder.append('=');
            bodyBuilder.append(URLEncoder.encode((String) nameValues.get(name), StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        // Output must be enabled before getOutputStream is called, which throws otherwise.
        connection.setDoOutput(true);
        OutputStreamWriter out = new OutputStreamWriter(connection.getOutputStream());
        Logger3.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        out.write(bodyBuilder.toString());
        out.flush();
        out.close();
        Logger3.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Getting the input stream completes the request; the loop logs each reply line and
        // returns once readLine reports end of stream.
        BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream()));
        while (true) {
            String line = in.readLine();
            if (line != null) {
                Logger3.debug(LOG_TAG, line);
            } else {
                in.close();
                return;
            }
        }
    }
}
