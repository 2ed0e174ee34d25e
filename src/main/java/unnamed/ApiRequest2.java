/*
 * Supplies a base URL and posts a JSON object through the HTTP session builder inherited from
 * BaseNetworkClient. The base URL and the parts of the request target both come from
 * StringDecoder.decode calls. submitJson joins two decoded values with transformWithKey, then
 * builds and sends the request with the caller's listeners. Each method other than the constructor
 * times itself and prints the duration only when it passes a fixed threshold.
 */
package unnamed;

import com.android.volley.Response;
import android.content.Context;

import androidx.annotation.NonNull;

import org.json.JSONObject;

public class ApiRequest2 extends BaseNetworkClient
{

	private final String url = StringDecoder.decode(new byte[]{}, new byte[]{});


	public ApiRequest2(Context context) {
		super(context);
	}

	@Override
	public String getBaseUrl()
	{
		// The timing around the lookup does not change the result, so the method simply returns
		// the decoded string.
		long startTime = System.currentTimeMillis();
		String baseUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1713165075470L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return baseUrl;
	}


	public void submitJson(@NonNull JSONObject params, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
		long startTime = System.currentTimeMillis();
		// The target URL is transformWithKey applied to two decoded strings. It is computed first
		// so that the chained builder receives a finished URL.
		String transformWithKey = transformWithKey(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
		// In Volley's Request.Method numbering, 1 is POST. build() must come before sendRequest(),
		// because the request is sent from the built object and not from the builder.
		createHttpSession().setUrl(transformWithKey).setParams(params).setResponseListener(successListener)
				.setErrorListener(errorListener)
				.setMethod(1).build().sendRequest();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1713165075470L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public void sendRequest(int reportType, String packageName, String desc,
	                        String filePath, String mime,
							Response.Listener<JSONObject> successListener,
	                        Response.ErrorListener errorListener) {
		long startTime = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1713165075470L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

}
