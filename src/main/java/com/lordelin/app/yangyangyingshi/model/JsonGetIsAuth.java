/*
 * Extends JsonRequestBase with three int flags, is_auth, is_auth_anchor and is_bzone, each reached
 * through its own getter and setter. Because they are primitives, a flag that is never set reads
 * as 0 rather than null.
 */
package com.lordelin.app.yangyangyingshi.model;

import com.lordelin.app.yangyangyingshi.base.json.JsonRequestBase;

public class JsonGetIsAuth extends JsonRequestBase {

    private int is_auth;
    private int is_auth_anchor;
    private int is_bzone;

    public int getIs_auth() {
        return is_auth;
    }

    public void setIs_auth(int is_auth) {
        this.is_auth = is_auth;
    }

    public int getIs_auth_anchor() {
        return is_auth_anchor;
    }

    public void setIs_auth_anchor(int is_auth_anchor) {
        this.is_auth_anchor = is_auth_anchor;
    }

    public int getIs_bzone() {
        return is_bzone;
    }

    public void setIs_bzone(int is_bzone) {
        this.is_bzone = is_bzone;
    }
}
