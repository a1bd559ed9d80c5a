package pay;

/**
 * Plain stand-in for the payment services (WeChat Pay, Alipay; not rebuilt): no payment is made
 * here, so an order answers unpaid. Only a test's own call (payNextOrder) may set one paid.
 */
public final class PayService {
    public static final String WECHAT = "wx";
    public static final String ALIPAY = "zfb";

    private static int paidOrders;

    private PayService() {
    }

    /** For a test: the next order is answered paid. */
    public static synchronized void payNextOrder() {
        paidOrders++;
    }

    /** Pays money for goods the given way; true only when paid. */
    public static synchronized boolean pay(String way, String goods, String money) {
        if (paidOrders == 0) return false;
        paidOrders--;
        return true;
    }
}
