package com.lordelin.app.yangyangyingshi.utils;

/**
 * 方法回调.
 */
public interface WebViewJavaScriptFunction {
    /**
     * JavaScript中调用客户端方法
     *
     * @param data
     */
    public void onJsFunctionCalled(String data);
}
