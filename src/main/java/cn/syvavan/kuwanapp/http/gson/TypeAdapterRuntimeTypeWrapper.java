package cn.syvavan.kuwanapp.http.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/**
 * Writes pick the adapter for the value's runtime class where that is more specific; reads always
 * use the delegate, because the incoming JSON carries no runtime type.
 */
public final class TypeAdapterRuntimeTypeWrapper<T> extends TypeAdapter<T> {

    private final Gson context;

    private final TypeAdapter<T> delegate;

    /**
     * Only a non-null value with a plain Class or type-variable declared type is narrowed to its
     * runtime class. Null values and parameterized, wildcard or generic-array types keep the
     * declared type, so their type arguments are not lost.
     */
    private Type getRuntimeTypeIfMoreSpecific(Type type, Object value) {
        if (value != null &&
                (type == Object.class || type instanceof TypeVariable || type instanceof Class<?>)) {
            type = value.getClass();
        }
        return type;
    }

    private final Type type;

    public TypeAdapterRuntimeTypeWrapper(Gson context, TypeAdapter<T> delegate, Type type) {
        this.context = context;
        this.delegate = delegate;
        this.type = type;

    }

    /**
     * 读
     */
    @Override
    public T read(JsonReader in) throws IOException {
        return delegate.read(in);
    }

    /**
     * 写
     */
    @Override
    public void write(JsonWriter out, T value) throws IOException {
        // Order of preference for choosing type adapters
        // First preference: a type adapter registered for the runtime type
        // Second preference: a type adapter registered for the declared type
        // Third preference: reflective type adapter for the runtime type (if it is a sub class of the declared type)
        // Fourth preference: reflective type adapter for the declared type

        TypeAdapter<T> chosen = delegate;
        Type runtimeType = getRuntimeTypeIfMoreSpecific(type, value);
        // Identity check: when the value's class equals the declared Class, both are the same
        // Class object, so the delegate is used without a lookup.
        if (runtimeType != type) {
            TypeAdapter<T> runtimeTypeAdapter = (TypeAdapter<T>)
                    context.getAdapter(TypeToken.get(runtimeType));
            if (!(runtimeTypeAdapter instanceof ReflectiveTypeAdapterFactory.Adapter)) {
                // The user registered a type adapter for the runtime type, so we will use that
                chosen = runtimeTypeAdapter;
            } else if (!(delegate instanceof ReflectiveTypeAdapterFactory.Adapter)) {
                // The user registered a type adapter for Base class, so we prefer it over the
                // reflective type adapter for the runtime type
                chosen = delegate;
            } else {
                // Use the type adapter for runtime type
                chosen = runtimeTypeAdapter;
            }
        }
        chosen.write(out, value);
    }
}
