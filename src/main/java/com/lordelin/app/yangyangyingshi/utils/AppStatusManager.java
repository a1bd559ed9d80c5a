/*
 * Keeps one eagerly created, process-wide instance holding an int status that callers set through
 * it.
 */
package com.lordelin.app.yangyangyingshi.utils;

/**
 * 记录应用当前的启动状态
 */
public class AppStatusManager {
    private static final AppStatusManager INSTANCE = new AppStatusManager();

    private int appStatus;

    public static AppStatusManager getInstance() {
        return INSTANCE;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }
}
