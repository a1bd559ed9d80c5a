/*
 * Wraps each subclass layout inside a shared root container, runs a fixed setup sequence, and maps
 * lifecycle callbacks onto overridable hooks. onCreate applies status bar and optional lock-screen
 * or fullscreen window flags, sets the base layout, appends the subclass layout, reads the stored
 * id and token, then binds views and calls initView, initData and initSet in that order. Later
 * callbacks forward to doBack on restart, initPlayerDisplayData on start, refreshActivity on
 * resume, saveData on pause and doStop on stop. Network tags and RxJava disposables collected
 * during the activity's life are cancelled in onDestroy, together with EventBus unregistration and
 * loading-dialog dismissal. The remaining helpers cover navigation, visibility toggling, click
 * wiring, dialogs and fastjson parsing.
 */
package com.lordelin.app.yangyangyingshi.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.lzy.okgo.OkGo;
import com.maning.imagebrowserlibrary.utils.StatusBarUtil;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.lordelin.app.yangyangyingshi.R;
import com.lordelin.app.yangyangyingshi.event.BaseEvent;
import com.lordelin.app.yangyangyingshi.inter.MenuDialogClick;
import com.lordelin.app.yangyangyingshi.inter.MsgDialogClick;
import com.lordelin.app.yangyangyingshi.manage.SaveData;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * OkGo request tags gathered through addNetworkTag; each one is cancelled in onDestroy.
     */
    protected List<String> networkTags = new ArrayList<>();
    /**
     * Assigned from getNowContext() in onCreate before init() runs, so the navigation, toast and
     * dialog helpers work from initView onward. goActivity casts it to Activity, so a non-Activity
     * context throws ClassCastException there.
     */
    private Context context;
    /**
     * Looked up again on every setContentView(View) call, so it is only valid once the base layout
     * is in place.
     */
    private LinearLayout rootLayout;
    protected String uId;
    protected String uToken;
    protected String currency;


    /**
     * Filled by ButterKnife.bind in init(); it refers to the same container that setContentView
     * finds by id.
     */
    @BindView(R.id.root_layout)
    LinearLayout root_layout;
    /**
     * Holds the current loading dialog. showLoadingDialog replaces it, and hideLoadingDialog and
     * onDestroy dismiss it.
     */
    protected QMUITipDialog tipD;

    /**
     * With a null bundle the activity starts with no extras. Otherwise the bundle's entries are
     * merged into the intent directly, unlike goActivity(Class, Bundle), which nests them under
     * one key.
     */
    public void JumpToActivity(Class<?> cla, Bundle bundle) {
        Intent intent = new Intent(this, cla);
        if (bundle != null)
            intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Page counter for paged loading. It starts at 1 and is not changed in this class.
     */
    protected int page = 1;//当前页码，默认第一页

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Colours the status bar with report_background. Passing 0 to setSystemUiVisibility clears
        // any system UI visibility flags.
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.report_background));
        getWindow().getDecorView().setSystemUiVisibility(0);
        if (isLockScreen()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                    | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                    | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        // Handled before any content is set, because requestWindowFeature throws once content has
        // been added to the window.
        if (isFullScreen()) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // Uses the inherited layout-id overload to install the base layout that contains
        // root_layout. The subclass view can only be appended after this.
        setContentView(R.layout.act_base_layout);//设置父容器基层布局
        // A subclass returning 0 leaves the root container empty. Otherwise its layout is inflated
        // with no parent and passed to the overridden setContentView(View), which adds it to the
        // container instead of replacing the base layout.
        if (getLayoutRes() != 0) {
            View view = View.inflate(this, getLayoutRes(), null);
            setContentView(view);
        }
        context = getNowContext();
        initStaticData();
        init();

        // The subclass's answer from currentPageFinsh() is read once, at creation.
        isGoBack = currentPageFinsh();
        // Registration succeeds because this class declares a @Subscribe method
        // (onEventMainThread). It is unregistered in onDestroy.
        EventBus.getDefault().register(this);
    }

    /**
     * 设置视图
     *
     * @param view
     */
    @Override
    public void setContentView(View view) {
        // Each call adds another child to root_layout instead of replacing the window content. If
        // the base layout is missing, the view is silently dropped.
        rootLayout = findViewById(R.id.root_layout);
        if (rootLayout == null) return;
        rootLayout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * 初始化顶部通用工具栏
     */
    private void initBar() {
        //添加返回按钮监听
        ImageView ivGoBack = new ImageView(this);
        // Builds a 20x20 dp back image, vertically centred with a 10 dp left margin, that finishes
        // the activity when tapped.
        ivGoBack.setImageResource(R.drawable.icon_back_black);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams
                (QMUIDisplayHelper.dp2px(this, 20), QMUIDisplayHelper.dp2px(this, 20));
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams.leftMargin = ConvertUtils.dp2px(10);
        ivGoBack.setLayoutParams(layoutParams);
        ivGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    //由子activity实现返回事件-由本activity决定 是否终结activity(activity对应多个fragment)
    private boolean isGoBack;

    /**
     * 由子类来实现是否在返回时结束Activity
     *
     * @return 若为true执行finish操作
     */
    protected boolean currentPageFinsh() {
        return false;
    }

    /**
     * 当前页重新回到前台时调用
     */
    protected void doBack() {
    }

    /**
     * 当前页执行登出操作
     */
    protected void doLogout() {
    }

    /**
     * 当前页停止时调用
     */
    protected void doStop() {
    }

    /**
     * 获取参数
     */
    protected void initStaticData() {
        // Read once during onCreate. A subclass must call this again to pick up a changed id or
        // token. currency is not set here.
        uId = SaveData.getInstance().getId();
        uToken = SaveData.getInstance().getToken();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including the first one, which comes after init() has completed.
        initPlayerDisplayData();
    }

    @Override
    protected void onStop() {
        super.onStop();
        doStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after creation.
        refreshActivity();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs on every pause, before the analytics pause call, so the subclass can persist
        // interactive state such as filters.
        saveData();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart fires only when returning from the stopped state, so doBack is never called on
        // first launch.
        doBack();
    }

    /**
     * 添加网络请求标志便于取消请求
     */
    protected void addNetworkTag(String tag) {
        // Locks on the activity so adds from several threads do not corrupt the ArrayList. Null or
        // empty tags are ignored, and duplicates are kept.
        synchronized (this) {
            if ((null == tag) || (tag.isEmpty())) return;

            networkTags.add(tag);
        }
    }

    /**
     * Created lazily on the first addDisposable call, and disposed in onDestroy through
     * unSubscribe.
     */
    protected CompositeDisposable mDisposable;

    /**
     * 添加RxJava订阅事件
     *
     * @param disposable
     */
    protected void addDisposable(Disposable disposable) {
        if (mDisposable == null) {
            mDisposable = new CompositeDisposable();
        }
        mDisposable.add(disposable);
    }

    /**
     * 取消订阅
     */
    protected void unSubscribe() {
        if (mDisposable != null) {
            // Once disposed, an RxJava CompositeDisposable immediately disposes anything added to
            // it later, so addDisposable after this point cancels the new subscription right away.
            mDisposable.dispose();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Each collected tag is cancelled, so pending OkGo requests do not deliver callbacks to a
        // destroyed activity.
        for (int i = 0; i < networkTags.size(); i++) {
            OkGo.getInstance().cancelTag(networkTags.get(i));
        }
        unSubscribe();
        // Dismisses the loading dialog so it does not stay attached to the destroyed activity's
        // window.
        hideLoadingDialog();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * 初始化
     */
    private void init() {
        // Binding happens after the content view is set and before initView, so @BindView fields
        // are populated when the subclass first uses them.
        ButterKnife.bind(this);
        initBar();
        initView();
        initData();
        initSet();
    }


    /**
     * 全屏展示时是否锁屏
     *
     * @return
     */
    protected boolean isLockScreen() {
        return false;
    }

    /**
     * 是否全屏展示
     *
     * @return
     */
    protected boolean isFullScreen() {
        return false;
    }

    /**
     * 是否有顶部工具栏
     *
     * @return 默认没有顶部工具栏
     */
    protected boolean hasTopBar() {
        return false;
    }

    /**
     * 刷新数据
     */
    protected void refreshActivity() {
    }

    /**
     * 初始化视图
     */
    protected abstract void initView();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 初始化数据
     */
    protected abstract void initPlayerDisplayData();

    /**
     * 初始化设置
     */
    protected abstract void initSet();

    /**
     * 获取当前页布局ID
     *
     * @return
     */
    protected abstract int getLayoutRes();

    /**
     * 获取当前界面上下文
     */
    protected abstract Context getNowContext();

    /**
     * 保存当前界面数据，主要针对筛选等实时交互数据
     */
    protected void saveData() {
    }

    /**
     * 处理点击事件
     */
    @Override
    public void onClick(View view) {

    }


    /**
     * TODO 设置显示-控件处理工具
     */
    //隐藏系列
    protected void showOrConceal(View... views) {
        // Toggles each view: GONE becomes VISIBLE, while VISIBLE or INVISIBLE becomes GONE. For
        // example, an INVISIBLE view ends up GONE, not shown.
        for (View tmp : views) {
            int vis = View.GONE;
            if (tmp.getVisibility() == View.GONE) {
                vis = View.VISIBLE;
            }
            tmp.setVisibility(vis);
        }
    }

    protected void showOrConceal(int... viewIds) {
        for (int tmpId : viewIds) {
            // The id is looked up in the activity's hierarchy; an id that is not found returns
            // null and the next line throws NullPointerException.
            View tmp = findViewById(tmpId);
            int vis = View.GONE;
            if (tmp.getVisibility() == View.GONE) {
                vis = View.VISIBLE;
            }
            tmp.setVisibility(vis);
        }
    }


    protected View showView(View view) {
        view.setVisibility(View.VISIBLE);
        return view;
    }

    protected View concealView(View view) {
        view.setVisibility(View.GONE);
        return view;
    }

    protected void showView(int id) {
        findViewById(id).setVisibility(View.VISIBLE);
    }

    protected void concealView(int id) {
        findViewById(id).setVisibility(View.GONE);
    }

    /**
     * INVISIBLE hides the view but keeps its layout space, unlike concealView, which sets GONE.
     */
    protected void hideView(int id) {
        findViewById(id).setVisibility(View.INVISIBLE);
    }


    /**
     * 跳转页面
     *
     * @param cls
     * @return
     */
    protected Activity goActivity(Class cls) {
        // The activity is started from the stored context, and that same context is returned cast
        // to Activity.
        startActivity(new Intent(context, cls));
        return (Activity) context;
    }


    /**
     * 跳转页面并传参
     *
     * @param cls
     * @param value
     * @return
     */
    protected Activity goActivity(Class cls, String value) {
        Intent intent = new Intent(context, cls);
        // The target activity must read the value with the same key: "str" here, "inter", "obj" or
        // "bundle" in the other overloads.
        intent.putExtra("str", value);
        startActivity(intent);
        return (Activity) context;
    }

    /**
     * 跳转页面并传参
     *
     * @param cls
     * @param value
     * @return
     */
    protected Activity goActivity(Class cls, int value) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("inter", value);
        startActivity(intent);
        return (Activity) context;
    }


    /**
     * 跳转页面并传参
     *
     * @param cls
     * @param value
     * @return
     */
    protected Activity goActivity(Class cls, Object value) {
        Intent intent = new Intent(context, cls);
        // The value is cast to Parcelable, so passing any non-Parcelable object throws
        // ClassCastException before the intent is sent.
        intent.putExtra("obj", (Parcelable) value);
        startActivity(intent);
        return (Activity) context;
    }

    /**
     * 跳转页面并传参
     *
     * @param cls
     * @param value
     * @return
     */
    protected Activity goActivity(Class cls, Bundle value) {
        Intent intent = new Intent(context, cls);
        // The whole bundle is stored as a single extra under "bundle", so the receiver must fetch
        // it with that key rather than reading top-level extras.
        intent.putExtra("bundle", value);
        startActivity(intent);
        return (Activity) context;
    }

    protected void log(String msg) {
        LogUtils.i(msg);
    }

    /**
     * 显示Toast信息
     *
     * @param msg
     */
    protected void showToastMsg(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    private String exceptionMsg;

    public static Map<String, Object> getJsonObj(String j_msg) {
        // The anonymous TypeReference subclass keeps the generic type at runtime, so fastjson
        // builds a HashMap<String, Object>.
        return JSON.parseObject(j_msg, new TypeReference<HashMap<String, Object>>() {

        });

    }

    public static JSONObject getJson(String j_msg) {
        return JSON.parseObject(j_msg);
    }

    /**
     * 设置多个控件监听
     *
     * @param views
     */
    protected void setOnclickListener(View... views) {
        // Returns early for a null or empty array. Every view is routed to this activity's
        // onClick, which subclasses override to handle clicks.
        if ((null == views) || (views.length == 0)) return;

        for (View view : views) {
            view.setOnClickListener(this);
        }
    }

    /**
     * 设置多个控件监听
     *
     * @param viewIds
     */
    protected void setOnclickListener(int... viewIds) {
        // Each id is resolved in the activity's own view hierarchy.
        if (viewIds.length == 0) return;

        for (int id : viewIds) {
            findViewById(id).setOnClickListener(this);
        }

    }

    /**
     * 设置多个控件监听
     *
     * @param view
     * @param viewIds
     */
    protected void setOnclickListener(View view, int[] viewIds) {
        // Searches inside the given view rather than the activity, which is how the dialog helpers
        // wire clicks on views in an inflated dialog layout.
        if ((viewIds.length == 0) || (view == null)) return;

        for (int id : viewIds) {
            view.findViewById(id).setOnClickListener(this);
        }

    }

    /**
     * Returns "" for null and String.valueOf otherwise, e.g. 5 becomes "5".
     */
    protected String objToString(Object o) {
        if (o != null) {
            return String.valueOf(o);
        } else {
            return "";
        }
    }

    protected void showThenDialog(QMUITipDialog qmuiTipDialog) {
        // Shows the dialog and dismisses it 1000 ms later. new Handler() binds to the calling
        // thread's Looper, so this must be called from a thread that has one, such as the main
        // thread.
        qmuiTipDialog.show();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (qmuiTipDialog != null) {
                    qmuiTipDialog.dismiss();
                }
            }
        }, 1000);
    }

    /**
     * 显示消息确认Dialog
     */
    protected QMUIDialog.MessageDialogBuilder showMsgDialog(String title, String msg, final MsgDialogClick msgDialogClick) {
        final QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(context);
        // The dialog is shown at once. "取消" calls doNo and "确定" calls doYes, and each then
        // dismisses the dialog. The returned builder is already used.
        builder.setTitle(title)
                .setMessage(msg)
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        msgDialogClick.doNo(dialog, index);
                        dialog.dismiss();
                    }
                })
                .addAction("确定", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        msgDialogClick.doYes(dialog, index);
                        dialog.dismiss();
                    }
                }).show();
        return builder;
    }

    /**
     * 显示菜单选择Dialog
     */
    protected QMUIDialog.MenuDialogBuilder showMenuDialog(String[] items, final MenuDialogClick menuDialogClick) {
        final QMUIDialog.MenuDialogBuilder menuDialogBuilder = new QMUIDialog.MenuDialogBuilder(context);
        // Passes the tapped item's index to the callback, then dismisses the menu.
        menuDialogBuilder.addItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                menuDialogClick.OnMenuItemClick(dialog, which);
                dialog.dismiss();
            }
        }).show();
        return menuDialogBuilder;
    }

    /**
     * 显示单选框Dialog
     */
    protected Dialog showRadioDialog(int layoutId, int[] radioClickId) {
        // Builds the dialog, centres it and shows it before returning. Clicks on the listed ids go
        // to this activity's onClick.
        final Dialog dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        View v = LayoutInflater.from(context).inflate(layoutId, null);
        setOnclickListener(v, radioClickId);
        dialog.setContentView(v);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialog.show();
        return dialog;
    }


    /**
     * 显示底部对话框
     */
    protected Dialog showButtomDialog(int layoutId, int[] dialogClickId, int y) {
        // Unlike showRadioDialog, this dialog is returned unshown, so the caller must call show().
        final Dialog dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        View v = LayoutInflater.from(context).inflate(layoutId, null);
        setOnclickListener(v, dialogClickId);
        dialog.setContentView(v);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // With bottom gravity, y is an offset from the bottom edge. For example, y = 100 lifts the
        // dialog 100 px above the bottom.
        lp.y = y;
        dialogWindow.setAttributes(lp);
        return dialog;
    }

    /**
     * 显示底部对话框 白色
     */
    protected Dialog showButtomDialogWhite(int layoutId, int[] dialogClickId, int y) {
        // Same as showButtomDialog but uses the white ActionSheet style. The dialog is also
        // returned unshown.
        final Dialog dialog = new Dialog(context, R.style.ActionSheetDialogStyleWhite);
        View v = LayoutInflater.from(context).inflate(layoutId, null);
        setOnclickListener(v, dialogClickId);
        dialog.setContentView(v);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = y;
        dialogWindow.setAttributes(lp);
        return dialog;
    }

    /**
     * 显示加载框
     */
    protected void showLoadingDialog(String tip) {
        // Dismisses any earlier loading dialog so only one is on screen. No new dialog is created
        // once the activity is finishing.
        if (tipD != null) {
            tipD.dismiss();
        }
        if (isFinishing()) {
            return;
        }

        tipD = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(tip)
                .create();
        tipD.show();
    }

    /**
     * 点击广播-切换
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEvent event) {
    }

    protected void hideLoadingDialog() {
        // Can be called repeatedly; tipD keeps its reference after dismissal.
        if (tipD != null) tipD.dismiss();
    }


}
