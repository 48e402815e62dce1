package common.util;

import java.util.HashMap;

/**
 * Small string and map builders that stand where the compiled Kotlin code used its intrinsics
 * (string templates, hashMapOf), plus logging of a caught exception after a message.
 */
public final class ErrorLogger {

    private ErrorLogger() {
    }

    /** prefix + value, as a Kotlin string template; a null value gives "null". */
    public static String buildMessage(String prefix, Object value) {
        return prefix + value;
    }

    /** A builder holding prefix, value and suffix, ready for more appends or for logError. */
    public static StringBuilder buildMessage(String prefix, Object value, String suffix) {
        return startMessage(prefix).append(value).append(suffix);
    }

    public static String concat(String first, String second) {
        return buildMessage(first, second);
    }

    public static StringBuilder joinToBuilder(String prefix, String value, String suffix) {
        return buildMessage(prefix, value, suffix);
    }

    public static StringBuilder startMessage(String text) {
        return new StringBuilder(text);
    }

    /** A map of the given keys and values in pairs: mapOf("k1", "v1", "k2", "v2"). */
    public static HashMap<String, String> mapOf(String... keysAndValues) {
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    public static HashMap<String, String> mapOfPairs(String... keysAndValues) {
        return mapOf(keysAndValues);
    }

    public static HashMap<String, String> buildParams(String... keysAndValues) {
        return mapOf(keysAndValues);
    }

    /** Appends the exception's message to the message and logs the result as an error. */
    public static void logError(Throwable e, StringBuilder message) {
        AppUtils.logError(message.append(e.getMessage()).toString());
    }
}
