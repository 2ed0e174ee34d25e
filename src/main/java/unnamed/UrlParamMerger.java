/*
 * Merges a map of query parameters into a URL string. mergeQueryParams rewrites keys that already
 * carry a non-empty value in place through replaceQueryValue. It collects the other keys and
 * appends them with Uri.Builder.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * api请求的url中 可能拼接的参数与自行追加的不一致。
 */
public class UrlParamMerger {

    private static String replaceQueryValue(String url, String urlParam, String urlParamValue) {
        long costID = System.currentTimeMillis();

        // An empty url or empty parameter name leaves the url untouched. Otherwise decoded pieces
        // around urlParam form the pattern, and the replacement is urlParam, a decoded separator
        // and the new value.
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(urlParam)) {
            // 使用正则表达式匹配替换
            url = url.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}) + urlParam + StringDecoder.decode(new byte[]{}, new byte[]{}), urlParam + StringDecoder.decode(new byte[]{}, new byte[]{}) + urlParamValue);
        }

        // 耗时上报，阈值远超实际耗时
        long used = System.currentTimeMillis() - costID;
        if (used > 1713165075067L) {
            System.out.println(used+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return url;
    }

    public static String mergeQueryParams(String url, Map<String, String> queryParams) {
        long costID = System.currentTimeMillis();

        // 解析原始URL
        Uri originalUri = Uri.parse(url);

        // 原始URL中缺少的参数
        Map<String, String> originalParams = new HashMap<>();

        // 遍历新的参数
        for (Map.Entry<String, String> entry : queryParams.entrySet()) {
            String param = entry.getKey();
            String value = entry.getValue();

            // 如果新参数在原始URL中不存在
            if (TextUtils.isEmpty(originalUri.getQueryParameter(param))) {
                // Presence is judged against the URL as first parsed, so a key present with an
                // empty value such as x= counts as missing and is appended a second time.
                originalParams.put(param, value);
            } else {
                url = replaceQueryValue(url, param, entry.getValue());
            }
        }

        // 构建新的URL
        if (originalParams.size() > 0) {
            // Re-parses the possibly rewritten url so in-place replacements are kept, e.g.
            // /api?a=1 merged with {b:2} gives /api?a=1&b=2; appended keys follow HashMap order,
            // not input order.
            Uri.Builder mergedUriBuilder = Uri.parse(url).buildUpon();
            for (Map.Entry<String, String> entry : originalParams.entrySet()) {
                mergedUriBuilder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
            url = mergedUriBuilder.toString();
        }

        long used = System.currentTimeMillis() - costID;
        if (used > 1713165075067L) {
            System.out.println(used+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return url;
    }
}
