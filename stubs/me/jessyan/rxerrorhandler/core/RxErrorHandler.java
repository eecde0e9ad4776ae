/* Stand-in for RxErrorHandler (me.jessyan.rxerrorhandler), which no registry serves. */
package me.jessyan.rxerrorhandler.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/** Tells the user, with a short toast on the main thread, why a request failed. */
public class RxErrorHandler {
    private final Context mContext;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public RxErrorHandler(Context context) {
        this.mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * The library hands the error to a ResponseErrorListener that the app registers through its
     * builder; this stub logs it and shows its own fixed messages instead.
     */
    public void handleError(Throwable t) {
        Log.w("RxErrorHandler", t);
        String msg = messageOf(t);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        } else {
            mMainHandler.post(() -> Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show());
        }
    }

    private static String messageOf(Throwable t) {
        if (t instanceof UnknownHostException || t instanceof ConnectException) {
            return "网络连接失败";
        } else if (t instanceof SocketTimeoutException) {
            return "网络连接超时";
        } else if (t instanceof HttpException) {
            return "服务器错误（" + ((HttpException) t).code() + "）";
        } else if (t instanceof JsonParseException) {
            return "数据解析错误";
        }
        return "请求失败";
    }
}
