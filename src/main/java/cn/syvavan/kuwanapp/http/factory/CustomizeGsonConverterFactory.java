package cn.syvavan.kuwanapp.http.factory;

import cn.syvavan.kuwanapp.http.convert.CustomGsonRequestBodyConverter;
import cn.syvavan.kuwanapp.http.convert.CustomizeGsonResponseBodyConverter;
import cn.syvavan.kuwanapp.http.gson.CollectionTypeAdapterFactory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gson converters for Retrofit: request bodies are written as UTF-8 JSON, replies are checked for
 * the {code,msg,data} envelope (a code other than 200 fails the call) and parsed whole; a JSON null
 * where a list is expected reads as an empty list.
 */
public final class CustomizeGsonConverterFactory extends Converter.Factory {

    private final Gson gson;

    private CustomizeGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static CustomizeGsonConverterFactory create() {
        Gson gson = new GsonBuilder()
                .registerTypeAdapterFactory(new CollectionTypeAdapterFactory(
                        new ConstructorConstructor(Collections.<Type, InstanceCreator<?>>emptyMap())))
                .create();
        return new CustomizeGsonConverterFactory(gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new CustomizeGsonResponseBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new CustomGsonRequestBodyConverter<>(gson, adapter);
    }
}
