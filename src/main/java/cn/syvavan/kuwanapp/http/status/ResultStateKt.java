/*
 * Static helpers that turn a response envelope, a plain value or a Throwable into a ResultState
 * and publish it with setValue, which LiveData requires on the main thread. A code of 200 gives
 * success with the payload; any other code gives an error wrapping a CustomException of that code
 * and message. A CustomException with code 301 also clears the shared preferences and restarts at
 * the login screen.
 */
package cn.syvavan.kuwanapp.http.status;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;

import cn.syvavan.kuwanapp.http.UrlConstainer;

import app.util.ActivityStack;
import app.util.PreferenceProperty;
import app.util.TopActivity;
import app.viewmodel.ext.ToastUtils;

public final class ResultStateKt {

    public static final <T> void paresResult(MutableLiveData<ResultState<T>> $this$paresResult, BaseBean<? extends T> result) {
        ToastUtils.logVerbose("paresResult:" + result.getData());
        // The literal 200 is ErrorCode.SUCCESS; for any other code, for example 500, the payload
        // is dropped and only the code and msg reach the error state.
        $this$paresResult.setValue(result.getCode() == 200 ? (ResultState)ResultState.Companion.onAppSuccess(result.getData()) : (ResultState)ResultState.Companion.onAppError(new CustomException(Integer.valueOf(result.getCode()), result.getMsg())));
    }

    public static final <T> void paresException(MutableLiveData<ResultState<T>> $this$paresException, Throwable e) {
        ResultState state;
        if (e instanceof CustomException) {
            CustomException ec = (CustomException)e;

            Integer code = ec.getCode();
            // Token invalid: clear stored data and go back to login
            if (code != null && code.intValue() == 301) {
                SharedPreferences preferences = PreferenceProperty.sharedPreferences;
                // clear() removes every key in that preference file, and apply() writes
                // asynchronously.
                preferences.edit().clear().apply();
                Context context = TopActivity.getTopActivity();
                // When no top activity is known, the last activity pushed on the stack serves as
                // the context for launching login.
                if (context == null && !ActivityStack.activities.isEmpty()) {
                    context = ActivityStack.activities.get(ActivityStack.activities.size() - 1);
                }
                if (context != null) {
                    ActivityStack.finishAll();
                    // Login is started by class name string, so renaming that class breaks this
                    // without a compile error.
                    context.startActivity(new Intent().setClassName(context, "cn.syvavan.kuwanapp.user.LoginActivity"));
                }
            }

            // The toast is shown for every CustomException, including the 301 case.
            ToastUtils.showToast($this$paresException, ec.getMsg(), false);
            state = (ResultState)ResultState.Companion.onAppError(ec);
        } else {
            // Other throwables are printed and toasted only when SHOW_LOG is true, but they always
            // become an error state.
            if (UrlConstainer.INSTANCE.getSHOW_LOG()) {
                e.printStackTrace();
                ToastUtils.showToast($this$paresException, e.getMessage(), false);
            }
            state = (ResultState)ResultState.Companion.onAppError(new CustomException(e));
        }

        $this$paresException.setValue(state);
    }

    /**
     * Overload for values that arrive without an envelope, which always yields a success state.
     */
    public static final <T> void paresResult(MutableLiveData<ResultState<T>> $this$paresResult, T result) {
        ToastUtils.logVerbose("paresResult2:" + result);
        $this$paresResult.setValue(ResultState.Companion.onAppSuccess(result));
    }
}
