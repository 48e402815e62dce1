/*
 * Turns a response body into a typed value only when the server's JSON envelope reports success.
 * The body is read once into a string, its code field is checked, and the same string is then
 * handed to the adapter.
 */
package cn.syvavan.kuwanapp.http.convert;

import cn.syvavan.kuwanapp.http.status.CustomException;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

public final class CustomizeGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    public T convert(ResponseBody value) throws IOException {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        String body = value.string();
        try {
            JSONObject data = new JSONObject(body);
            int code = data.optInt("code");
            String msg = data.optString("msg");
            // optInt yields 0 for a missing code, so such a reply also fails here. For example,
            // code 401 with msg "expired" becomes CustomException(401, "expired").
            if (code != 200) {
                throw new CustomException(code, msg);
            }
            T result = this.adapter.fromJson(body);
            return result;
        } catch (JSONException e) {
            e.printStackTrace();
            throw new IOException(e);
        } finally {
            // The body is closed on every path, including the ones that throw.
            value.close();
        }
    }

    public CustomizeGsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gson, "gson");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "adapter");
        this.gson = gson;
        this.adapter = adapter;
    }
}
