/*
 * Supplies a Gson adapter for any Collection type that reads a JSON null as an empty collection
 * instead of null. create picks out collection types, resolves the element type and its adapter,
 * and obtains a constructor for the concrete collection. The nested Adapter then uses these to
 * read and write arrays element by element.
 */
package cn.syvavan.kuwanapp.http.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.Iterator;

public final class CollectionTypeAdapterFactory implements TypeAdapterFactory {
    private final ConstructorConstructor constructorConstructor;

    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> token) {
        Type type = token.getType();
        Class rawType = token.getRawType();
        // Returning null tells Gson that this factory does not handle the type, so non-collections
        // fall through to the other registered factories.
        if (!Collection.class.isAssignableFrom(rawType)) {
            return (TypeAdapter) null;
        } else {
            // For List<RespMsgBean> the element type is RespMsgBean, and its adapter comes from
            // gson, so nested types keep their own handling.
            Type elementType = $Gson$Types.getCollectionElementType(type, rawType);
            TypeAdapter elementTypeAdapter = gson.getAdapter(TypeToken.get(elementType));
            // The constructor builds the declared collection type, for example an ArrayList for a
            // List field.
            ObjectConstructor constructor = this.constructorConstructor.get(token);
            return (new CollectionTypeAdapterFactory.Adapter(gson, elementType, elementTypeAdapter, constructor));
        }
    }

    public CollectionTypeAdapterFactory(ConstructorConstructor constructorConstructor) {
        this.constructorConstructor = constructorConstructor;
    }

    public static final class Adapter<E> extends TypeAdapter<Collection<E>> {
        private final TypeAdapter<E> elementTypeAdapter;
        private final ObjectConstructor<? extends Collection<E>> constructor;

        // A JSON null is read as an empty collection
        public Collection<E> read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return (Collection) constructor.construct();
            }

            // Any token other than null must be an array, because beginArray throws for an object
            // or a string.
            Collection collection = (Collection) constructor.construct();
            in.beginArray();

            while (in.hasNext()) {
                Object instance = elementTypeAdapter.read(in);
                collection.add(instance);
            }
            in.endArray();
            return collection;
        }

        public void write(JsonWriter out, Collection<E> collection) throws IOException {
            // Writing does not mirror reading: a null collection is written as JSON null, which
            // read would turn back into an empty collection.
            if (collection == null) {
                out.nullValue();
            } else {
                out.beginArray();

                E element;
                // The body fetches each element and the update clause then writes it, so every
                // element is written once, in iteration order.
                for (Iterator iterator = collection.iterator(); iterator.hasNext(); elementTypeAdapter.write(out, element)) {
                    element = (E) iterator.next();
                }

                out.endArray();
            }
        }

        public Adapter(Gson context, Type elementType, TypeAdapter<E> elementTypeAdapter, ObjectConstructor<? extends Collection<E>> constructor) {
            super();
            // Wrapping the element adapter lets each element be written with its runtime type's
            // adapter when that type is more specific than the declared element type.
            this.elementTypeAdapter = (TypeAdapter) (new TypeAdapterRuntimeTypeWrapper(context, (TypeAdapter) elementTypeAdapter, elementType));
            this.constructor = constructor;
        }
    }
}
