package app.download.aidl;

import android.content.Intent;

/**
 * 摘要: Intent 消息处理接口，定义了处理 Intent 的契约。
 */
public interface IntentHandler {

    /**
     * Returns a boolean outcome for the given Intent.
     */
    boolean handleIntent(Intent intent);
}
