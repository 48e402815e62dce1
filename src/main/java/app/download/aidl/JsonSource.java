package app.download.aidl;

import org.json.JSONObject;

/**
 * 摘要: 数据源接口，定义了以 JSON 格式提供数据的方法。
 */
public interface JsonSource {

    /**
     * Exposes this object's data as an org.json JSONObject.
     */
    JSONObject getJson();
}
