/*
 * Holds one episode's play address and a selection marker that list code reads and sets to mark
 * which episode is chosen.
 */
package com.lordelin.app.yangyangyingshi.model;

/**
 * 一集：播放地址；selectIndex 为 0 表示当前选中
 */
public class VideoSjModel {
    private String p_url;
    private int selectIndex;

    public String getP_url() {
        return p_url;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }
}
