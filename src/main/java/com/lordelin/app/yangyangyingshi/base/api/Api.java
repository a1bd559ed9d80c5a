/*
 * Wraps the app's backend endpoints in static methods. Each method builds one OkGo GET or POST
 * request, attaches the caller's arguments as named parameters, sets a tag and a cache mode, and
 * passes the caller's callback to execute. The request runs asynchronously, so each method returns
 * at once with a fixed string; in nearly all methods that string equals the tag, which a caller
 * can pass to OkGo's cancel-by-tag to stop a pending call. Most URLs are AppConfig.API_DOMAIN plus
 * a path, the mall and course calls append a dotted route to AppConfig.SHOP_API, and a few use
 * fixed absolute URLs. The class keeps no state and its methods never call one another, so any
 * order the server expects between calls is left to the callers. Results reach callers only
 * through the callback.
 */
package com.lordelin.app.yangyangyingshi.base.api;

import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;
import com.lordelin.app.yangyangyingshi.inter.JsonCallback;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 网络请求工具类
 *
 */
public class Api {


    /**
     * POSTs the viewer's uid and token with the room id lid to live_api/light. The returned name
     * equals the tag, so a screen can cancel this call while it is still pending.
     * CacheMode.DEFAULT leaves caching to the HTTP cache headers the server sends, which is the
     * mode most methods below use.
     */
    public static String liveLight(String uid, String token, String lid, StringCallback callback) {
        OkGo.<String>post(AppConfig.API_DOMAIN + "/live_api/light")
                .params("uid", uid)
                .params("token", token)
                .params("lid", lid)
                .tag("liveLight")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "liveLight";
    }

    /**
     * Sends no parameters at all, not even uid or token, so the POST to user_api/auth_info_work
     * carries nothing that identifies the user, and every user gets the same request.
     */
    public static String chooseJob(StringCallback callback) {
        OkGo.<String>post(AppConfig.API_DOMAIN + "/user_api/auth_info_work")
                .tag("chooseJob")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        // This log runs right after the request is queued and before any response arrives, so
        // seeing it only shows the call was dispatched. The same holds for every log line placed
        // after execute in this class.
        Log.d("api", "选择职业");
        return "chooseJob";
    }

    /**
     * POSTs to Guardian_api/buy_add with the anchor's id in hostid. doRequestRank reads from the
     * same Guardian_api module by GET with the same hostid field, so a screen can pair the two
     * calls on one host id.
     */
    public static String shouUser(String uid, String token, String hostid, StringCallback callback) {
        OkGo.<String>post(AppConfig.API_DOMAIN + "/Guardian_api/buy_add")
                .params("uid", uid)
                .params("token", token)
                .params("hostid", hostid)
                .tag("shouUser")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        Log.d("api", "守护主播");
        return "shouUser";
    }

    /**
     * Because this is a GET, all four parameters go into the URL query. page is an int and is sent
     * as its decimal text, so page 2 becomes page=2. The tag is set before the params here, which
     * makes no difference to the request.
     */
    public static String doRequestRank(String uid, String token, String hostid, int page, StringCallback callback) {
        OkGo.<String>get(AppConfig.API_DOMAIN + "/Guardian_api/index")
                .tag("doRequestRank")
                .params("uid", uid)
                .params("token", token)
                .params("hostid", hostid)
                .params("page", page)
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doRequestRank";
    }

    /**
     * POSTs the room id to live_api/updateLive. The log message calls this the anchor's heartbeat,
     * but nothing in this method repeats the call, so any periodic timing has to come from the
     * caller. doUpdateTabLiveHeart uses a different path and sends no lid.
     */
    public static String updateLive(String uid, String token, String lid, StringCallback callback) {
        OkGo.<String>post(AppConfig.API_DOMAIN + "/live_api/updateLive")
                .params("uid", uid)
                .params("token", token)
                .params("lid", lid)
                .tag("updateLive")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        Log.d("api", "主播心跳接口");
        return "updateLive";
    }


    /**
     * Looks up another user from inside a live room: uid and token identify the viewer and to_uid
     * names the profile being opened. The values go in the POST body to live_api/userInfo.
     */
    public static String getLiveUserInfo(String uid, String token, String to_uid, StringCallback callback) {
        OkGo.<String>post(AppConfig.API_DOMAIN + "/live_api/userInfo")
                .params("uid", uid)
                .params("token", token)
                .params("to_uid", to_uid)
                .tag("getLiveUserInfo")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        Log.d("api", "查看用户信息接口");
        return "getLiveUserInfo";
    }


    /**
     * Lists the users in a room by lid and page only, sent by GET with no uid or token, so it can
     * be called before the viewer has logged in.
     */
    public static String getLiveUserList(String lid, int page, StringCallback callback) {
        OkGo.<String>get(AppConfig.API_DOMAIN + "/live_api/userList")
                .params("lid", lid)
                .params("page", page)
                .tag("getLiveUserList")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        Log.d("api", "获取直播间用户列表");
        return "getLiveUserList";
    }


    /**
     * POSTs gift gid from uid to to_user_id inside room lid. Unlike doSendGift, the endpoint is
     * fixed at live_api/giftTo and no count field is sent.
     */
    public static String sendGift(String uid, String token, String lid, String gid, String to_user_id, StringCallback callback) {
        OkGo.<String>post(AppConfig.API_DOMAIN + "/live_api/giftTo")
                .params("uid", uid)
                .params("token", token)
                .params("lid", lid)
                .params("gid", gid)
                .params("to_user_id", to_user_id)
                .tag("sendGift")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        Log.d("api", "送礼物");
        return "sendGift";
    }


    /**
     * Joining uses GET while quitLiveRoom uses POST, though both send the same uid, token and lid
     * fields. Because this is a GET, the token travels in the URL query.
     */
    public static String enterLiveRoom(String uid, String token, String lid, StringCallback callback) {
        // Logs uid and lid under its own tag before sending. The token is not part of this line.
        Log.d("lysatrt", "uid" + uid + "lid:" + lid);
        OkGo.<String>get(AppConfig.API_DOMAIN + "/live_api/userJoin")
                .params("uid", uid)
                .params("token", token)
                .params("lid", lid)
                .tag("enterLiveRoom")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        Log.d("api", "用户加入直播");
        return "enterLiveRoom";
    }


    /**
     * POSTs to live_api/userExit with the same three fields enterLiveRoom sends. The caller passes
     * the same lid it used to join.
     */
    public static String quitLiveRoom(String uid, String token, String lid, StringCallback callback) {
        Log.d("lysatrt", "uid" + uid + "lid:" + lid);
        OkGo.<String>post(AppConfig.API_DOMAIN + "/live_api/userExit")
                .params("uid", uid)
                .params("token", token)
                .params("lid", lid)
                .tag("quitLiveRoom")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        Log.d("api", "用户退出直播");
        return "quitLiveRoom";
    }

    /**
     * Starts a broadcast by GET, so the title, the cover image string and the coordinates all
     * travel in the URL query. longitude and latitude are strings and are sent exactly as the
     * caller formats them.
     */
    public static String startLive(String uid, String token, String title, String live_image, String longitude, String latitude, StringCallback callback) {
        // Only uid is logged here, before the request is built.
        Log.d("lysatrt", "uid" + uid);
        OkGo.<String>get(AppConfig.API_DOMAIN + "/live_api/live_start")
                .params("uid", uid)
                .params("token", token)
                .params("title", title)
                .params("live_image", live_image)
                .params("longitude", longitude)
                .params("latitude", latitude)
                .tag("startLive")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        Log.d("api", "开始直播");
        return "startLive";
    }

    /**
     * Sends the client_id string to gateway_worker_api/bingUid by GET together with uid and token.
     * This method only forwards the id, so the caller must already hold a client_id when it calls.
     */
    public static String bingUid(String uid, String token, String client_id, StringCallback callback) {
        OkGo.<String>get(AppConfig.API_DOMAIN + "/gateway_worker_api/bingUid")
                .params("uid", uid)
                .params("token", token)
                .params("client_id", client_id)
                .tag("bingUid")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "bingUid";
    }

    /**
     * POSTs the room id to live_api/stop. The log below fires on dispatch, so a failure to stop
     * shows up only in the callback.
     */
    public static String closeLive(String uid, String token, String lid, StringCallback callback) {
        OkGo.<String>post(AppConfig.API_DOMAIN + "/live_api/stop")
                .params("uid", uid)
                .params("token", token)
                .params("lid", lid)
                .tag("closeLive")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        Log.d("api", "关闭直播");
        return "closeLive";
    }

    /**
     * Paged room list sent by POST with page as the only field, so it needs no login data.
     */
    public static String getLiveLists(int page, StringCallback callback) {
        OkGo.<String>post(AppConfig.API_DOMAIN + "/live_api/lists")
                .params("page", page)
                .tag("getLiveLists")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        Log.d("api", "直播列表");
        return "getLiveLists";
    }

    /**
     * Same shape as getLiveLists but aimed at live_api/hot. The page number is passed through
     * untouched, so the server decides whether numbering starts at 0 or 1.
     */
    public static String getLiveHotLists(int page, StringCallback callback) {
        OkGo.<String>post(AppConfig.API_DOMAIN + "/live_api/hot")
                .params("page", page)
                .tag("getLiveHotLists")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        Log.d("api", "热门直播列表接口");
        return "getLiveHotLists";
    }

    /**
     * Adds the caller's coordinates to the paged POST. The argument order is longitude then
     * latitude, matching the field names sent. Swapping them at a call site would silently move
     * the search point.
     */
    public static String getLiveNearbyLists(int page, String longitude, String latitude, StringCallback callback) {
        OkGo.<String>post(AppConfig.API_DOMAIN + "/live_api/nearby")
                .params("page", page)
                .params("longitude", longitude)
                .params("latitude", latitude)
                .tag("getLiveNearbyLists")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        Log.d("api", "附近直播列表接口");
        return "getLiveNearbyLists";
    }


    /**
     * POSTs only uid and token to live_api/giftList. No room id is sent, so the list does not
     * depend on which room the user is in.
     */
    public static String getliveGifts(String uid, String token, StringCallback callback) {
        OkGo.<String>post(AppConfig.API_DOMAIN + "/live_api/giftList")
                .params("uid", uid)
                .params("token", token)
                .tag("getliveGifts")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        Log.d("api", "获取直播间礼物");
        return "getliveGifts";
    }

    /**
     * Needs only the target user's id, sent as to_user_id by GET. No caller identity goes with it.
     */
    public static String doRequestGetGiftCabinetList(String to_user_id, StringCallback callback) {
        OkGo.<String>get(AppConfig.API_DOMAIN + "/user_api/request_get_gift_cabinet")
                .params("to_user_id", to_user_id)
                .tag("doRequestGetGiftCabinetList")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doRequestGetGiftCabinetList";
    }


    /**
     * POSTs to Push/index with the id of the user being dialled, according to the log text. The id
     * is forwarded exactly as given.
     */
    public static String getPushCallVideo(String uid, String token, String id, StringCallback callback) {
        OkGo.<String>post(AppConfig.API_DOMAIN + "/Push/index")
                .params("uid", uid)
                .params("token", token)
                .params("id", id)
                .tag("getPushCallVideo")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        Log.d("api", "拨打电话####getPushCallVideo");
        return "getPushCallVideo";
    }

    /**
     * Paged follow list, POSTed to user_api/get_follow_list. getFansDataList sends the same three
     * fields by GET to the matching fans path.
     */
    public static String getAboutDataList(String uid, String token, int page, StringCallback callback) {
        OkGo.<String>post(AppConfig.API_DOMAIN + "/user_api/get_follow_list")
                .params("uid", uid)
                .params("token", token)
                .params("page", page)
                .tag("getAboutDataList")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        Log.d("api", "获取关注列表####getAboutDataList");
        return "getAboutDataList";
    }


    /**
     * Uses a fixed absolute URL instead of AppConfig.API_DOMAIN, so changing the domain setting
     * does not move this call. It sends nothing beyond the action already written into the URL's
     * query.
     */
    public static String getNews(StringCallback callback) {
        OkGo.<String>get("http://media-feed.example/api/Index.php?a=news")
                .tag("getNews")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        Log.d("api", "获取粉丝列表####getFansDataList");
        return "getNews";
    }

    /**
     * Shares getNews's fixed host but selects a different action in the query string. vid, limit
     * and cid are all strings and go in the POST body.
     */
    public static String getRefreshVideo(String vid, String limit, String cid, StringCallback callback) {
        OkGo.<String>post("http://media-feed.example/api/Index.php?a=refresh")
                .params("vid", vid)
                .params("limit", limit)
                .params("cid", cid)
                .tag("getRefreshVideo")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "getRefreshVideo";
    }


    /**
     * GET counterpart of getAboutDataList: the same uid, token and page fields, sent as query
     * parameters to the fans list path.
     */
    public static String getFansDataList(String uid, String token, int page, StringCallback callback) {
        OkGo.<String>get(AppConfig.API_DOMAIN + "/user_api/get_fans_list")
                .params("uid", uid)
                .params("token", token)
                .params("page", page)
                .tag("getFansDataList")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        Log.d("api", "获取粉丝列表####getFansDataList");
        return "getFansDataList";
    }

    /**
     * type is forwarded unchanged next to page, so whatever ranking variants the server supports
     * are chosen entirely by the caller's string.
     */
    public static String getCharmListData(String uid, String token, String type, int page, StringCallback callback) {
        OkGo.<String>get(AppConfig.API_DOMAIN + "/rank_api/charm_rank_list")
                .params("uid", uid)
                .params("token", token)
                .params("type", type)
                .params("page", page)
                .tag("getCharmListData")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        Log.d("api", "批量获取用户魅力排行榜####getCharmListData");
        return "getCharmListData";
    }

    /**
     * Takes exactly the same parameters as getCharmListData and differs only in the rank_api path,
     * so a screen can switch between the two boards by swapping which method it calls.
     */
    public static String getMoneyListData(String uid, String token, String type, int page, StringCallback callback) {
        OkGo.<String>get(AppConfig.API_DOMAIN + "/rank_api/wealth_rank_list")
                .params("uid", uid)
                .params("token", token)
                .params("type", type)
                .params("page", page)
                .tag("getMoneyListData")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        Log.d("api", "批量获取用户财气排行榜####getMoneyListData");
        return "getMoneyListData";
    }


    /**
     * POSTs uid, token and page to page_data_api/get_news_user_list for one page of the new-user
     * list.
     */
    public static String getNewPeoplePageList(String uid, String token, int page, StringCallback callback) {
        OkGo.<String>post(AppConfig.API_DOMAIN + "/page_data_api/get_news_user_list")
                .params("uid", uid)
                .params("token", token)
                .params("page", page)
                .tag("getNewPeoplePageList")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        Log.d("api", "批量获取新人页列表信息####getNewPeoplePageList");
        return "getNewPeoplePageList";
    }

    /**
     * The shuffling argument chooses which carousel the server returns. It is also placed in the
     * log line, so log output shows which carousel was requested.
     */
    public static String getRollImage(String uid, String token, String shuffling, final StringCallback callback) {
        OkGo.<String>post(AppConfig.API_DOMAIN + "/recommended_api/shuffling")
                .params("uid", uid)
                .params("token", token)
                .params("shuffling", shuffling)
                .tag("getRollImage")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        Log.d("api", "获取轮播图####" + shuffling + "getUserPhotoList");
        return "getRollImage";
    }

    /**
     * 获取短视频列表
     *
     * @param uid
     * @param token
     * @param type
     * @param page
     * @param callback
     * @return
     */
    public static String getVideoPageList(String uid, String token, String type,
                                          int page, String lat, String lng, final StringCallback callback) {
        // FIRST_CACHE_THEN_REQUEST makes OkGo first hand over a stored copy of this response, if
        // one exists, and then the network result. The callback can therefore be called twice for
        // one request and must tolerate that. lat and lng are forwarded as strings.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/small_video_api/index")
                .params("uid", uid)
                .params("token", token)
                .params("type", type)
                .params("lat", lat)
                .params("lng", lng)
                .params("page", page)
                .tag("getVideoPageList")
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(callback);
        return "getVideoPageList";
    }

    public static String getVideoPageList2(String uid, String token, String type, int page, String sex, int age1, int age2, final StringCallback callback) {
        // Filters the same small-video feed by sex and an age span, e.g. 18 and 25 go out as
        // age1=18&age2=25. It reuses the tag and return name getVideoPageList, so cancelling that
        // tag stops both this call and getVideoPageList. Like that method, it may deliver a cached
        // result before the network one.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/small_video_api/index_10_22")
                .params("uid", uid)
                .params("token", token)
                .params("type", type)
                .params("sex", sex)
                .params("age1", age1)
                .params("age2", age2)
                .params("page", page)
                .tag("getVideoPageList")
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(callback);
        return "getVideoPageList";
    }


    public static String getVideoList(String uid, String token, String type, int page, final StringCallback callback) {
        // Hits the same small_video_api/index path as getVideoPageList, but by POST and without
        // coordinates. Its own tag keeps it separately cancellable, and it also uses
        // cache-then-network delivery, so its callback can likewise fire twice.
        OkGo.<String>post(AppConfig.API_DOMAIN + "/small_video_api/index")
                .params("uid", uid)
                .params("token", token)
                .params("type", type)
                .params("page", page)
                .tag("getVideoList")
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(callback);
        return "getVideoList";
    }


    public static String getRecommendUserList(String uid, String token, int page, final StringCallback callback) {
        // Paged GET of recommended users with uid, token and page. Unlike getRecommendUserListV1
        // it sends no filters.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/page_data_api/recommend_user")
                .params("uid", uid)
                .params("token", token)
                .params("page", page)
                .tag("getRecommendUserList")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        Log.d("api", "获取推荐用户列表####getRecommendUserList");
        return "getRecommendUserList";
    }

    public static String getRecommendUserListV1(String uid, int page, int id, String province,
                                                String city, int age1, int age2, String sex, String keyword, StringCallback callback) {
        // Sends uid but no token, together with search filters: province, city, the age span age1
        // to age2, sex and keyword. id and the ages are ints and are sent as text. The log line
        // repeats the wording used by getRecommendUserList.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/page_data_api/get_chat_data_1_07")
                .params("uid", uid)
                .params("id", id)
                .params("page", page)
                .params("province", province)
                .params("city", city)
                .params("age1", age1)
                .params("age2", age2)
                .params("sex", sex)
                .params("keyword", keyword)
                .tag("getRecommendUserListV1")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        Log.d("api", "获取推荐用户列表####getRecommendUserList");
        return "getRecommendUserListV1";
    }

    /**
     * 检测是否在线
     *
     * @param uid
     * @param token
     * @param callback
     * @return
     */
    public static String doMonitorIsOnLine(String uid, String token, StringCallback callback) {
        // NO_CACHE means each call reaches the server. A stored reply could never stand in for the
        // heartbeat role the log line gives this method. The caller decides how often to repeat
        // it.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/app_api/interval")
                .params("uid", uid)
                .params("token", token)
                .tag("doMonitorIsOnLine")
                .cacheMode(CacheMode.NO_CACHE)
                .execute(callback);
        Log.d("api", "执行监听是否在线(进行心跳操作)####doMonitorIsOnLine");
        return "doMonitorIsOnLine";
    }

    /**
     * 获取系统配置信息接口
     *
     * @param uid
     * @param token
     * @param callback
     * @return
     */
    public static String getConfigData(String uid, String token, StringCallback callback) {
        // NO_CACHE makes every call fetch the configuration fresh instead of replaying a stored
        // response.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/app_api/config")
                .params("uid", uid)
                .params("token", token)
                .tag("getConfigData")
                .cacheMode(CacheMode.NO_CACHE)
                .execute(callback);
        return "getConfigData";
    }

    /**
     * 获取用户页面信息接口
     *
     * @param uid
     * @param token
     * @param callback
     * @return
     */
    public static String getUserData(String to_user_id, String uid, String token, StringCallback callback) {
        // Argument order differs from most methods here: the viewed user's id comes first, before
        // the caller's uid and token. The id is sent as to_user_id.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/user_api/get_user_page_info")
                .tag("getUserData")
                .params("uid", uid)
                .params("token", token)
                .params("to_user_id", to_user_id)
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "getUserData";
    }

    /**
     * 获取用户信息
     *
     * @param uid
     * @param token
     * @param callback
     * @return
     */
    public static String getUserBaseData(String to_user_id, String uid, String token, StringCallback callback) {
        // Same argument order as getUserData (target first) but a personal_api path. to_user_id
        // names whose basic info is returned.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/personal_api/get_user_base_info")
                .params("uid", uid)
                .params("token", token)
                .params("to_user_id", to_user_id)
                .tag("getUserBaseData")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        Log.d("api", "获取用户信息####getUserData");
        return "getUserBaseData";
    }

    /**
     * 获取 自身的个人信息
     *
     * @param uid
     * @param token
     * @param callback
     * @return
     */
    public static String getUserDataByMe(String uid, String token, StringCallback callback) {
        // No target id is sent, so uid is both the caller and the subject of the request.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/user_api/get_user_center_info")
                .params("uid", uid)
                .params("token", token)
                .tag("getUserDataByMe")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "getUserDataByMe";
    }

    /**
     * 自定义视频聊天接口
     *
     * @param uid
     * @param token
     * @param coin
     * @param callback
     * @return
     */
    public static String addCustomVideo(String uid, String token, String coin, StringCallback callback) {
        // coin is a string and is forwarded unchanged. The method does no numeric check, so the
        // server decides what values it accepts.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/user_api/add_custom_video")
                .params("uid", uid)
                .params("token", token)
                .params("coin", coin)
                .tag("addCustomVideo")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        Log.d("api", "获取自身信息####getUserDataByMe");
        return "addCustomVideo";
    }

    /**
     * 喜欢该用户
     *
     * @param id
     * @param uid
     * @param token
     * @param callback
     * @return
     */
    public static String doLoveTheUser(String id, String uid, String token, StringCallback callback) {
        // POST to personal_api/click_attention. The followed user's id comes first among the
        // arguments and is sent as id.
        OkGo.<String>post(AppConfig.API_DOMAIN + "/personal_api/click_attention")
                .params("id", id)
                .params("uid", uid)
                .params("token", token)
                .tag("doLoveTheUser")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        Log.d("api", "关注用户####doLoveTheUser");
        return "doLoveTheUser";
    }

    /**
     * 编辑用户资料保存
     *
     * @param uid
     * @param token
     * @param userNickname
     * @param file
     * @param birth        生日
     * @param work
     * @param callback
     * @return
     */
    public static String saveUserDataAtCompile(String uid, String token,
                                               String userNickname, File file, String birth,
                                               String work, String chatAbility,
                                               ArrayList<File> imgs, String sign,
                                               String nature, String places,
                                               String emotionStates, String height,
                                               String weight, String blood_type,
                                               StringCallback callback) {
        Log.e("chat_ability", chatAbility);
        // The request is built step by step instead of chained because the file fields below are
        // attached only under conditions.
        PostRequest<String> request = OkGo.<String>post(AppConfig.API_DOMAIN + "/user_api/update_user_info");
        request.params("uid", uid);
        request.params("token", token);
        request.params("user_nickname", userNickname);
        request.params("sign", sign);
        request.params("birth", birth);
        request.params("work", work);
        request.params("chat_ability", chatAbility);
        request.params("nature", nature);
        request.params("places", places);
        request.params("emotion_states", emotionStates);
        request.params("height", height);
        request.params("weight", weight);
        request.params("blood_type", blood_type);
        // The avatar field is attached only when a file is given, so a save without a new avatar
        // leaves the field out. Once any File is added, OkGo sends the POST as multipart instead
        // of a plain form.
        if (file != null) {
            request.params("avatar", file);
        }
        // Gallery images are numbered from zero: a list of three files goes out as img0, img1 and
        // img2. imgs.size() is called directly, so callers pass an empty list, not null, when
        // there are no images. An empty list skips the loop and adds no image fields.
        if (imgs.size() != 0) {
            for (int i = 0; i < imgs.size(); i++) {
                request.params("img" + i, imgs.get(i));
                Log.d("api", "img--->" + i + "####" + imgs.get(i).toString());
            }
        }

        // Tag, cache mode and execute come last so every field is in place before the request
        // leaves. NO_CACHE keeps this profile write from being answered from storage.
        request.tag("saveUserDataAtCompile");
        request.cacheMode(CacheMode.NO_CACHE);
        request.execute(callback);
        // Logs the whole file list after dispatch, so it shows what was sent, not whether the
        // server accepted it.
        Log.d("api", "imgs---->" + imgs + "####" + imgs.toString());
        Log.d("api", "编辑用户资料保存####saveUserDataAtCompile");
        return "saveUserDataAtCompile";
    }

    public static String saveUpdateUserChat(String uid, String token,
                                            String userNickname, File file, String birth,
                                            String work, String chatAbility,
                                            ArrayList<File> imgs, String sign,
                                            String nature, String places,
                                            String emotionStates, String height,
                                            String weight, String blood_type, File photo,
                                            StringCallback callback) {
        Log.e("chat_ability", chatAbility);
        // Sends the same fields as saveUserDataAtCompile plus an optional photo file, POSTed to
        // user_api/update_user_chat.
        PostRequest<String> request = OkGo.<String>post(AppConfig.API_DOMAIN + "/user_api/update_user_chat");
        request.params("uid", uid);
        request.params("token", token);
        request.params("user_nickname", userNickname);
        request.params("sign", sign);
        request.params("birth", birth);
        request.params("work", work);
        request.params("chat_ability", chatAbility);
        request.params("nature", nature);
        request.params("places", places);
        request.params("emotion_states", emotionStates);
        request.params("height", height);
        request.params("weight", weight);
        request.params("blood_type", blood_type);
        // photo and avatar are each optional and independent. With both null and an empty imgs
        // list, the request goes out as a plain form POST instead of multipart.
        if (photo != null) {
            request.params("photo", photo);
        }
        if (file != null) {
            request.params("avatar", file);
        }
        // Same zero-based img0, img1 numbering as saveUserDataAtCompile. The list must be non-null
        // for the size check to run.
        if (imgs.size() != 0) {
            for (int i = 0; i < imgs.size(); i++) {
                request.params("img" + i, imgs.get(i));
                Log.d("api", "img--->" + i + "####" + imgs.get(i).toString());
            }
        }

        // Its own tag, so cancelling saveUserDataAtCompile leaves this request untouched.
        request.tag("saveUpdateUserChat");
        request.cacheMode(CacheMode.NO_CACHE);
        request.execute(callback);
        Log.d("api", "imgs---->" + imgs + "####" + imgs.toString());
        Log.d("api", "编辑用户资料保存####saveUserDataAtCompile");
        return "saveUpdateUserChat";
    }

    /**
     * 获取用户数据在编辑时
     *
     * @param uid
     * @param token
     * @param callback
     */
    public static String getUserDataAtCompile(String uid, String token, StringCallback callback) {
        // POSTs uid and token to user_api/edit_user_info with NO_CACHE, so the edit form always
        // loads the profile as the server currently holds it.
        OkGo.<String>post(AppConfig.API_DOMAIN + "/user_api/edit_user_info")
                .params("uid", uid)
                .params("token", token)
                .tag("getUserDataAtCompile")
                .cacheMode(CacheMode.NO_CACHE)
                .execute(callback);
        Log.d("api", "在编辑时获取用户数据####getUserDataAtCompile");
        return "getUserDataAtCompile";
    }

    public static String delectUserImage(String uid, String token, String id, StringCallback callback) {
        // Removes one stored image, chosen by id, through a GET. NO_CACHE keeps repeated deletes
        // from being answered from storage.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/user_api/del_image")
                .params("uid", uid)
                .params("token", token)
                .params("id", id)
                .tag("delectUserImage")
                .cacheMode(CacheMode.NO_CACHE)
                .execute(callback);
        Log.d("api", "在编辑时删除用户图片####delectUserImage");
        return "delectUserImage";
    }

    /**
     * 发送验证码(注册)
     *
     * @param mobile
     * @param callback
     * @return
     */
    public static String sendCodeByRegister(String mobile, StringCallback callback) {
        // Sends only the mobile number. NO_CACHE means each request for a code reaches the server
        // instead of replaying an earlier reply.
        OkGo.<String>post(AppConfig.API_DOMAIN + "/login_api/code")
                .params("mobile", mobile)
                .tag("sendCodeByRegister")
                .cacheMode(CacheMode.NO_CACHE)
                .execute(callback);
        return "sendCodeByRegister";
    }

    /**
     * 用户登录
     *
     * @param mobile
     * @param code
     * @param callback
     * @return
     */
    public static String userLogin(String mobile, String code, String invite_code,
                                   String agent, String uuid, StringCallback callback) {
        // The from field is fixed at 0. The mobile number, code, invite code, agent and device
        // uuid are passed through unchanged in the GET query.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/login_api/do_login")
                .params("mobile", mobile)
                .params("code", code)
                .params("invite_code", invite_code)
                .params("agent", agent)
                .params("from", 0)
                .params("uuid", uuid)
                .tag("userLogin")
                .cacheMode(CacheMode.NO_CACHE)
                .execute(callback);
        return "userLogin";
    }

    public static String userLoginNew(String mobile, String code,
                                      String latitude, String longitude,
                                      String invite_code, String agent, String uuid, StringCallback callback) {
        // Uses login/do_login instead of login_api/do_login, adds latitude and longitude, and,
        // unlike userLogin, sends no from field.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/login/do_login")
                .params("mobile", mobile)
                .params("code", code)
                .params("latitude", latitude)
                .params("longitude", longitude)
                .params("invite_code", invite_code)
                .params("agent", agent)
                .params("uuid", uuid)
                .tag("userLoginNew")
                .cacheMode(CacheMode.NO_CACHE)
                .execute(callback);
        return "userLoginNew";
    }


    /**
     * 用户登录
     *
     * @param callback
     * @param id
     * @param token
     * @return
     */
    public static String userLogin(StringCallback callback, String id, String token) {
        // POSTs id and token to the same path as the code-based login. It shares that method's tag
        // "userLogin", so cancelling that tag stops whichever of the two is pending. Note that the
        // callback comes first in this signature.
        OkGo.<String>post(AppConfig.API_DOMAIN + "/login_api/do_login")
                .params("id", id)
                .params("token", token)
                .tag("userLogin")
                .cacheMode(CacheMode.NO_CACHE)
                .execute(callback);
        return "userLogin";
    }

    /**
     * 执行主动聊天
     *
     * @param uid
     * @param token
     * @param callback
     * @return
     */
    public static String doCallToUser(String uid, String token, String id,
                                      int call_type,
                                      StringCallback callback) {
        // Starts a call to the user named by id. call_type is an int forwarded as text, so the
        // kind of call is chosen entirely by the caller's value.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/video_call_new_api/video_call_1215")
                .params("uid", uid)
                .params("token", token)
                .params("id", id)
                .params("call_type", call_type)
                .tag("doCallToUser")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doCallToUser";
    }

    /**
     * 应答该聊天请求
     *
     * @param uid
     * @param token
     * @param id
     * @param channel
     * @param type
     * @param callback
     * @return
     */
    public static String doReplyVideoCall(String uid, String token, String id,
                                          String channel,
                                          String type,
                                          StringCallback callback) {
        // The id argument is sent under the field name to_user_id. type and channel are forwarded
        // as strings. The caller supplies the channel, usually taken from the incoming call data.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/video_call_new_api/reply_video_call_0907")
                .params("uid", uid)
                .params("token", token)
                .params("to_user_id", id)
                .params("type", type)
                .params("channel", channel)
                .tag("doReplyVideoCall")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doReplyVideoCall";
    }

    /**
     * 执行挂断视频聊天
     *
     * @param uid
     * @param token
     * @param callback
     * @return
     */
    public static String doHangUpVideoCall(String uid, String token, StringCallback callback) {
        // Sends only uid and token, with no channel or peer, so the server must work out which
        // call to hang up from the user alone.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/video_call_new_api/hang_up_video_call_0907")
                .params("uid", uid)
                .params("token", token)
                .tag("doHangUpVideoCall")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doHangUpVideoCall";
    }


    public static String closeVideoCall(String uid, String token, String to_user_id, StringCallback callback) {
        // Unlike doHangUpVideoCall, this call names the peer explicitly through to_user_id on the
        // video_call_new_api path.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/video_call_new_api/close_video_call")
                .params("uid", uid)
                .params("token", token)
                .params("to_user_id", to_user_id)
                .tag("closeVideoCall")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "closeVideoCall";
    }

    /**
     * 执行结束视频聊天
     *
     * @param uid
     * @param token
     * @param to_user_id
     * @param callback
     * @return
     */
    public static String doEndVideoCall(String uid, String token, String to_user_id, StringCallback callback) {
        // Lives in the video_call_api module, not video_call_new_api, and sends the peer as
        // to_user_id.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/video_call_api/end_video_call")
                .params("uid", uid)
                .params("token", token)
                .params("to_user_id", to_user_id)
                .tag("doEndVideoCall")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doEndVideoCall";
    }

    public static String doVideoCallTimeCharging(String uid, String token, StringCallback callback) {
        // Sends only uid and token to the time-charging path. The caller decides when and how
        // often to call it.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/video_call_api/video_call_time_charging")
                .params("uid", uid)
                .params("token", token)
                .tag("doVideoCallTimeCharging")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doVideoCallTimeCharging";
    }

    public static String videoBalanceCheck(String minute, String uid, String token, StringCallback callback) {
        // minute comes first in the signature but is added last among the fields. It is sent as a
        // string exactly as given.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/video_call_api/video_balance_check")
                .params("uid", uid)
                .params("token", token)
                .params("minute", minute)
                .tag("videoBalanceCheck")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "videoBalanceCheck";
    }

    public static String videoHeartbeatCharging(String uid, String token, StringCallback callback) {
        // A charging heartbeat with uid and token only. Nothing here schedules repeats, so the
        // interval lives with the caller.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/video_call_new_api/video_heartbeat_charging_8_13")
                .params("uid", uid)
                .params("token", token)
                .tag("videoHeartbeatCharging")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "videoHeartbeatCharging";
    }


    public static String doGetVideoList(String uid, String token, int count, StringCallback callback) {
        // count is an int that sets how many random live entries are requested. It is sent as text
        // in the query.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/live_api/rand_video_live_list")
                .params("uid", uid)
                .params("token", token)
                .params("count", count)
                .tag("doGetVideoList")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doGetVideoList";
    }

    public static String doUpdateTabLiveHeart(String uid, String token, StringCallback callback) {
        // Uses live_api/update_live (with an underscore), a different path from updateLive's
        // live_api/updateLive, and sends no room id.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/live_api/update_live")
                .params("uid", uid)
                .params("token", token)
                .tag("doUpdateTabLiveHeart")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doUpdateTabLiveHeart";
    }

    public static String doRequestConversationUserInfo(StringBuilder toUserId, String type, StringCallback callback) {
        // The StringBuilder is turned into a String at call time, so later edits to the builder do
        // not change this request. The result is sent as ids, with no uid or token.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/user_api/get_conversation_user_info")
                .params("ids", toUserId.toString())
                .params("type", type)
                .tag("doRequestConversationUserInfo")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doRequestConversationUserInfo";
    }

    public static String doRequestGetPrivatePhoto(String uid, String id, int page, StringCallback callback) {
        // Paged private photos of user id, viewed by uid. No token is sent.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/private_photo_api/pictures_list")
                .params("uid", uid)
                .params("id", id)
                .params("page", page)
                .tag("doRequestGetPrivatePhoto")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doRequestGetPrivatePhoto";
    }

    public static String doUploadPrivatePhoto(String uid, String token,
                                              List<File> files, StringCallback callback) {
        // The fields are collected in an HttpParams first so the loop can add one entry per file
        // before the request exists.
        HttpParams params = new HttpParams();
        params.put("uid", uid);
        params.put("token", token);
        // Each file's own name becomes its field key, e.g. a file named a.jpg is sent under the
        // key a.jpg. An empty list sends only uid and token.
        for (File file : files) {
            params.put(file.getName(), file);
        }
        OkGo.<String>post(AppConfig.API_DOMAIN + "/private_photo_api/private_photos_upload")
                .params(params)
                .tag("doUploadPrivatePhoto")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doUploadPrivatePhoto";
    }

    public static String doRequestGetUploadSign(String uid, String token, StringCallback callback) {
        // Fetches an upload signature by GET with uid and token. doUploadShortVideo only registers
        // video URLs and ids, so the upload of the file bytes happens outside this class.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/short_video_api/get_upload_sign")
                .params("uid", uid)
                .params("token", token)
                .tag("doRequestGetUploadSign")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doRequestGetUploadSign";
    }

    public static String doUploadShortVideo(String uid, String token, int status,
                                            String money, String title, String videoId, String videoUrl,
                                            String coverUrl, String lat, String lng, StringCallback callback) {
        // Sends no file bytes: it only registers a video by reference, with URLs, the video id,
        // status, money and coordinates, all in a GET query. status is an int, and money is a
        // string passed unchanged.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/short_video_api/add_video")
                .params("uid", uid)
                .params("token", token)
                .params("status", status)
                .params("money", money)
                .params("title", title)
                .params("video_url", videoUrl)
                .params("video_id", videoId)
                .params("cover_url", coverUrl)
                .params("lat", lat)
                .params("lng", lng)
                .tag("doUploadShortVideo")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doUploadShortVideo";
    }

    public static String doFabulousUser(String uid, String token, String channelId, StringCallback callback) {
        // Sends the call's channel id as channel_id with uid and token to
        // video_call_api/video_fabulous.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/video_call_api/video_fabulous")
                .params("uid", uid)
                .params("token", token)
                .params("channel_id", channelId)
                .tag("doFabulousUser")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doFabulousUser";
    }

    public static String doGetVideo(String uid, String token, String videoId, StringCallback callback) {
        // Fetches one short video by video_id for the calling user.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/short_video_api/get_video")
                .params("uid", uid)
                .params("token", token)
                .params("video_id", videoId)
                .tag("doGetVideo")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doGetVideo";
    }

    public static String doRequestBuyVideo(String uid, String token, String videoId, StringCallback callback) {
        // Same three fields as doGetVideo but sent to buy_video. The server decides the price and
        // balance checks.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/short_video_api/buy_video")
                .params("uid", uid)
                .params("token", token)
                .params("video_id", videoId)
                .tag("doRequestBuyVideo")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doRequestBuyVideo";
    }

    public static String doRequestSelectPic(String uid, String token, String pid, StringCallback callback) {
        // Selects a private photo by pid. doRequestBuyPhoto uses the same pid field for the
        // purchase step.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/private_photo_api/select_photo")
                .params("uid", uid)
                .params("token", token)
                .params("pid", pid)
                .tag("doRequestSelectPic")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doRequestSelectPic";
    }

    public static String doRequestBuyPhoto(String uid, String token, String pid, StringCallback callback) {
        // Pays for the photo named by pid through private_photo_api/pay_personal, with the
        // caller's uid and token.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/private_photo_api/pay_personal")
                .params("uid", uid)
                .params("token", token)
                .params("pid", pid)
                .tag("doRequestBuyPhoto")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doRequestBuyPhoto";
    }

    public static String doReuqestGetVideoEndInfo(String uid, String token, String channelId, StringCallback callback) {
        // Reads end-of-call details for one channel through channel_id. The method name's spelling
        // is also used as its tag, so cancel with exactly that string.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/video_call_new_api/get_video_call_end_info")
                .params("uid", uid)
                .params("token", token)
                .params("channel_id", channelId)
                .tag("doReuqestGetVideoEndInfo")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doReuqestGetVideoEndInfo";
    }

    public static String doSubmitAuthVideo(String uid, String token, String videoUrl,
                                           String coverUrl, String videoId, StringCallback callback) {
        // Submits a verification video by reference: video_url, cover_url and video_id go in the
        // GET query, and no file is uploaded here.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/user_api/video_auth")
                .params("uid", uid)
                .params("token", token)
                .params("video_url", videoUrl)
                .params("cover_url", coverUrl)
                .params("video_id", videoId)
                .tag("doSubmitAuthVideo")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doSubmitAuthVideo";
    }

    public static String doGetShortVideoList(String uid, String token, int page, StringCallback callback) {
        // Paged list of the caller's own short videos.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/short_video_api/get_video_list")
                .params("uid", uid)
                .params("token", token)
                .params("page", page)
                .tag("doGetShortVideoList")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doGetShortVideoList";
    }

    public static String doDeleteVideoFile(String uid, String token,
                                           String videoId, StringCallback callback) {
        // Deletes one short video chosen by video_id. The GET carries uid and token so the server
        // can check ownership.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/short_video_api/del_video")
                .params("uid", uid)
                .params("token", token)
                .params("video_id", videoId)
                .tag("doDeleteVideoFile")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doDeleteVideoFile";
    }


    public static String doRequestGetChargeRule(String uid, String token, StringCallback callback) {
        // Reads the recharge page data with uid and token only.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/recharge_api/get_recharge_page_data")
                .params("uid", uid)
                .params("token", token)
                .tag("doRequestGetChargeRule")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doRequestGetChargeRule";
    }

    public static String doRequestGetWealthPageInfo(String uid, String token, StringCallback callback) {
        // Reads the wealth page info for the calling user.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/page_data_api/get_wealth_page_info")
                .params("uid", uid)
                .params("token", token)
                .tag("doRequestGetWealthPageInfo")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doRequestGetWealthPageInfo";
    }

    public static String doPrivateChat(String uid, String token, String toUid, StringCallback callback) {
        // toUid is sent as to_user_id to the private-chat path. The response tells the caller
        // whether the chat may proceed.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/personal_api/private_chat_8_16")
                .params("uid", uid)
                .params("token", token)
                .params("to_user_id", toUid)
                .tag("doPrivateChat")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doPrivateChat";
    }

    public static String doFollowVideo(String uid, String token, String videoId, StringCallback callback) {
        // Follows a short video by video_id, using the same field set as doGetVideo.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/short_video_api/follow_video")
                .params("uid", uid)
                .params("token", token)
                .params("video_id", videoId)
                .tag("doFollowVideo")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doFollowVideo";
    }

    public static String doRequestBlackUser(String uid, String token, String toUid, StringCallback callback) {
        // Blocks the user toUid, sent as to_user_id. doGetBlackList reads the resulting list.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/personal_api/black_user")
                .params("uid", uid)
                .params("token", token)
                .params("to_user_id", toUid)
                .tag("doRequestBlackUser")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doRequestBlackUser";
    }

    public static String doRequestGetGift(StringCallback callback) {
        // Sends no parameters, so every user receives the same gift list.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/page_data_api/get_gift_list")
                .tag("doRequestGetGift")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doRequestGetGift";
    }

    public static String doRequestPhoneCheck(String uid, String mobile, String code, StringCallback callback) {
        // Verifies a phone number with mobile, code and uid. No token is sent, and uid is added
        // last although it is the first argument.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/login_api/make_auth_phone")
                .params("mobile", mobile)
                .params("code", code)
                .params("uid", uid)
                .tag("doRequestPhoneCheck")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doRequestPhoneCheck";
    }

    public static String doRequestGetOnlineHost(String uid, String token, StringCallback callback) {
        // Calls the same live_pk_api/liveList path as requestGetPKEmceeList but under a different
        // tag, so each can be cancelled without touching the other.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/live_pk_api/liveList")
                .tag("doRequestGetOnlineHost")
                .params("uid", uid)
                .params("token", token)
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doRequestGetOnlineHost";
    }

    public static String doRequestGetMyGift(String uid, String token, StringCallback callback) {
        // Reads the caller's gift bag from page_data_api/get_bag_list.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/page_data_api/get_bag_list")
                .params("uid", uid)
                .params("token", token)
                .tag("doRequestGetMyGift")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doRequestGetMyGift";
    }

    public static String doSendGift(String uid, String token, String num,
                                    String toUid, String gId, String channel,
                                    String giftApi,
                                    StringCallback callback) {
        // giftApi is appended directly to API_DOMAIN, and the other paths in this class start with
        // "/", so a giftApi of "/a/b" yields API_DOMAIN + "/a/b". num is a string sent as count,
        // and channel names the call or room.
        OkGo.<String>get(AppConfig.API_DOMAIN + giftApi)
                .params("uid", uid)
                .params("token", token)
                .params("to_user_id", toUid)
                .params("gid", gId)
                .params("count", num)
                .params("channel", channel)
                .tag("doSendGift")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doSendGift";
    }

    public static String addDynamicGift(String uid, String token, String num,
                                        String toUid, String gId, String giftApi,
                                        StringCallback callback) {
        // Uses the same caller-supplied path scheme as doSendGift, but the recipient goes out as
        // zid instead of to_user_id and no channel is sent.
        OkGo.<String>get(AppConfig.API_DOMAIN + giftApi)
                .params("uid", uid)
                .params("token", token)
                .params("zid", toUid)
                .params("gid", gId)
                .params("count", num)
                .tag("addDynamicGift")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "addDynamicGift";
    }

    public static String doRequestGetInviteData(String uid, String token, int page, StringCallback callback) {
        // Paged list of the caller's invitations.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/invite_api/get_my_invite_page")
                .params("uid", uid)
                .params("token", token)
                .params("page", page)
                .tag("doRequestGetInviteData")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doRequestGetInviteData";
    }

    public static String doCheckIsFullInviteCode(String uid, String token, StringCallback callback) {
        // Asks whether the caller has already entered an invite code. doRequestSubmitInviteCode is
        // the matching write.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/invite_api/is_full_invite_code")
                .params("uid", uid)
                .params("token", token)
                .tag("doCheckIsFullInviteCode")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doCheckIsFullInviteCode";
    }

    public static String doRequestSubmitInviteCode(String uid, String token,
                                                   String invite_code, int type, StringCallback callback) {
        // Submits invite_code with an int type, forwarded as text.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/invite_api/full_invite_code")
                .params("uid", uid)
                .params("token", token)
                .params("invite_code", invite_code)
                .params("type", type)
                .tag("doRequestSubmitInviteCode")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doRequestSubmitInviteCode";
    }

    public static String doRequestCash(String uid, String token, String name,
                                       String number, StringCallback callback) {
        // Hits the same user_api/cash_income path as doCashIncome, but sends name and number
        // instead of money and type, so the server sees two different request shapes on one path.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/user_api/cash_income")
                .params("uid", uid)
                .params("token", token)
                .params("name", name)
                .params("number", number)
                .tag("doRequestCash")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doRequestCash";
    }

    public static String doGetCashPageInfo(String uid, String token, int page, StringCallback callback) {
        // Paged income page for the calling user.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/page_data_api/get_user_income_page_info")
                .params("uid", uid)
                .params("token", token)
                .params("page", page)
                .tag("doGetCashPageInfo")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doGetCashPageInfo";
    }

    public static String doReportUser(String uid, String token, String to_user_id,
                                      int type, String content, int pullblack, List<File> imgs, StringCallback callback) {
        // Built step by step so the optional image fields can be added in a loop. type and
        // pullblack are ints sent as text.
        PostRequest<String> request = OkGo.<String>post(AppConfig.API_DOMAIN + "/user_api/do_report_user");
        request.params("uid", uid);
        request.params("token", token);
        request.params("to_user_id", to_user_id);
        request.params("type", type);
        request.params("content", content);
        request.params("pullblack", pullblack);
        // Images go out as img0, img1, and so on, from zero. imgs must be a non-null list, and an
        // empty one adds no image fields.
        if (imgs.size() != 0) {
            for (int i = 0; i < imgs.size(); i++) {
                request.params("img" + i, imgs.get(i));
                Log.d("api", "img--->" + i + "####" + imgs.get(i).toString());
            }
        }
        // NO_CACHE keeps a report submission from being answered from storage.
        request.tag("doReportUser");
        request.cacheMode(CacheMode.NO_CACHE);
        request.execute(callback);
        return "doReportUser";
    }

    public static String doGetReportList(StringCallback callback) {
        // Sends no parameters, so the same list of report types is returned to everyone.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/page_data_api/get_report_type")
                .tag("doGetReportList")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doGetReportList";
    }

    public static String doDelPrivatePhoto(String uid, String token, String pid, StringCallback callback) {
        // Deletes a private photo by pid for the caller.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/private_photo_api/del_photo")
                .params("uid", uid)
                .params("token", token)
                .params("pid", pid)
                .tag("doDelPrivatePhoto")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doDelPrivatePhoto";
    }

    public static String doRequestGetCity(StringCallback callback) {
        // Uses a fixed absolute lookup URL with format=json already in its query, outside
        // AppConfig.API_DOMAIN, and sends no user data.
        OkGo.<String>get("http://int.dpool.sina.com.cn/iplookup/iplookup.php?format=json")
                .tag("doRequestGetCity")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doRequestGetCity";
    }

    public static String doJoinIn(String uid, String token, String type, String contact, StringCallback callback) {
        // Sends type and contact with the caller's identity to page_data_api/join_in.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/page_data_api/join_in")
                .params("uid", uid)
                .params("token", token)
                .params("type", type)
                .params("contact", contact)
                .tag("doJoinIn")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doJoinIn";
    }

    public static String doRequestGetUserContributionRank(String uid, String token, String to_user_id, StringCallback callback) {
        // Contribution rank for to_user_id, as seen by the caller.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/rank_api/user_contribution_rank")
                .params("uid", uid)
                .params("token", token)
                .params("to_user_id", to_user_id)
                .tag("doRequestGetUserContributionRank")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doRequestGetUserContributionRank";
    }

    public static String doGetBlackList(String uid, String token, int page, StringCallback callback) {
        // Paged list of users the caller has blocked.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/page_data_api/black_list")
                .params("uid", uid)
                .params("token", token)
                .params("page", page)
                .tag("doGetBlackList")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doGetBlackList";
    }

    public static String doRequestPerfectInfo(String uid, String token, String userNickName,
                                              String avatar, int sex, StringCallback callback) {
        // avatar is sent as a plain string field, not a file upload, so the image must already be
        // stored somewhere and referred to by that string. sex is an int.
        OkGo.<String>post(AppConfig.API_DOMAIN + "/login_api/perfect_reg_info")
                .params("uid", uid)
                .params("token", token)
                .params("user_nickname", userNickName)
                .params("sex", sex)
                .params("avatar", avatar)
                .tag("doRequestPerfectInfo")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doRequestPerfectInfo";
    }

    public static String doGetOnlineUser(String uid, String token, StringCallback callback) {
        // Online-user snapshot for the caller.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/page_data_api/get_online_user")
                .params("uid", uid)
                .params("token", token)
                .tag("doGetOnlineUser")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doGetOnlineUser";
    }

    public static String doCheckIsNeedCharging(String uid, String toUid, StringCallback callback) {
        // Asks whether a call from uid to toUid is charged. No token is sent, only the two ids.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/video_call_new_api/is_need_charging_8_13")
                .params("uid", uid)
                .params("to_user_id", toUid)
                .tag("doCheckIsNeedCharging")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doCheckIsNeedCharging";
    }

    public static String doRequestCharge(String uid, String token, String rid, String pid, StringCallback callback) {
        // rid comes before pid in the arguments, though pid is added first. Both are forwarded as
        // strings to pay_api/pay.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/pay_api/pay")
                .params("uid", uid)
                .params("token", token)
                .params("pid", pid)
                .params("rid", rid)
                .tag("doRequestCharge")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doRequestCharge";
    }

    public static String doChangeVideoChargeCoin(String uid, String token, String coin, StringCallback callback) {
        // Updates the caller's per-call coin amount. coin is a string forwarded unchanged.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/user_api/change_video_line_money")
                .params("uid", uid)
                .params("token", token)
                .params("coin", coin)
                .tag("doChangeVideoChargeCoin")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doChangeVideoChargeCoin";
    }

    public static String doRequestSetDoNotDisturb(int type, String uid, String token, StringCallback callback) {
        // type is an int switch sent as text. The method does not limit its range.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/user_api/request_set_do_not_disturb")
                .params("uid", uid)
                .params("token", token)
                .params("type", type)
                .tag("doRequestSetDoNotDisturb")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doRequestSetDoNotDisturb";
    }

    /**
     * Same shape as doRequestSetDoNotDisturb, aimed at the chat-pay setting.
     */
    public static String doRequestSetChatPay(int type, String uid, String token, StringCallback callback) {
        OkGo.<String>get(AppConfig.API_DOMAIN + "/user_api/request_set_chat_pay")
                .params("uid", uid)
                .params("token", token)
                .params("type", type)
                .tag("doRequestSetChatPay")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doRequestSetChatPay";
    }

    public static String doRefreshCity(String uid, String province, String city,
                                       String longitude, String latitude, StringCallback callback) {
        // Sends uid with province, city and coordinates, but no token.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/user_api/refresh_city")
                .params("uid", uid)
                .params("city", city)
                .params("province", province)
                .params("longitude", longitude)
                .params("latitude", latitude)
                .tag("doRefreshCity")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doRefreshCity";
    }

    public static String doPlatAuthLogin(String plat_id, String invite_code,
                                         String agent, String uuid, String loginType, JsonCallback callback) {
        // Takes a JsonCallback instead of a StringCallback and passes it to execute the same way.
        // from is fixed at 0 as in userLogin, and login_type tells the server which platform
        // plat_id belongs to.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/login_api/auth_login")
                .params("plat_id", plat_id)
                .params("invite_code", invite_code)
                .params("agent", agent)
                .params("from", 0)
                .params("uuid", uuid)
                .params("login_type", loginType)
                .tag("doPlatAuthLogin")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doPlatAuthLogin";
    }

    public static String doRequestGetSystemMessageList(String uid, String token, StringCallback callback) {
        // Reads the caller's system messages.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/system_message_api/get_system_message")
                .params("uid", uid)
                .params("token", token)
                .tag("doRequestGetSystemMessageList")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doRequestGetSystemMessageList";
    }

    public static String doRequestChatPay(String uid, String token, String to_user_id, StringCallback callback) {
        // Requests payment for a private chat with to_user_id.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/deal_api/request_private_chat_pay")
                .params("uid", uid)
                .params("token", token)
                .params("to_user_id", to_user_id)
                .tag("doRequestChatPay")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doRequestChatPay";
    }

    public static String doCheckVideoCoinRange(String money, StringCallback callback) {
        // Sends only money, with no identity, so the range check is the same for every user.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/short_video_api/video_coin_check")
                .params("money", money)
                .tag("doCheckVideoCoinRange")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doCheckVideoCoinRange";
    }

    public static String doRequestGetVideoChatPageData(StringCallback callback) {
        // No parameters: reads the shared video-chat page data.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/page_data_api/request_get_video_chat_page_data")
                .tag("doRequestGetVideoChatPageData")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doRequestGetVideoChatPageData";
    }

    public static String getOnlineUserList(String uid, String token, int page, StringCallback callback) {
        // Paged online users for the caller. The tag is set before the params, which makes no
        // difference to the request.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/page_data_api/request_get_index_online")
                .tag("getOnlineUserList")
                .params("uid", uid)
                .params("token", token)
                .params("page", page)
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "getOnlineUserList";
    }

    public static String getNearbyUserList(String uid, String token, int page, String latitude,
                                           String longitude, StringCallback callback) {
        // The arguments put latitude before longitude, the reverse of getLiveNearbyLists, so call
        // sites must follow each method's own order.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/page_data_api/nearby")
                .tag("getNearbyUserList")
                .params("uid", uid)
                .params("token", token)
                .params("page", page)
                .params("longitude", longitude)
                .params("latitude", latitude)
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "getNearbyUserList";
    }

    public static String doRequestOneKeyCall(String uid, String token, StringCallback callback) {
        // Sends only uid and token. The server picks whom to call.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/video_call_api/one_key_video_call_1901017")
                .tag("doRequestOneKeyCall")
                .params("uid", uid)
                .params("token", token)
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doRequestOneKeyCall";
    }

    public static String doRequestGetStarEmceeList(String levelId, int page, StringCallback callback) {
        // Paged anchor list filtered by level_id, with no identity sent.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/page_data_api/request_get_star_emcee_list")
                .tag("doRequestGetStarEmceeList")
                .params("level_id", levelId)
                .params("page", page)
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doRequestGetStarEmceeList";
    }

    public static String doRequestGetAttentionList(String uid, int page, StringCallback callback) {
        // Paged followed-anchor list for uid. No token is sent.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/page_data_api/request_get_follow_emcee_list")
                .tag("doRequestGetAttentionList")
                .params("uid", uid)
                .params("page", page)
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doRequestGetAttentionList";
    }

    public static String doRequestGetEvaluate(String toUserId, StringCallback callback) {
        // The user whose evaluations are wanted is sent under the field name uid. The overload
        // taking a page shares the tag "doRequestGetEvaluate", so cancelling it stops either
        // pending call.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/page_data_api/request_get_evaluate_list")
                .params("uid", toUserId)
                .tag("doRequestGetEvaluate")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doRequestGetEvaluate";
    }

    public static String doRequestEvaluateEmcee(String uid, String token,
                                                String to_user_id, String channelId,
                                                String labelStr, StringCallback callback) {
        // Submits an evaluation of to_user_id for one call channel. labelStr is sent as label_str
        // exactly as the caller joined it.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/user_api/request_submit_evaluate")
                .tag("doRequestEvaluateEmcee")
                .params("uid", uid)
                .params("token", token)
                .params("to_user_id", to_user_id)
                .params("label_str", labelStr)
                .params("channel_id", channelId)
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doRequestEvaluateEmcee";
    }

    public static String doRequestSearch(String uid, String key_word, StringCallback callback) {
        // Sends the search text as key_word, with an underscore, while doRequestSearchPlaces sends
        // keyword. Each path expects its own field name.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/page_data_api/request_search")
                .tag("doRequestSearch")
                .params("uid", uid)
                .params("key_word", key_word)
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doRequestSearch";
    }

    public static String doRequestGetEvaluate(String to_user_id, int page, StringCallback callback) {
        // This overload goes to personal_api instead of page_data_api and sends the target as
        // to_user_id with a page number.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/personal_api/get_evaluate_list")
                .tag("doRequestGetEvaluate")
                .params("to_user_id", to_user_id)
                .params("page", page)
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doRequestGetEvaluate";
    }

    public static String doRequestSubmitAuthInfo(HttpParams params, StringCallback callback) {
        // The caller builds the whole HttpParams. Because this is a GET, every value it holds ends
        // up in the URL query.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/user_api/request_submit_auth_info")
                .tag("doRequestSubmitAuthInfo")
                .params(params)
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doRequestSubmitAuthInfo";
    }

    public static String doGetOtherUserShortVideoList(String uid, String token, String to_user_id, int page, StringCallback callback) {
        // Paged short videos of to_user_id, viewed by the caller.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/short_video_api/get_other_user_video_list")
                .tag("doGetOtherUserShortVideoList")
                .params("uid", uid)
                .params("token", token)
                .params("to_user_id", to_user_id)
                .params("page", page)
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doGetOtherUserShortVideoList";
    }

    public static String doRequestGetUserPageInfo(String uid, String token,
                                                  int page, String toUserId, StringCallback callback) {
        // Combines the target's page info with a page number for its paged content.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/user_api/get_user_page_user_info")
                .tag("doRequestGetUserPageInfo")
                .params("uid", uid)
                .params("token", token)
                .params("page", page)
                .params("to_user_id", toUserId)
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doRequestGetUserPageInfo";
    }

    public static String doRequestGetOSSInfo(String uid, String token, StringCallback callback) {
        // Fetches an upload token with uid and token. The response carries what an upload outside
        // this class needs.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/app_api/get_qiniu_upload_token")
                .tag("doRequestGetOSSInfo")
                .params("uid", uid)
                .params("token", token)
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doRequestGetOSSInfo";
    }

    public static String doRequestGetRewardCoinRule(StringCallback callback) {
        // Sends no parameters: the reward rule is the same for everyone.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/page_data_api/get_coin_reward_rule")
                .tag("doRequestGetRewardCoinRule")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doRequestGetRewardCoinRule";
    }

    public static String doRequestGetPayPalOrderStatus(String orderId, String rId,
                                                       String uid, String token, StringCallback callback) {
        // Checks an order by order_id and r_id. The caller polls this after an external payment,
        // and this method makes one check per call.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/pay_api/check_pay_pal_order_status")
                .params("order_id", orderId)
                .params("r_id", rId)
                .params("uid", uid)
                .params("token", token)
                .tag("doRequestGetPayPalOrderStatus")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doRequestGetPayPalOrderStatus";
    }

    public static String doRewardCoin(String uid, String token, String rId, StringCallback callback) {
        // Sends r_id with the caller's identity to deal_api/coin_reward.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/deal_api/coin_reward")
                .params("r_id", rId)
                .params("uid", uid)
                .params("token", token)
                .tag("doRewardCoin")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doRewardCoin";
    }

    public static String doRequestGetVideoCallList(String uid, String token, StringCallback callback) {
        // Reads the caller's video call list.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/video_call_api/get_video_call_list")
                .params("uid", uid)
                .params("token", token)
                .tag("doRequestGetVideoCallList")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doRequestGetVideoCallList";
    }

    public static String doGetVideoCallInfo(String uid, String token, String id, StringCallback callback) {
        // Reads one call record by id.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/video_call_api/get_video_call_info")
                .params("uid", uid)
                .params("token", token)
                .params("id", id)
                .tag("doGetVideoCallInfo")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doGetVideoCallInfo";
    }

    public static String doRequestGetVideoCallTimeInfo(String uid, String channelId, StringCallback callback) {
        // Call time info by uid and channel_id, with no token.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/video_call_api/get_video_call_time_info")
                .params("uid", uid)
                .params("channel_id", channelId)
                .tag("doRequestGetVideoCallTimeInfo")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doRequestGetVideoCallTimeInfo";
    }

    public static String doRequestGetDynamicList(String uid, String token, int page,
                                                 String province, String city, String gender,
                                                 String follow, String topic_id,
                                                 StringCallback callback, String to_user_id) {
        // callback is not the last argument here: to_user_id follows it. topic_id narrows the list
        // to one topic, and all filters are forwarded as strings.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/bzone_api/get_list_bzone")
                .tag("doRequestGetDynamicList")
                .params("uid", uid)
                .params("token", token)
                .params("page", page)
                .params("province", province)
                .params("city", city)
                .params("gender", gender)
                .params("follow", follow)
                .params("topic_id", topic_id)
                .params("to_user_id", to_user_id)
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doRequestGetDynamicList";
    }

    public static String doRequestGetBzoneHotList(String uid, String token, StringCallback callback) {
        // notId is passed as null explicitly, so no excluded id is supplied.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/bzone_api/bzoneHotList")
                .tag("doRequestGetBzoneHotList")
                .params("uid", uid)
                .params("token", token)
                .params("notId", null)
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doRequestGetBzoneHotList";
    }

    public static String doRequestGetBzoneAdBzone(String uid, String token, StringCallback callback) {
        // Same field set as doRequestGetBzoneHotList, including the null notId, aimed at
        // bzone_api/ad_bzone.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/bzone_api/ad_bzone")
                .tag("doRequestGetBzoneAdBzone")
                .params("uid", uid)
                .params("token", token)
                .params("notId", null)
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doRequestGetBzoneAdBzone";
    }

    public static String doRequestGetCityDynamicList(String uid, String token, int page,
                                                     String province, String city, String gender,
                                                     String follow, StringCallback callback, String to_user_id) {
        // Uses the same get_list_bzone path as doRequestGetDynamicList but sends no topic_id and
        // has its own tag, so the two lists cancel independently.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/bzone_api/get_list_bzone")
                .tag("doRequestGetCityDynamicList")
                .params("uid", uid)
                .params("token", token)
                .params("page", page)
                .params("province", province)
                .params("city", city)
                .params("gender", gender)
                .params("follow", follow)
                .params("to_user_id", to_user_id)
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doRequestGetCityDynamicList";
    }

    public static String doRequestGetLoveDynamicList(String uid, String token, int page,
                                                     String province, String city, String gender,
                                                     String follow, StringCallback callback) {
        // Goes to bzone_api/get_list_samCity with page and the province, city and gender filters.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/bzone_api/get_list_samCity")
                .tag("doRequestGetLoveDynamicList")
                .params("uid", uid)
                .params("token", token)
                .params("page", page)
                .params("province", province)
                .params("city", city)
                .params("gender", gender)
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doRequestGetLoveDynamicList";
    }

    public static String doRequestDynamicLike(String uid, String token, String zone_id, StringCallback callback) {
        // Likes one post chosen by zone_id.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/bzone_api/request_like")
                .tag("doRequestDynamicLike")
                .params("uid", uid)
                .params("token", token)
                .params("zone_id", zone_id)
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doRequestDynamicLike";
    }

    public static String doRequestGetDynamicCommonList(String zoneId, String uid,
                                                       String token, int page, StringCallback callback) {
        // type is fixed at 2 for this reply list. Callers choose only the post and the page.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/bzone_api/get_reply_list")
                .tag("doRequestGetDynamicCommonList")
                .params("uid", uid)
                .params("token", token)
                .params("page", page)
                .params("zone_id", zoneId)
                .params("type", 2)
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doRequestGetDynamicCommonList";
    }

    public static String doRequestGetLikeList(String zoneId, String uid, String token, int page, StringCallback callback) {
        // Paged list of likes on one post.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/bzone_api/get_like_list")
                .tag("doRequestGetLikeList")
                .params("uid", uid)
                .params("token", token)
                .params("page", page)
                .params("zone_id", zoneId)
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doRequestGetLikeList";
    }

    public static String doRequestPublishCommon(String uid, String token,
                                                String body, String zoneId,
                                                String parentId, StringCallback callback) {
        // The body is percent-encoded as UTF-8 before the request adds it, on top of the request's
        // own URL encoding. The whole chain sits inside the try, so if encoding threw, no request
        // would be sent and the name would still be returned; UTF-8 is a charset every Java
        // platform must support.
        try {
            OkGo.<String>get(AppConfig.API_DOMAIN + "/bzone_api/add_dynamic_reply")
                    .tag("doRequestPublishCommon")
                    .params("uid", uid)
                    .params("token", token)
                    .params("body", URLEncoder.encode(body, "UTF-8"))
                    .params("zone_id", zoneId)
                    .params("parent_id", parentId)
                    .cacheMode(CacheMode.DEFAULT)
                    .execute(callback);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "doRequestPublishCommon";
    }

    public static String doRequestPushDynamic(String uid, String token, String msgContent,
                                              String province, String city, int isAudio, long audioTime,
                                              List<String> images,
                                              File video, String audioUrl, long videoTime,
                                              int type, File image,
                                              String topic_id, String atuser, StringCallback callback) {
        // Fields are gathered in an HttpParams first because which fields appear depends on
        // isAudio and type.
        HttpParams params = new HttpParams();
        params.put("uid", uid);
        params.put("token", token);
        // Only msg_content is inside the try. If encoding failed, that field alone would be left
        // out and the rest would still be sent.
        try {
            params.put("msg_content", URLEncoder.encode(msgContent, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        params.put("province", province);
        params.put("city", city);
        params.put("topic_id", topic_id);
        params.put("is_audio", isAudio);
        params.put("type", type);
        params.put("atuser", atuser);
        // flag is fixed at "movies" for every post sent through this method.
        params.put("flag", "movies");
        // Audio fields are sent only when isAudio is exactly 1; any other value, such as 0 or 2,
        // leaves out audio_url and audio_time, while is_audio itself is always sent.
        if (isAudio == 1) {
            params.put("audio_url", audioUrl);
            params.put("audio_time", audioTime);
        }
        // type 0 means a picture post. Entries are numbered from 1, unlike the img0 scheme
        // elsewhere, so two entries become file1 and file2. They are strings from a List<String>,
        // so they are sent as text fields, not file uploads.
        if (type == 0) {
            for (int i = 0; i < images.size(); i++) {
                params.put("file" + (i + 1), images.get(i));
            }
        } else {
            // Any type other than 0 treats the post as a video. video must be non-null for
            // exists() to run. If the file is missing, no cover, video or time field is sent, but
            // the post request still goes out.
            if (video.exists()) {
                params.put("cover_url", image);
                params.put("video_url", video);
                params.put("video_time", videoTime);
            }
        }
        // Cover and video are Files, so when they are present OkGo sends this POST as multipart.
        OkGo.<String>post(AppConfig.API_DOMAIN + "/bzone_api/add_dynamic_new")
                .tag("doRequestPushDynamic")
                .params(params)
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doRequestPushDynamic";
    }

    public static String doRequestDelDynamic(String uid, String token, String zone_id, StringCallback callback) {
        // Deletes one post by zone_id for the caller.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/bzone_api/del_dynamic")
                .tag("doRequestDelDynamic")
                .params("uid", uid)
                .params("token", token)
                .params("zone_id", zone_id)
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doRequestDelDynamic";
    }

    /**
     * 推荐列表
     *
     * @param uid
     * @param token
     * @param callback
     * @return
     */
    public static String getRecommedListData(String uid, String token, StringCallback callback) {
        // Reads the recommendation list with uid and token.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/recommended_api/recommend_list")
                .params("uid", uid)
                .params("token", token)
                .tag("getRecommedListData")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        Log.d("api", "获取推荐列表####getRecommedListData");
        return "getRecommedListData";
    }

    /**
     * 轮播详情的精彩推荐列表
     *
     * @param beUid
     * @param uid
     * @param token
     * @param callback
     * @return
     */
    public static String getCommendRecommedListData(String beUid, String uid, String token, StringCallback callback) {
        // beUid is sent under the field name liveuid, next to the caller's uid and token.
        OkGo.<String>post(AppConfig.API_DOMAIN + "/recommended_api/follows")
                .params("uid", uid)
                .params("liveuid", beUid)
                .params("token", token)
                .tag("getCommendRecommedListData")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "getCommendRecommedListData";
    }


    /**
     * 请求订阅列表
     *
     * @param uid
     * @param token
     * @param action
     * @param callback
     * @return
     */
    public static String doRequestGetSubscribeList(String uid, String token,
                                                   int action, int page, StringCallback callback) {
        // action is an int switch sent with page. The method does not restrict it.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/page_data_api/get_my_subscribe_user_list")
                .params("uid", uid)
                .params("token", token)
                .params("page", page)
                .params("action", action)
                .tag("doRequestGetSubscribeList")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doRequestGetSubscribeList";
    }

    public static String doRequestBackVideoCall(String uid, String token, String id, StringCallback callback) {
        // Returns a missed call record by id for the caller.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/video_call_api/back_video_call")
                .params("uid", uid)
                .params("token", token)
                .params("id", id)
                .tag("doRequestBackVideoCall")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doRequestBackVideoCall";
    }

    public static String doGetAuthStatus(String toUserId, StringCallback callback) {
        // Sends only to_user_id, with no caller identity.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/user_api/get_user_auth_status")
                .params("to_user_id", toUserId)
                .tag("doGetAuthStatus")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doGetAuthStatus";
    }

    public static String doSubscribe(String uid, String token, String to_user_id, StringCallback callback) {
        // Subscribes the caller to to_user_id through the video_call_api module.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/video_call_api/subscribe_user")
                .params("uid", uid)
                .params("token", token)
                .params("to_user_id", to_user_id)
                .tag("doSubscribe")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doSubscribe";
    }

    public static String doRequestGetIsAuth(String uid, String token, StringCallback callback) {
        // Asks whether the caller is verified, using uid and token only.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/user_api/is_auth")
                .params("uid", uid)
                .params("token", token)
                .tag("doRequestGetIsAuth")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doRequestGetIsAuth";
    }

    public static String doRequestGetMyDynamicList(String uid, String token,
                                                   String toUserId, int page, StringCallback callback) {
        // type is fixed at 2 and action at "ou". Only the viewed user and page vary between calls.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/bzone_api/get_list_3x")
                .tag("doRequestGetMyDynamicList")
                .params("uid", uid)
                .params("token", token)
                .params("page", page)
                .params("to_user_id", toUserId)
                .params("type", 2)
                .params("action", "ou")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doRequestGetMyDynamicList";
    }

    public static String doRequestGetMyDynamicList(String uid, String token,
                                                   int page, StringCallback callback) {
        // Overload for the caller's own posts: to_user_id is set to uid, so it equals calling the
        // other overload with toUserId equal to uid. Both share one tag.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/bzone_api/get_list_3x")
                .tag("doRequestGetMyDynamicList")
                .params("uid", uid)
                .params("token", token)
                .params("page", page)
                .params("to_user_id", uid)
                .params("type", 2)
                .params("action", "ou")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doRequestGetMyDynamicList";
    }

    public static String getVipData(String uid, String token, StringCallback callback) {
        // Reads the VIP page info for the caller.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/vip_api/get_vip_page_info")
                .tag("getVipData")
                .params("uid", uid)
                .params("token", token)
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "getVipData";
    }

    public static String selectToPay(String uid, String token, String rId, String pid, StringCallback callback) {
        // Like doRequestCharge, rId comes before pid in the arguments, but this goes to
        // pay_api/pay_vip.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/pay_api/pay_vip")
                .params("uid", uid)
                .params("token", token)
                .params("pid", pid)
                .params("rid", rId)
                .tag("selectToPay")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "selectToPay";
    }


    public static String doRequestCheckImg(String uid, String token, File image, StringCallback callback) {
        // A single image File makes this POST multipart. The server's verdict arrives only through
        // the callback.
        OkGo.<String>post(AppConfig.API_DOMAIN + "/tools_api/check_img_compliance")
                .params("uid", uid)
                .params("token", token)
                .params("image", image)
                .tag("doRequestCheckImg")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doRequestCheckImg";
    }

    public static String doCreateGuild(String uid, String token, String name, String introduce, String img, StringCallback callback) {
        // logo_img is a string field, not an uploaded file, so the logo must already be stored and
        // referred to by that string.
        OkGo.<String>post(AppConfig.API_DOMAIN + "/guild_api/create_guild")
                .params("uid", uid)
                .params("token", token)
                .params("name", name)
                .params("introduce", introduce)
                .params("logo_img", img)
                .tag("doCreateGuild")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doCreateGuild";
    }

    public static String doRequestGetGuildList(String uid, String token, int page, StringCallback callback) {
        // Paged guild list for the caller.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/guild_api/guild_list")
                .params("uid", uid)
                .params("token", token)
                .params("page", page)
                .tag("doRequestGetGuildList")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doRequestGetGuildList";
    }

    public static String doJoinGuild(String uid, String token, int guild_id, StringCallback callback) {
        // guild_id is an int here but a String in doRequestGetGuildUser. Both are sent as text.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/guild_api/join_guild")
                .params("uid", uid)
                .params("token", token)
                .params("guild_id", guild_id)
                .tag("doJoinGuild")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doJoinGuild";
    }

    public static String doRequestGetGuildUser(String uid, String token, String guild_id, int page, StringCallback callback) {
        // Paged members of one guild, chosen by guild_id.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/guild_api/guild_user_list")
                .params("uid", uid)
                .params("token", token)
                .params("guild_id", guild_id)
                .params("page", page)
                .tag("doRequestGetGuildUser")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doRequestGetGuildUser";
    }

    public static String doRequestGetGuildUser(String uid, String token, StringCallback callback) {
        // This overload has no guild id and goes to guild_info, yet it shares the tag
        // "doRequestGetGuildUser" with the member-list overload, so cancelling that tag stops
        // both. doRequestGetGuildInfo calls the same path under its own tag.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/guild_api/guild_info")
                .params("uid", uid)
                .params("token", token)
                .tag("doRequestGetGuildUser")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doRequestGetGuildUser";
    }

    public static String doRequestGetGuildApplyUser(String uid, String token, String guild_id, int page, StringCallback callback) {
        // Paged applicants of one guild.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/guild_api/guild_apply_user_list")
                .params("uid", uid)
                .params("token", token)
                .params("guild_id", guild_id)
                .params("page", page)
                .tag("doRequestGetGuildApplyUser")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doRequestGetGuildApplyUser";
    }

    /**
     * Decides on an application by id. action is a string passed unchanged.
     */
    public static String doRequestAudition(String uid, String token, String id, String action, StringCallback callback) {
        OkGo.<String>get(AppConfig.API_DOMAIN + "/guild_api/audition")
                .params("uid", uid)
                .params("token", token)
                .params("id", id)
                .params("action", action)
                .tag("doRequestAudition")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doRequestAudition";
    }

    public static String doRequestGetRatioInfo(String uid, String token, int toUserId, StringCallback callback) {
        // toUserId is an int here and is sent as to_user_id.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/guild_api/get_user_ratio")
                .params("uid", uid)
                .params("token", token)
                .params("to_user_id", toUserId)
                .tag("doRequestGetRatioInfo")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doRequestGetRatioInfo";
    }

    public static String doChangeUserRatio(String uid, String token, int toUserId, String host_one_video_proportion,
                                           String host_bay_gift_proportion,
                                           String host_bay_phone_proportion,
                                           String host_bay_video_proportion,
                                           String host_direct_messages,
                                           StringCallback callback) {
        // Sends five share values as strings exactly as entered. The method does no range or sum
        // check.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/guild_api/save_user_ratio")
                .params("uid", uid)
                .params("token", token)
                .params("to_user_id", toUserId)
                .params("host_one_video_proportion", host_one_video_proportion)
                .params("host_bay_gift_proportion", host_bay_gift_proportion)
                .params("host_bay_phone_proportion", host_bay_phone_proportion)
                .params("host_bay_video_proportion", host_bay_video_proportion)
                .params("host_direct_messages", host_direct_messages)
                .tag("doChangeUserRatio")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doChangeUserRatio";
    }

    public static String doSelectIncomeLog(String uid, String token, long start_time, long end_time, String to_user_id, int page, StringCallback callback) {
        // start_time and end_time are longs sent as text. Their unit is whatever the caller and
        // server agree on.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/guild_api/select_income_log")
                .params("uid", uid)
                .params("token", token)
                .params("to_user_id", to_user_id)
                .params("start_time", start_time)
                .params("end_time", end_time)
                .params("page", page)
                .tag("doSelectIncomeLog")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doSelectIncomeLog";
    }

    public static String getMsgPageInfo(String uid, String token, StringCallback callback) {
        // Unread-message counts for the caller.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/system_message_api/unread_messages")
                .params("uid", uid)
                .params("token", token)
                .tag("getMsgPageInfo")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "getMsgPageInfo";
    }

    public static String requestGetPKEmceeList(String uid, String token, StringCallback callback) {
        // PK anchor list, on the same path as doRequestGetOnlineHost.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/live_pk_api/liveList")
                .params("uid", uid)
                .params("token", token)
                .tag("requestGetPKEmceeList")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "requestGetPKEmceeList";
    }

    public static String requestGetPKTimeList(String uid, String token, StringCallback callback) {
        // Fetches the PK duration options with uid and token.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/live_pk_api/getPKTime")
                .params("uid", uid)
                .params("token", token)
                .tag("requestGetPKTimeList")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "requestGetPKTimeList";
    }

    public static String acceptPKRequest(String uid, String token, int pk_id, String from_uid, StringCallback callback) {
        // Accepts PK pk_id, with from_uid naming the challenger.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/live_pk_api/acceptPK")
                .params("uid", uid)
                .params("token", token)
                .params("pk_id", pk_id)
                .params("from_uid", from_uid)
                .tag("acceptPKRequest")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "acceptPKRequest";
    }

    public static String uploadFile(File file, StringCallback callback) {
        // Sets no tag, so the returned "uploadFile" does not match any request tag and
        // cancel-by-tag will not reach this upload. No uid or token is sent, only the file.
        PostRequest<String> request = OkGo.<String>post(AppConfig.API_DOMAIN + "/bzone_api/uploadFile");
        request.params("file", file);
        request.cacheMode(CacheMode.NO_CACHE);
        request.execute(callback);
        return "uploadFile";
    }

    public static String rejectPKRequest(String uid, String token, int pk_id, StringCallback callback) {
        // Refuses PK pk_id. No challenger id is needed here, unlike acceptPKRequest.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/live_pk_api/refusedPK")
                .params("uid", uid)
                .params("token", token)
                .params("pk_id", pk_id)
                .tag("rejectPKRequest")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "rejectPKRequest";
    }

    public static String endPKRequest(String uid, String token, int pk_id, StringCallback callback) {
        // Ends PK pk_id.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/live_pk_api/endPK")
                .params("uid", uid)
                .params("token", token)
                .params("pk_id", pk_id)
                .tag("endPKRequest")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "endPKRequest";
    }

    public static String addReplyLike(String uid, String token, String replyId, StringCallback callback) {
        // Likes one reply by reply_id.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/bzone_api/add_reply_like")
                .params("uid", uid)
                .params("token", token)
                .params("reply_id", replyId)
                .tag("addReplyLike")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "addReplyLike";
    }

    public static String doRequestChatAbility(StringCallback callback) {
        // No parameters: the same chat-ability list for everyone.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/user_api/request_chat_ability")
                .tag("doRequestChatAbility")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doRequestChatAbility";
    }

    public static String doRequestNature(StringCallback callback) {
        // No parameters: the shared nature options list.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/user_api/request_get_nature")
                .tag("doRequestNature")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doRequestNature";
    }

    public static String doRequestPlaces(StringCallback callback) {
        // No parameters: the shared places options list.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/user_api/request_get_places")
                .tag("doRequestPlaces")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doRequestPlaces";
    }


    public static String doRequestSearchPlaces(int page, String key_word, StringCallback callback) {
        // Sends the search text as keyword to page_data_api/search_chat_data with page, and no
        // identity.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/page_data_api/search_chat_data")
                .tag("doRequestSearchPlaces")
                .params("page", page)
                .params("keyword", key_word)
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doRequestSearchPlaces";
    }

    public static String doRequestGetCash(String uid, String token, String type, StringCallback callback) {
        // Reads cash info for the account type chosen by type.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/user_api/request_get_cash")
                .tag("doRequestGetCash")
                .params("uid", uid)
                .params("token", token)
                .params("type", type)
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doRequestGetCash";
    }

    /**
     * @param uid
     * @param type     账户类型
     * @param name     收款人
     * @param account  账户地址
     * @param bankName 开户行（包含支行）
     */
    public static String addAlipayAccount(String uid, String token, String type, String name, String account, String bankName, StringCallback callback) {
        // Sends account type, holder name, account and bank name with the caller's identity.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/user_api/add_alipay_account")
                .tag("addAlipayAccount")
                .params("uid", uid)
                .params("token", token)
                .params("type", type)
                .params("name", name)
                .params("account", account)
                .params("type", type)
                .params("bank_name", bankName)
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "addAlipayAccount";
    }


    public static String doRequestGetBank(String uid, String token, StringCallback callback) {
        // Reads the caller's stored bank data.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/user_api/request_get_bank")
                .tag("doRequestGetBank")
                .params("uid", uid)
                .params("token", token)
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doRequestGetBank";
    }

    public static String doCashIncome(String uid, String token,
                                      String money, String type, StringCallback callback) {
        // Shares user_api/cash_income with doRequestCash but sends money and type.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/user_api/cash_income")
                .tag("doCashIncome")
                .params("uid", uid)
                .params("token", token)
                .params("money", money)
                .params("type", type)
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doCashIncome";
    }

    public static String doUpdateUserAnchor(String uid, String token,
                                            File file_1,
                                            File file_2, StringCallback callback) {
        // Both ID-card images are optional and attached independently. With neither present, the
        // POST carries only uid and token as a plain form, and NO_CACHE keeps it from being
        // answered from storage.
        PostRequest<String> request = OkGo.<String>post(AppConfig.API_DOMAIN + "/user_api/update_user_anchor");
        request.params("uid", uid);
        request.params("token", token);
        if (file_1 != null) {
            request.params("auth_id_card_img_url1", file_1);
        }
        if (file_2 != null) {
            request.params("auth_id_card_img_url2", file_2);
        }
        request.tag("doUpdateUserAnchor");
        request.cacheMode(CacheMode.NO_CACHE);
        request.execute(callback);
        return "doUpdateUserAnchor";
    }


    /**
     * 浅圳数据统计
     *
     * @param uid
     * @param token
     * @param callback
     * @return
     */
    public static String doCloumnDetail(String uid, String token, StringCallback callback) {
        // Statistics summary for the caller.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/detail_api/cloumn_detail")
                .tag("doCloumnDetail")
                .params("uid", uid)
                .params("token", token)
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doCloumnDetail";
    }

    /**
     * 浅圳明细详情
     *
     * @param uid
     * @param token
     * @param id
     * @param page
     * @param callback
     * @return
     */
    public static String doConsumeDetail(String uid, String token, String id, int page, StringCallback callback) {
        // Paged detail list for one category id.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/detail_api/consume_detail")
                .tag("doConsumeDetail")
                .params("uid", uid)
                .params("token", token)
                .params("id", id)
                .params("page", page)
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doConsumeDetail";
    }


    /**
     * 获取自己的邀请码接口
     *
     * @param uid
     * @param token
     * @param callback
     * @return
     */
    public static String doGetInviteCode(String uid, String token, StringCallback callback) {
        // The path starts with Invite_api, capitalised, unlike the invite_api paths above. Paths
        // may be case-sensitive on the server, so keep the casing as written.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/Invite_api/get_invite_code")
                .tag("doGetInviteCode")
                .params("uid", uid)
                .params("token", token)
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doGetInviteCode";
    }

    /**
     * 获取公会信息
     *
     * @param uid
     * @param token
     * @param callback
     * @return
     */
    public static String doRequestGetGuildInfo(String uid, String token, StringCallback callback) {
        // Same guild_info path as the no-guild overload of doRequestGetGuildUser, under its own
        // tag.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/guild_api/guild_info")
                .params("uid", uid)
                .params("token", token)
                .tag("doRequestGetGuildInfo")
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doRequestGetGuildInfo";
    }

    /**
     * 获取收益榜
     *
     * @param uid
     * @param token
     * @param type
     * @param callback
     * @return
     */
    public static String doGetCoinRank(String uid, String token, String type, StringCallback callback) {
        // type chooses the board and is forwarded as a string.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/Invite_api/get_coin_rank")
                .tag("doGetCoinRank")
                .params("uid", uid)
                .params("token", token)
                .params("type", type)
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doGetCoinRank";
    }

    /**
     * 获取邀请好友列表
     *
     * @param uid
     * @param token
     * @param page
     * @param callback
     * @return
     */
    public static String doGetInviteList(String uid, String token, int page, StringCallback callback) {
        // Paged list of friends the caller invited.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/Invite_api/get_invite_list")
                .tag("doGetInviteList")
                .params("uid", uid)
                .params("token", token)
                .params("page", page)
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doGetInviteList";
    }

    /**
     * 获取邀请赚钱的金额
     *
     * @param uid
     * @param token
     * @param callback
     * @return
     */
    public static String doGetInviteIncome(String uid, String token, StringCallback callback) {
        // Reads the caller's invite earnings.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/Invite_api/get_invite_income")
                .tag("doGetInviteIncome")
                .params("uid", uid)
                .params("token", token)
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doGetInviteIncome";
    }

    /**
     * 获取热门动态列表
     *
     * @param uid
     * @param token
     * @param topic_id
     * @param callback
     * @return
     */
    public static String doGetHotBzoneList(String uid, String token, String topic_id, StringCallback callback) {
        // Hot posts, narrowed by topic_id.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/bzone_api/hot_bzone_list")
                .tag("doGetHotBzoneList")
                .params("uid", uid)
                .params("token", token)
                .params("topic_id", topic_id)
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doGetHotBzoneList";
    }

    /**
     * 获取推荐话题
     *
     * @param uid
     * @param token
     * @param callback
     * @return
     */
    public static String doGetRecommendTopic(String uid, String token, StringCallback callback) {
        // Recommended topics for the caller.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/bzone_api/get_recommend_topic")
                .tag("doGetRecommendTopic")
                .params("uid", uid)
                .params("token", token)
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doGetRecommendTopic";
    }

    public static String doGetHeartfeltList(String uid, String token, int page, final StringCallback callback) {
        // Paged list with uid, token and page, sent to recommended_api/heartfelt_list.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/recommended_api/heartfelt_list")
                .tag("doGetHeartfeltList")
                .params("uid", uid)
                .params("token", token)
                .params("page", page)
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doGetHeartfeltList";
    }

    public static String doGetFacialList(String uid, String token, int page, final StringCallback callback) {
        // Same shape as doGetHeartfeltList, sent to facial_list.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/recommended_api/facial_list")
                .tag("doGetFacialList")
                .params("uid", uid)
                .params("token", token)
                .params("page", page)
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doGetFacialList";
    }

    public static String doGetVirtualList(String uid, String token, int page, final StringCallback callback) {
        // Same shape again, sent to virtual_list.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/recommended_api/virtual_list")
                .tag("doGetVirtualList")
                .params("uid", uid)
                .params("token", token)
                .params("page", page)
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doGetVirtualList";
    }

    /**
     * 获取话题列表
     *
     * @param uid
     * @param token
     * @param page
     * @param callback
     * @return
     */
    public static String doGetTopicList(String uid, String token, int page, StringCallback callback) {
        // Paged topic list.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/bzone_api/get_topic_list")
                .tag("doGetTopicList")
                .params("uid", uid)
                .params("token", token)
                .params("page", page)
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doGetTopicList";
    }

    /**
     * 获取私信消息
     *
     * @param uid
     * @param token
     * @param page
     * @param callback
     * @return
     */
    public static String doGetMsgList(String uid, String token, int page, StringCallback callback) {
        // Paged private-message list from the bzone_api module.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/bzone_api/get_msg_list")
                .tag("doGetMsgList")
                .params("uid", uid)
                .params("token", token)
                .params("page", page)
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doGetMsgList";
    }

    /**
     * 获取单个动态信息
     *
     * @param uid
     * @param token
     * @param bzone_id
     * @param callback
     * @return
     */
    public static String doGetFindBzone(String uid, String token, String bzone_id, StringCallback callback) {
        // Reads one post by bzone_id, a different field name from the zone_id used by the like and
        // reply calls.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/bzone_api/get_find_bzone")
                .tag("doGetFindBzone")
                .params("uid", uid)
                .params("token", token)
                .params("bzone_id", bzone_id)
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doGetFindBzone";
    }

    /**
     * 获取用户礼物
     *
     * @param uid
     * @param token
     * @param callback
     * @return
     */
    public static String doGetGiftDetail(String uid, String token, StringCallback callback) {
        // Gift details for the caller.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/bzone_api/get_gift_detail")
                .tag("doGetGiftDetail")
                .params("uid", uid)
                .params("token", token)
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doGetGiftDetail";
    }

    /**
     * 获取 每日奖励
     *
     * @param uid
     * @param token
     * @param callback
     * @return
     */
    public static String doGetDailyList(String uid, String token, StringCallback callback) {
        // Daily reward list.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/daily_api/get_daily_list")
                .tag("doGetDailyList")
                .params("uid", uid)
                .params("token", token)
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doGetDailyList";
    }

    /**
     * 增加每日奖励
     *
     * @param uid
     * @param token
     * @param callback
     * @return
     */
    public static String doAddDaily(String uid, String token, StringCallback callback) {
        // Records today's reward. The server decides whether a repeat counts.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/daily_api/add_daily")
                .tag("doAddDaily")
                .params("uid", uid)
                .params("token", token)
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doAddDaily";
    }

    public static String doGetNoviceTaskList(String uid, String token, StringCallback callback) {
        // Reads the novice task list with uid and token.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/daily_api/getNoviceTaskList")
                .tag("doGetNoviceTaskList")
                .params("uid", uid)
                .params("token", token)
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doGetNoviceTaskList";
    }

    public static String doReceiveTask(String uid, String token, int id, String type, StringCallback callback) {
        // Claims task id, with type given as a string.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/daily_api/receiveTask")
                .tag("doReceiveTask")
                .params("uid", uid)
                .params("token", token)
                .params("id", id)
                .params("type", type)
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doReceiveTask";
    }

    public static String doShareTask(String uid, String token, StringCallback callback) {
        // Uses the tag and return name "doReceiveTask", shared with doReceiveTask, so cancelling
        // that tag stops either call.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/daily_api/shareTask")
                .tag("doReceiveTask")
                .params("uid", uid)
                .params("token", token)
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doReceiveTask";
    }


    /**
     * 获取签到奖励
     *
     * @param uid
     * @param token
     * @param callback
     * @return
     */
    public static String doGetPrize(String uid, String token, StringCallback callback) {
        // Claims the sign-in prize with uid and token.
        OkGo.<String>get(AppConfig.API_DOMAIN + "/daily_api/get_prize")
                .tag("doGetPrize")
                .params("uid", uid)
                .params("token", token)
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doGetPrize";
    }


    /**
     * 商城首页
     *
     * @param uid
     * @param token
     * @param callback
     * @return
     */
    public static String doShopHome(String uid, String token, StringCallback callback) {
        // Sends to AppConfig.SHOP_API with no suffix. The other mall calls append a dotted route
        // such as ".goods.get_list" to that same value.
        OkGo.<String>get(AppConfig.SHOP_API)
                .tag("doShopHome")
                .params("uid", uid)
                .params("token", token)
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "doShopHome";
    }

    public static String getGoodList(String uid, String token, int page, int pageSize,
                                     String cate, String isnew, String ishot, String isrecommand,
                                     String isdiscount, String istime, String keywords,
                                     String salesorder, String priceorder,
                                     StringCallback callback) {
        // pageSize is sent as pagesize. All the filter and sort fields are strings forwarded
        // unchanged, so clearing a filter means whatever value the caller passes for it.
        OkGo.<String>get(AppConfig.SHOP_API + ".goods.get_list")
                .tag("getGoodList")
                .params("uid", uid)
                .params("token", token)
                .params("page", page)
                .params("pagesize", pageSize)
                .params("cate", cate)
                .params("isnew", isnew)
                .params("ishot", ishot)
                .params("isrecommand", isrecommand)
                .params("isdiscount", isdiscount)
                .params("istime", istime)
                .params("keywords", keywords)
                .params("salesorder", salesorder)
                .params("priceorder", priceorder)
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "getGoodList";
    }


    public static String getGoodDetail(String uid, String token, String id, StringCallback callback) {
        // Reads one product by id.
        OkGo.<String>get(AppConfig.SHOP_API + ".goods.get_detail")
                .tag("getGoodDetail")
                .params("uid", uid)
                .params("token", token)
                .params("id", id)
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "getGoodDetail";
    }

    public static String getRecommendGoods(String uid, String token, String goodsid, StringCallback callback) {
        // Recommended products for goodsid.
        OkGo.<String>get(AppConfig.SHOP_API + ".goods.get_goodsrecom_list")
                .tag("getRecommendGoods")
                .params("uid", uid)
                .params("token", token)
                .params("goodsid", goodsid)
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "getRecommendGoods";
    }

    public static String getAddCart(String uid, String token, String id, String optionId, int total, StringCallback callback) {
        // Adding to the cart is a GET with total as an int, while getCartUpdate sends total as a
        // string by POST.
        OkGo.<String>get(AppConfig.SHOP_API + ".member.cart.add")
                .tag("getAddCart")
                .params("uid", uid)
                .params("token", token)
                .params("id", id)
                .params("optionid", optionId)
                .params("total", total)
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "getAddCart";
    }

    public static String getCartList(String uid, String token, StringCallback callback) {
        // Reads the caller's cart.
        OkGo.<String>get(AppConfig.SHOP_API + ".member.cart.get_cart")
                .tag("getCartList")
                .params("uid", uid)
                .params("token", token)
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "getCartList";
    }

    public static String getCartSelect(String uid, String token, String ids, StringCallback callback) {
        // ids is one string that names several cart rows. The caller builds it in the form the
        // server expects.
        OkGo.<String>post(AppConfig.SHOP_API + ".member.cart.select")
                .tag("getCartSelect")
                .params("uid", uid)
                .params("token", token)
                .params("ids", ids)
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "getCartSelect";
    }

    public static String getCartRemove(String uid, String token, String ids, StringCallback callback) {
        // Removes the cart rows in ids by POST.
        OkGo.<String>post(AppConfig.SHOP_API + ".member.cart.remove")
                .tag("getCartRemove")
                .params("uid", uid)
                .params("token", token)
                .params("ids", ids)
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "getCartRemove";
    }

    public static String getCartUpdate(String uid, String token, String id, String optionId, String total, StringCallback callback) {
        // Changes one row's option and total by POST.
        OkGo.<String>post(AppConfig.SHOP_API + ".member.cart.update")
                .tag("getCartUpdate")
                .params("uid", uid)
                .params("token", token)
                .params("id", id)
                .params("optionid", optionId)
                .params("total", total)
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "getCartUpdate";
    }

    public static String getPicker(String uid, String token, String id, StringCallback callback) {
        // Reads the option picker for product id.
        OkGo.<String>get(AppConfig.SHOP_API + ".goods.get_picker")
                .tag("getPicker")
                .params("uid", uid)
                .params("token", token)
                .params("id", id)
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "getPicker";
    }

    public static String getAddressList(String uid, String token, StringCallback callback) {
        // Reads the caller's address list.
        OkGo.<String>get(AppConfig.SHOP_API + ".member.address.selector")
                .tag("getAddressList")
                .params("uid", uid)
                .params("token", token)
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "getAddressList";
    }

    public static String getSetDefault(String uid, String token, String id, StringCallback callback) {
        // Marks address id as the default.
        OkGo.<String>get(AppConfig.SHOP_API + ".member.address.set_default")
                .tag("getSetDefault")
                .params("uid", uid)
                .params("token", token)
                .params("id", id)
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "getSetDefault";
    }

    public static String getDelete(String uid, String token, String id, StringCallback callback) {
        // Deletes address id.
        OkGo.<String>get(AppConfig.SHOP_API + ".member.address.delete")
                .tag("getDelete")
                .params("uid", uid)
                .params("token", token)
                .params("id", id)
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "getDelete";
    }

    public static String getEditAddress(String uid, String token, String id, String realname,
                                        String mobile, String province, String city, String area,
                                        String address, StringCallback callback) {
        // All address fields travel in a GET query. id names the address being edited.
        OkGo.<String>get(AppConfig.SHOP_API + ".member.address.submit")
                .tag("getEditAddress")
                .params("uid", uid)
                .params("token", token)
                .params("id", id)
                .params("realname", realname)
                .params("mobile", mobile)
                .params("province", province)
                .params("city", city)
                .params("area", area)
                .params("address", address)
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "getEditAddress";
    }

    public static String getOrderCreate(String uid, String token, String id, String optionId, String couponId, String total, StringCallback callback) {
        // Prepares an order for product id with the chosen option, coupon and total.
        OkGo.<String>get(AppConfig.SHOP_API + ".order.create")
                .tag("getOrderCreate")
                .params("uid", uid)
                .params("token", token)
                .params("id", id)
                .params("optionid", optionId)
                .params("couponid", couponId)
                .params("total", total)
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "getOrderCreate";
    }

    public static String getOrderCreatSubmit(String uid, String token, String addressId, String fromCart, String couponId,
                                             String goods, String remark, String payType, StringCallback callback) {
        // Submits the order by POST. goods is one string describing the items, and payType picks
        // the payment method.
        OkGo.<String>post(AppConfig.SHOP_API + ".order.create.submit")
                .tag("getOrderCreatSubmit")
                .params("uid", uid)
                .params("token", token)
                .params("addressid", addressId)
                .params("fromcart", fromCart)
                .params("couponid", couponId)
                .params("goods", goods)
                .params("remark", remark)
                .params("paytype", payType)
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "getOrderCreatSubmit";
    }

    public static String getOrderList(String uid, String token, int page, String status, StringCallback callback) {
        // Paged orders, filtered by the status string.
        OkGo.<String>get(AppConfig.SHOP_API + ".order.get_list")
                .tag("getOrderList")
                .params("uid", uid)
                .params("token", token)
                .params("page", page)
                .params("status", status)
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "getOrderList";
    }

    public static String getOrderDetail(String uid, String token, String id, StringCallback callback) {
        // Reads one order by id.
        OkGo.<String>get(AppConfig.SHOP_API + ".order.detail")
                .tag("getOrderDetail")
                .params("uid", uid)
                .params("token", token)
                .params("id", id)
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "getOrderDetail";
    }

    public static String getOrderPay(String uid, String token, String id, StringCallback callback) {
        // Reads the payment info for order id.
        OkGo.<String>get(AppConfig.SHOP_API + ".order.pay")
                .tag("getOrderPay")
                .params("uid", uid)
                .params("token", token)
                .params("id", id)
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "getOrderPay";
    }

    public static String getOrderCancel(String uid, String token, String id, StringCallback callback) {
        // Cancels order id.
        OkGo.<String>get(AppConfig.SHOP_API + ".order.op.cancel")
                .tag("getOrderCancel")
                .params("uid", uid)
                .params("token", token)
                .params("id", id)
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "getOrderCancel";
    }

    public static String getOrderDelete(String uid, String token, String id, String userdeleted, StringCallback callback) {
        // userdeleted is forwarded as given next to the order id.
        OkGo.<String>get(AppConfig.SHOP_API + ".order.op.delete")
                .tag("getOrderDelete")
                .params("uid", uid)
                .params("token", token)
                .params("id", id)
                .params("userdeleted", userdeleted)
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "getOrderDelete";
    }

    public static String getOrderFinish(String uid, String token, String id, StringCallback callback) {
        // Marks order id as finished.
        OkGo.<String>get(AppConfig.SHOP_API + ".order.op.finish")
                .tag("getOrderFinish")
                .params("uid", uid)
                .params("token", token)
                .params("id", id)
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "getOrderFinish";
    }

    public static String getTechSupport(String uid, String token, StringCallback callback) {
        // Reads the support info from the member module.
        OkGo.<String>get(AppConfig.SHOP_API + ".member.info.techSupport")
                .tag("getTechSupport")
                .params("uid", uid)
                .params("token", token)
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "getTechSupport";
    }


    public static String getCourseMain(String uid, String token, StringCallback callback) {
        // Course home data.
        OkGo.<String>get(AppConfig.SHOP_API + ".course.main")
                .tag("getCourseMain")
                .params("uid", uid)
                .params("token", token)
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "getCourseMain";
    }

    public static String getCourseCateList(String uid, String token, String cid, String keywords, int page, StringCallback callback) {
        // keywords is sent as keyword, and cid picks the course category.
        OkGo.<String>get(AppConfig.SHOP_API + ".course.cate_list")
                .tag("getCourseCateList")
                .params("uid", uid)
                .params("token", token)
                .params("page", page)
                .params("cid", cid)
                .params("keyword", keywords)
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "getCourseCateList";
    }

    public static String getCourseMyCourse(String uid, String token, int page, StringCallback callback) {
        // Paged list of the caller's courses.
        OkGo.<String>get(AppConfig.SHOP_API + ".course.my_course")
                .tag("getCourseMyCourse")
                .params("uid", uid)
                .params("token", token)
                .params("page", page)
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "getCourseMyCourse";
    }

    public static String getCourseDetail(String uid, String token, String id, StringCallback callback) {
        // Reads one course by id.
        OkGo.<String>get(AppConfig.SHOP_API + ".course.detail")
                .tag("getCourseDetail")
                .params("uid", uid)
                .params("token", token)
                .params("id", id)
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "getCourseDetail";
    }

    public static String getCourseCreate(String uid, String token, String id, StringCallback callback) {
        // Creates a course order for id.
        OkGo.<String>get(AppConfig.SHOP_API + ".course.create")
                .tag("getCourseCreate")
                .params("uid", uid)
                .params("token", token)
                .params("id", id)
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "getCourseCreate";
    }

    public static String getCourseVipSubmit(String uid, String token, String id, StringCallback callback) {
        // Submits the course VIP purchase for id.
        OkGo.<String>get(AppConfig.SHOP_API + ".course.vipSubmit")
                .tag("getCourseVipSubmit")
                .params("uid", uid)
                .params("token", token)
                .params("id", id)
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "getCourseVipSubmit";
    }

    public static String getCourseVipDetail(String uid, String token, StringCallback callback) {
        // Reads the course VIP details.
        OkGo.<String>get(AppConfig.SHOP_API + ".course.vipDetail")
                .tag("getCourseVipDetail")
                .params("uid", uid)
                .params("token", token)
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "getCourseVipDetail";
    }


    public static String getTicket(String uid, String token, StringCallback callback) {
        // Fetches the ticket data with uid and token.
        OkGo.<String>get(AppConfig.SHOP_API + ".getticket")
                .tag("getTicket")
                .params("uid", uid)
                .params("token", token)
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "getTicket";
    }

    public static String getTicketCoupon(String uid, String token, StringCallback callback) {
        // Reads the ticket coupons.
        OkGo.<String>get(AppConfig.SHOP_API + ".goods.getTicketCoupon")
                .tag("getTicketCoupon")
                .params("uid", uid)
                .params("token", token)
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "getTicketCoupon";
    }

    public static String saleCouponQuery(String uid, String token, String goods, String money, StringCallback callback) {
        // Queries usable coupons by POST for the goods string and money amount.
        OkGo.<String>post(AppConfig.SHOP_API + ".sale.coupon.query")
                .tag("saleCouponQuery")
                .params("uid", uid)
                .params("token", token)
                .params("goods", goods)
                .params("money", money)
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "saleCouponQuery";
    }

    public static String getUserCoupon(String uid, String token, int page, String type, StringCallback callback) {
        // Paged coupons of the caller, filtered by type.
        OkGo.<String>get(AppConfig.SHOP_API + ".getUserCoupon")
                .tag("getUserCoupon")
                .params("uid", uid)
                .params("token", token)
                .params("page", page)
                .params("type", type)
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
        return "getUserCoupon";
    }
}
