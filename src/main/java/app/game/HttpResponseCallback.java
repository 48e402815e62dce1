/*
 * Adapts an OkHttp Callback to NetClient.ResultCallback. It reads the reply on OkHttp's callback
 * thread and posts the outcome to client.mainHandler as a FailureCallbackTask or
 * SuccessCallbackTask, so the listener runs on that handler's thread.
 */
package app.game;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class HttpResponseCallback implements Callback {

    /**
     * 发起请求的客户端
     */
    public final NetClient client;

    /**
     * 请求实体
     */
    public final Request request;
    /**
     * 获取返回数据的回调
     */
    public final NetClient.ResultCallback listener;

    public HttpResponseCallback(NetClient client, Request request, NetClient.ResultCallback listener) {
        this.client = client;
        this.request = request;
        this.listener = listener;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        client.mainHandler.post(new FailureCallbackTask(client, listener, request, e));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // A non-2xx reply is reported as a failure.
        if (!response.isSuccessful()) {
            // Routing through onFailure lets HTTP errors reach the listener the same way network
            // errors do. The exception message is the response's string form.
            onFailure(call, new IOException("" + response));
            // The response is closed here because its body is never read on this path.
            response.close();
            return;
        }
        // Reading the body as a string consumes it on this thread, before posting, so the listener
        // receives the full text rather than a stream.
        String result = response.body().string();
        client.mainHandler.post(new SuccessCallbackTask(client, listener, result));
    }
}
