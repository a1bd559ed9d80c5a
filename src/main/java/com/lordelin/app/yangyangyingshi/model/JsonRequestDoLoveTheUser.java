/*
 * Extends JsonRequestBase with one public int, follow, which also has a getter and setter.
 */
package com.lordelin.app.yangyangyingshi.model;

import com.lordelin.app.yangyangyingshi.base.json.JsonRequestBase;

public class JsonRequestDoLoveTheUser extends JsonRequestBase {

    public int follow;

    public int getFollow() {
        return follow;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }
}
