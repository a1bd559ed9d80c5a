package com.orzangleli.xdanmuku;

/** Stand-in for XDanmuku's Model (not served): a danmaku entry with its view type. */
public class Model {
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
