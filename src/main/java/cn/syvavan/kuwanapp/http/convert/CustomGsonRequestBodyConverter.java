/*
 * Turns an outgoing value into a JSON request body. A JsonWriter from Gson lets the adapter
 * serialize into an in-memory buffer as UTF-8, and those bytes become a body tagged as
 * application/json.
 */
package cn.syvavan.kuwanapp.http.convert;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Converter;

public final class CustomGsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    private final MediaType MEDIA_TYPE;
    private final Charset UTF_8;
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    public RequestBody convert(T value) throws IOException {
        Buffer buffer = new Buffer();
        Writer writer = (Writer) (new OutputStreamWriter(buffer.outputStream(), this.UTF_8));
        JsonWriter jsonWriter = this.gson.newJsonWriter(writer);
        this.adapter.write(jsonWriter, value);
        // Closing the JsonWriter flushes the OutputStreamWriter into the buffer, so reading the
        // bytes before this step could miss characters still held in the writer.
        jsonWriter.close();
        return RequestBody.Companion.create(buffer.readByteString(), this.MEDIA_TYPE);
    }

    /**
     * Both arguments must be non-null, and the media type and charset are fixed once here rather
     * than on each call.
     */
    public CustomGsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gson, "gson");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "adapter");
        this.gson = gson;
        this.adapter = adapter;
        this.MEDIA_TYPE = MediaType.Companion.parse("application/json; charset=UTF-8");
        this.UTF_8 = Charset.forName("UTF-8");
    }
}
