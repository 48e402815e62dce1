package game;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The arguments of one page call: a JSON array, read by position. When the first argument is a
 * JSON object its fields are also in params, with their JSON types (a number stays an Integer or
 * Double).
 */
public class BridgeArgs {
    public final JSONArray array;
    public final Map<String, Object> params = new HashMap<>();

    public BridgeArgs(JSONArray array) {
        this.array = array == null ? new JSONArray() : array;
        JSONObject first = this.array.optJSONObject(0);
        if (first != null) {
            for (Iterator<String> keys = first.keys(); keys.hasNext(); ) {
                String key = keys.next();
                params.put(key, first.opt(key));
            }
        }
    }

    /** The argument at index as text ("" when absent or null); objects and arrays as JSON text. */
    public String getString(int index) {
        Object value = array.opt(index);
        return value == null || value == JSONObject.NULL ? "" : String.valueOf(value);
    }
}
