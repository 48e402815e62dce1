/*
 * Turns the server's RespBindAlipayBean into the authorisation string. toParamMap copies twelve
 * already-signed fields into a LinkedHashMap, and toParamString joins them as key=value pairs with
 * URL-encoded values. buildParamMap and buildAuthInfo only delegate to these two.
 */
package app.jsbridge;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

import cn.syvavan.kuwanapp.bean.response.RespBindAlipayBean;

/**
 * Builds the auth string for Alipay's authV2 from the parameters the server has already signed.
 */
public final class AlipayUtil {

    private AlipayUtil() {
    }

    /** The server's auth parameters as a map, in the order the server gives them. */
    public static Map<String, String> toParamMap(RespBindAlipayBean bean) {
        // A LinkedHashMap iterates in insertion order, so this put order is the order of the
        // output string, with sign last.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("apiname", bean.getApiname());
        map.put("app_id", bean.getApp_id());
        map.put("app_name", bean.getApp_name());
        map.put("auth_type", bean.getAuth_type());
        map.put("biz_type", bean.getBiz_type());
        map.put("method", bean.getMethod());
        map.put("pid", bean.getPid());
        map.put("product_id", bean.getProduct_id());
        map.put("scope", bean.getScope());
        map.put("sign_type", bean.getSign_type());
        map.put("target_id", bean.getTarget_id());
        map.put("sign", bean.getSign());
        return map;
    }

    public static Map<String, String> buildParamMap(RespBindAlipayBean bean) {
        return toParamMap(bean);
    }

    /** k=v&k=v with URL-encoded values. */
    public static String toParamString(Map<String, String> map) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            // The ampersand goes before every pair except the first, so the string has no leading
            // or trailing separator.
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(entry.getKey()).append('=').append(encode(entry.getValue()));
        }
        return sb.toString();
    }

    public static String buildAuthInfo(Map<String, String> map) {
        return toParamString(map);
    }

    private static String encode(String value) {
        try {
            // A null value is written as an empty one: a null pid gives "pid=". Encoding is form
            // style, so "a b" becomes "a+b". UTF-8 is a charset every Java runtime must support,
            // so the catch branch is not reached in practice.
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }
}
