package ui.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import app.http.HttpConfig;
import app.util.AppHolder;
import app.util.OnSingleClickListener;
import cn.syvavan.kuwanapp.http.ApiService;
import cn.syvavan.kuwanapp.http.status.CustomException;
import cn.syvavan.kuwanapp.http.status.ResultState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Binding adapters and small helpers the data-binding classes and screens call.
 */
public final class BindingAdapters {

    private BindingAdapters() {
    }

    /** Sets the text; a null value shows nothing. */
    public static void setText(TextView view, String text) {
        if (view == null) {
            return;
        }
        view.setText(text == null ? "" : text);
    }

    /**
     * Loads an image (a URL String or a drawable resource id) into the view,
     * cropped to a circle or with rounded corners of radiusDp.
     */
    public static void loadImage(ImageView view, Object src, boolean circle, boolean rounded, float radiusDp) {
        if (view == null) {
            return;
        }
        RequestBuilder<Drawable> builder = Glide.with(view).load(src);
        if (circle) {
            builder = builder.transform(new CircleCrop());
        } else if (rounded && radiusDp > 0f) {
            int px = (int) (radiusDp * view.getResources().getDisplayMetrics().density + 0.5f);
            builder = builder.transform(new RoundedCorners(px));
        }
        builder.into(view);
    }

    /** dp to px with the display density. */
    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * Delivers a click to the listener unless the last delivered click on this view was less
     * than intervalSeconds ago; 0 lets every click through.
     */
    public static void setOnSingleClickListener(View view, final OnSingleClickListener listener, final long intervalSeconds) {
        view.setOnClickListener(new View.OnClickListener() {
            private long last = -1L;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                if (last >= 0L && now - last < intervalSeconds * 1000L) {
                    return;
                }
                last = now;
                listener.onSingleClick(v);
            }
        });
    }

    /** The same, for a Kotlin function taking the clicked view. */
    public static void setOnSingleClickListener(View view, final Function1<? super View, Unit> action, long intervalSeconds) {
        setOnSingleClickListener(view, new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                action.invoke(v);
            }
        }, intervalSeconds);
    }

    /** The Retrofit service built on the app's shared Retrofit instance. */
    public static ApiService getApiService(BaseViewModel viewModel) {
        return HttpConfig.Factory.get().getRetrofit().create(ApiService.class);
    }

    /**
     * Runs a request in the view model's scope and posts its data (the BaseBean's data) to
     * resultState; see ViewModelExtKt.launchRequest.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void request(BaseViewModel viewModel, Function1 block, MutableLiveData resultState,
                               boolean isShowDialog, boolean loading) {
        ViewModelExtKt.launchRequest(viewModel, block, resultState, isShowDialog, loading);
    }

    /**
     * Runs a request in the view model's scope and posts the whole result (the BaseBean itself)
     * to resultState; see ViewModelExtKt.launchRequestWithFlags.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void requestResult(BaseViewModel viewModel, Function1 block, MutableLiveData resultState,
                                     boolean isShowDialog, boolean loading) {
        ViewModelExtKt.launchRequestWithFlags(viewModel, block, resultState, isShowDialog, loading);
    }

    /**
     * Hands a result to onSuccess (with its data) or, for an error, to onError when one is given;
     * the error toast has already been shown by paresException.
     */
    @SuppressWarnings("unchecked")
    public static <T> void parseState(LifecycleOwner owner, ResultState<? extends T> state,
                                      Function1<? super T, Unit> onSuccess,
                                      Function1<? super CustomException, Unit> onError) {
        if (state instanceof ResultState.Success) {
            onSuccess.invoke(((ResultState.Success<T>) state).getData());
        } else if (state instanceof ResultState.Error) {
            if (onError != null) {
                onError.invoke(((ResultState.Error) state).getError());
            }
        }
    }

    /**
     * The device's IMEI when the app may read it, else its ANDROID_ID, else an empty string.
     */
    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String getImei(Context context) {
        String imei = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                imei = tm.getDeviceId();
            }
        } catch (Exception e) {
            // No permission or no telephony: fall back to ANDROID_ID
        }
        if (imei == null || imei.isEmpty()) {
            imei = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return imei == null ? "" : imei;
    }

    /** The channel from the manifest meta-data CHANNEL, "official" when there is none. */
    public static String getChannel() {
        try {
            Context context = AppHolder.appContext;
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get("CHANNEL") != null) {
                return String.valueOf(info.metaData.get("CHANNEL"));
            }
        } catch (Exception e) {
            // No package info: use the default channel
        }
        return "official";
    }
}
