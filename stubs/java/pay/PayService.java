package pay;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Plain stand-in for the payment services (WeChat Pay, Alipay; not rebuilt): no payment is made
 * here, so an order answers unpaid. Only a test's own call (payNextOrder) may set one paid; then,
 * as the service does, it tells the app's server at the order's notify address that it was paid.
 */
public final class PayService {
    public static final String WECHAT = "wx";
    public static final String ALIPAY = "zfb";

    private static int paidOrders;

    private PayService() {
    }

    public interface Callback {
        void onPayResult(boolean paid);
    }

    /** For a test: the next order is answered paid. */
    public static synchronized void payNextOrder() {
        paidOrders++;
    }

    private static synchronized boolean takePaid() {
        if (paidOrders == 0) return false;
        paidOrders--;
        return true;
    }

    /** Pays the order the given way; the result reaches the callback on the main thread. */
    public static void pay(String way, final String orderId, String money, final String notifyUrl,
                           final Callback callback) {
        // The way and money arguments are ignored: both ways act alike and no sum is charged,
        // where the real services charge it through the chosen one.
        final boolean paid = takePaid();
        new Thread(() -> {
            boolean done = paid && notifyPaid(notifyUrl, orderId);
            new Handler(Looper.getMainLooper()).post(() -> callback.onPayResult(done));
        }).start();
    }

    private static boolean notifyPaid(String notifyUrl, String orderId) {
        HttpUrl url = HttpUrl.get(notifyUrl).newBuilder().addQueryParameter("order_id", orderId).build();
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return response.isSuccessful() && JSON.parseObject(response.body().string()).getIntValue("code") == 1;
        } catch (Exception e) {
            return false;
        }
    }
}
