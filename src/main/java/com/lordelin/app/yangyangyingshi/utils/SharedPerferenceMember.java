/*
 * Keeps the member's profile, play count, ad slot settings, lock settings and payment
 * configuration in one private SharedPreferences file, reached through a process-wide singleton.
 * getInstance must run first, because its constructor opens the file and stores it in the static
 * field that every getter and setter reads. Each setter writes one key and commits at once. Each
 * getter reads the same key and returns a default when the key is missing, and a second fallback
 * when the store is null. All values are strings except the play count, which is an int.
 */
package com.lordelin.app.yangyangyingshi.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPerferenceMember {
    /**
     * The single instance, created lazily by getInstance and kept for the life of the process.
     */
    private static SharedPerferenceMember sharedPerferenceMember;
    /**
     * Static handle to the preferences file, assigned only in the constructor and shared by every
     * method of the instance.
     */
    private static SharedPreferences SharedPreferences_Member;
    /**
     * Name of the preferences file. Renaming it, or any key string below, leaves values already
     * stored under the old name unread.
     */
    private static final String MemberInformaction = "memberinformaction";
    private static final String MemberId = "memberid";
    private static final String MEMBER_LIST_HEADPIC = "member_list_headpic";
    private static final String NICKNAME = "nickname";
    private static final String GRADE = "grade";
    private static final String NUM = "num";//播放数量
    private static final String LOCATION = "LOCATION";//用户位置
    private static final String OPEN_advertiser = "open_advertiser";//开屏广告位
    private static final String INSERT_advertiser ="insert_advertiser";//插屏广告位
    private static final String BOTTOM_advertiser = "bottom_advertiser";//底部广告位
    private static final String RANDOM_advertiser = "random_advertiser";//随机广告位(默认为2)
    private static final String ISLOCK = "is_lock";//是否锁
    private static final String LOCK_PASSWORD = "lock_password";//锁密码
    private static final String QQ_GROUP = "QQ_GROUP";//QQ群
    private static final String MENU_URL = "menu_url";//菜单URL
    private static final String WX_APPID = "wx_appid";//小程序id
    private static final String WX_KEY = "md5_key";//小程序KEY
    private static final String WX_MCHID = "mch_id";//商户号
    private static final String WX_DISPLAY = "display";//display
    private static final String WX_NOTIFY_URL = "NOTIFY_URL";//小程序回调
    private static final String ISVIP = "is_vip";//是否vip
    private static final String VIP_ENDTIME = "vip_endtime";//vip时间
    private static final int PASS_LOCk=0;//是否通过了锁
    private static final int checkeds=0;//是否审核完成
    /**
     * Returned by getNum only when the store is null, unlike the 0 it returns when the key is
     * merely absent.
     */
    private static final int num=-1;//播放次数

    /**
     * Private so instances come only from getInstance, and Context.MODE_PRIVATE keeps the file
     * readable by this app alone.
     */
    private SharedPerferenceMember(Context ctx) {
        SharedPreferences_Member = ctx.getSharedPreferences(MemberInformaction, Context.MODE_PRIVATE);
    }

    /**
     * synchronized makes the null check and the construction one step, so concurrent first calls
     * still build a single instance. Only the first ctx opens the file and later contexts are
     * ignored. Only the returned preferences object is kept, not the context itself.
     */
    public static synchronized SharedPerferenceMember getInstance(Context ctx) {
        if (sharedPerferenceMember == null)//静态化并增加同步代码块，建立单例
            sharedPerferenceMember = new SharedPerferenceMember(ctx);
        return sharedPerferenceMember;
    }

    /**
     * 固定ID
     */
    public void setMemberId(String MemberIds) {
        // commit() writes to disk synchronously on the calling thread, and its boolean result is
        // ignored. Every setter here follows this pattern and does not null-check the store, which
        // the constructor has set by the time any instance exists.
        SharedPreferences.Editor editor = SharedPreferences_Member.edit();
        editor.putString(MemberId, MemberIds);
        editor.commit();
    }

    public String getMemberId() {
        // The null branch returns the same empty string as a missing key, so callers cannot tell a
        // stored empty id from no id at all.
        if (SharedPreferences_Member != null) {
            return SharedPreferences_Member.getString(MemberId, "");
        } else {
            return "";
        }
    }

    /**
     * 头像
     */
    public void setmember_list_headpic(String member_list_headpic) {
        SharedPreferences.Editor editor = SharedPreferences_Member.edit();
        editor.putString(MEMBER_LIST_HEADPIC, member_list_headpic);
        editor.commit();
    }

    public String getmember_list_headpic() {
        if (SharedPreferences_Member != null) {
            return SharedPreferences_Member.getString(MEMBER_LIST_HEADPIC, "");
        } else {
            return "";
        }
    }

    /**
     * 昵称
     */
    public void setnickname(String nickname) {
        SharedPreferences.Editor editor = SharedPreferences_Member.edit();
        editor.putString(NICKNAME, nickname);
        editor.commit();
    }

    public String getnickname() {
        if (SharedPreferences_Member != null) {
            return SharedPreferences_Member.getString(NICKNAME, "");
        } else {
            return "";
        }
    }

    /**
     * grade
     */
    public void setgrade(String grade) {
        SharedPreferences.Editor editor = SharedPreferences_Member.edit();
        editor.putString(GRADE, grade);
        editor.commit();
    }

    public String getgrade() {
        if (SharedPreferences_Member != null) {
            return SharedPreferences_Member.getString(GRADE, "");
        } else {
            return "";
        }
    }

    /**
     * Exposes the raw store, so callers can read or edit any key directly, bypassing the typed
     * setters and their defaults.
     */
    public SharedPreferences getAlphaSharedperference() {
        return SharedPreferences_Member;
    }

    /**
     * 视频播放剩余次数
     */
    public void setNum(int num) {
        // The count is written with putInt, so it must always be read with getInt. Reading this
        // key with getString would throw ClassCastException.
        SharedPreferences.Editor editor = SharedPreferences_Member.edit();
        editor.putInt(NUM, num);
        editor.commit();
    }

    public int getNum() {
        if (SharedPreferences_Member != null) {
            // An absent count reads as 0, while a null store gives -1 from the num constant.
            return SharedPreferences_Member.getInt(NUM, 0);
        } else {
            return num;
        }
    }

    /**
     * set用户位置
     */
    public void setAdrLocation(String Adr) {
        SharedPreferences.Editor editor = SharedPreferences_Member.edit();
        editor.putString(LOCATION, Adr);
        editor.commit();
    }

    public String getAdrLocation() {
        if (SharedPreferences_Member != null) {
            return SharedPreferences_Member.getString(LOCATION, "");
        } else {
            return "";
        }
    }

    /**
     * set开屏广告位
     */
    public void setOpen_advertiser(String open_advertiser) {
        SharedPreferences.Editor editor = SharedPreferences_Member.edit();
        editor.putString(OPEN_advertiser, open_advertiser);
        editor.commit();
    }

    public String getOpen_advertiser() {
        if (SharedPreferences_Member != null) {
            // All four ad slot getters default to "2", both when the key is missing and when the
            // store is null.
            return SharedPreferences_Member.getString(OPEN_advertiser, "2");
        } else {
            return "2";
        }
    }

    /**
     * set插屏广告位
     */
    public void setInsert_advertiser(String insert_advertiser) {
        SharedPreferences.Editor editor = SharedPreferences_Member.edit();
        editor.putString(INSERT_advertiser, insert_advertiser);
        editor.commit();
    }

    public String getInsert_advertiser() {
        if (SharedPreferences_Member != null) {
            return SharedPreferences_Member.getString(INSERT_advertiser, "2");
        } else {
            return "2";
        }
    }

    /**
     * set底部广告位
     */
    public void setBottom_advertiser(String bottom_advertiser) {
        SharedPreferences.Editor editor = SharedPreferences_Member.edit();
        editor.putString(BOTTOM_advertiser, bottom_advertiser);
        editor.commit();
    }

    public String getBottom_advertiser() {
        if (SharedPreferences_Member != null) {
            return SharedPreferences_Member.getString(BOTTOM_advertiser, "2");
        } else {
            return "2";
        }
    }

    /**
     * set随机广告位
     */
    public void setRandom_advertiser(String random_advertiser) {
        SharedPreferences.Editor editor = SharedPreferences_Member.edit();
        editor.putString(RANDOM_advertiser, random_advertiser);
        editor.commit();
    }

    public String getRandom_advertiser() {
        if (SharedPreferences_Member != null) {
            return SharedPreferences_Member.getString(RANDOM_advertiser, "2");
        } else {
            return "2";
        }
    }

    /**
     * set是否锁
     */
    public void setIS_LOCK(String is_lock) {
        // The lock flag is kept as a string, not a boolean, so compare it against string values
        // such as the "0" that getIS_LOCK returns by default.
        SharedPreferences.Editor editor = SharedPreferences_Member.edit();
        editor.putString(ISLOCK, is_lock);
        editor.commit();
    }

    public String getIS_LOCK() {
        if (SharedPreferences_Member != null) {
            // Here and in the next three getters the two fallbacks differ. A missing key gives
            // "0", but a null store gives "2".
            return SharedPreferences_Member.getString(ISLOCK, "0");
        } else {
            return "2";
        }
    }

    /**
     * set锁密码
     */
    public void setLOCK_PASSWORD(String lock_password) {
        SharedPreferences.Editor editor = SharedPreferences_Member.edit();
        editor.putString(LOCK_PASSWORD, lock_password);
        editor.commit();
    }

    public String getLOCK_PASSWORD() {
        if (SharedPreferences_Member != null) {
            return SharedPreferences_Member.getString(LOCK_PASSWORD, "0");
        } else {
            return "2";
        }
    }

    /**
     * setQQ群
     */
    public void setQQ_GROUP(String qq_group) {
        SharedPreferences.Editor editor = SharedPreferences_Member.edit();
        editor.putString(QQ_GROUP, qq_group);
        editor.commit();
    }

    public String getQQ_GROUP() {
        if (SharedPreferences_Member != null) {
            return SharedPreferences_Member.getString(QQ_GROUP, "0");
        } else {
            return "2";
        }
    }

    /**
     * menu_url
     */
    public void setMENU_URL(String menu_url) {
        SharedPreferences.Editor editor = SharedPreferences_Member.edit();
        editor.putString(MENU_URL, menu_url);
        editor.commit();
    }

    public String getMENU_URL() {
        if (SharedPreferences_Member != null) {
            return SharedPreferences_Member.getString(MENU_URL, "0");
        } else {
            return "2";
        }
    }
    /**
     * wx id
     */
    public void setwx_appid(String as) {
        SharedPreferences.Editor editor = SharedPreferences_Member.edit();
        editor.putString(WX_APPID, as);
        editor.commit();
    }

    public String getwx_appid() {
        if (SharedPreferences_Member != null) {
            // The payment and vip getters fall back to an empty string in both cases, so an empty
            // result means the value was never set.
            return SharedPreferences_Member.getString(WX_APPID, "");
        } else {
            return "";
        }
    }

    /**
     * wx key
     */
    public void setwx_key(String as) {
        SharedPreferences.Editor editor = SharedPreferences_Member.edit();
        editor.putString(WX_KEY, as);
        editor.commit();
    }

    public String getwx_key() {
        if (SharedPreferences_Member != null) {
            return SharedPreferences_Member.getString(WX_KEY, "");
        } else {
            return "";
        }
    }
    /**
     * wx mchid
     */
    public void setwx_mchid(String as) {
        SharedPreferences.Editor editor = SharedPreferences_Member.edit();
        editor.putString(WX_MCHID, as);
        editor.commit();
    }

    public String getwx_mchid() {
        if (SharedPreferences_Member != null) {
            return SharedPreferences_Member.getString(WX_MCHID, "");
        } else {
            return "";
        }
    }


    /**
     * wx display
     */
    public void setwx_display(String as) {
        SharedPreferences.Editor editor = SharedPreferences_Member.edit();
        editor.putString(WX_DISPLAY, as);
        editor.commit();
    }

    public String getwx_display() {
        if (SharedPreferences_Member != null) {
            return SharedPreferences_Member.getString(WX_DISPLAY, "");
        } else {
            return "";
        }
    }
    /**
     * wx notify_url
     */
    public void setwx_notify_url(String as) {
        SharedPreferences.Editor editor = SharedPreferences_Member.edit();
        editor.putString(WX_NOTIFY_URL, as);
        editor.commit();
    }

    public String getwx_notify_url() {
        if (SharedPreferences_Member != null) {
            return SharedPreferences_Member.getString(WX_NOTIFY_URL, "");
        } else {
            return "";
        }
    }
    /**
     * 是否vip
     */
    public void setis_vip(String as) {
        SharedPreferences.Editor editor = SharedPreferences_Member.edit();
        editor.putString(ISVIP, as);
        editor.commit();
    }

    /**
     * Returns whatever string the caller stored. This class does no parsing or checking of the vip
     * flag.
     */
    public String getis_vip() {
        if (SharedPreferences_Member != null) {
            return SharedPreferences_Member.getString(ISVIP, "");
        } else {
            return "";
        }
    }
    /**
     * vip时间
     */
    public void setvip_endtime(String as) {
        SharedPreferences.Editor editor = SharedPreferences_Member.edit();
        editor.putString(VIP_ENDTIME, as);
        editor.commit();
    }

    /**
     * Stored as a plain string, with no date parsing here, so its format is whatever the caller
     * passed to setvip_endtime.
     */
    public String getvip_endtime() {
        if (SharedPreferences_Member != null) {
            return SharedPreferences_Member.getString(VIP_ENDTIME, "");
        } else {
            return "";
        }
    }


}
