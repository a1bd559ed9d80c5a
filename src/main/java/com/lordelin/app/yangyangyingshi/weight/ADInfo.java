/*
 * Serializable bean holding an id, a link URL and a picture URL through plain getters and setters;
 * the public no-argument constructor leaves all three null.
 */
package com.lordelin.app.yangyangyingshi.weight;

import java.io.Serializable;

public class ADInfo implements Serializable {
    String s_url;
    String s_picture;
    public ADInfo(){}
    public String getS_url() {
        return s_url;
    }

    public void setS_url(String s_url) {
        this.s_url = s_url;
    }

    public String getS_picture() {
        return s_picture;
    }

    public void setS_picture(String s_picture) {
        this.s_picture = s_picture;
    }

    String id;
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
