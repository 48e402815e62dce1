/*
 * Parses the map returned by the authorisation call. The first loop picks resultStatus, result and
 * memo by key. The second splits result on '&' and then on '=' to fill resultCode, authCode and
 * alipayOpenId. A null map leaves every field null, and a null result leaves the three parsed
 * fields null.
 */
package app.jsbridge;

import android.text.TextUtils;

import java.util.Map;

/**
 * The answer of Alipay's authV2: resultStatus ("9000" = authorised), result (the k=v&k=v string
 * that goes to the server) and memo, plus result_code, auth_code and alipay_open_id read from
 * result. removeBrackets strips the quotes Alipay may put around each value.
 */
public final class AuthResult {
    public String resultStatus;
    public String result;
    public String memo;
    public String resultCode;
    public String authCode;
    public String alipayOpenId;

    public AuthResult(Map<?, ?> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        for (Map.Entry<?, ?> entry : rawResult.entrySet()) {
            String key = String.valueOf(entry.getKey());
            // Keys and values are turned into strings, but a null value stays null rather than
            // becoming "null".
            String value = entry.getValue() == null ? null : String.valueOf(entry.getValue());
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = value;
            } else if (TextUtils.equals(key, "result")) {
                result = value;
            } else if (TextUtils.equals(key, "memo")) {
                memo = value;
            }
        }
        if (result == null) {
            return;
        }
        // Pairs with no '=' are skipped. Only the first '=' splits a pair, so a value may itself
        // contain '='.
        for (String pair : result.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String name = pair.substring(0, eq);
            String value = pair.substring(eq + 1);
            // With removeBrackets, auth_code="abc" yields abc. A single quote character, or a
            // value not wrapped on both ends, is kept as is.
            if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            // Names other than these three are ignored, and a repeated name keeps its last value.
            if (name.equals("result_code")) {
                resultCode = value;
            } else if (name.equals("auth_code")) {
                authCode = value;
            } else if (name.equals("alipay_open_id")) {
                alipayOpenId = value;
            }
        }
    }

    @Override
    public String toString() {
        return "authCode={" + authCode + "}; resultStatus={" + resultStatus + "}; memo={" + memo
                + "}; result={" + result + "}";
    }
}
