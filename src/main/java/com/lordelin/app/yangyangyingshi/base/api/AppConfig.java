/*
 * Base server addresses. SHOP_API ends in a query parameter, so a route is appended straight onto
 * it.
 */
package com.lordelin.app.yangyangyingshi.base.api;

/**
 * 服务器地址
 */
public class AppConfig {
    public static final String API_DOMAIN = "http://app.yangyang.example";
    public static final String SHOP_API = "http://shop.yangyang.example/app/index.php?r=";
}
