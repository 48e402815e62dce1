/*
 * Holds a string value and an integer code, stamped at creation with an expiry time one day ahead.
 */
package app.storage;

public class ValueData {
    public String value = null;
    public int code;
    public long expiresAt;

    public ValueData(String value, int code) {
        this.value = value;
        this.code = code;
        // 24 * 60 * 60 * 1000 = 86,400,000 ms, one day, which fits in int before being added to
        // the current epoch millis.
        this.expiresAt = System.currentTimeMillis() + 24 * 60 * 60 * 1000;
    }

    @Override
    public String toString() {
        return "ValueData{" +
                "value='" + value + '\'' +
                ", code=" + code +
                ", expired=" + expiresAt +
                '}';
    }
}
