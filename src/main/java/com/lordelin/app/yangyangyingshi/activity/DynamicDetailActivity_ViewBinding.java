/*
 * Binds DynamicDetailActivity's content list, comment markers, gift danmaku view, video area and
 * input fields to views looked up by id, and routes clicks on five views to the activity's
 * onClick. The constructor runs the base binding first, then assigns the fields and stores the
 * clickable views. unbind reverses this: it clears the fields, detaches the listeners, then calls
 * the base unbind. It may run only once per binding; a second call throws.
 */
package com.lordelin.app.yangyangyingshi.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.orzangleli.xdanmuku.DanmuContainerView;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.lordelin.app.yangyangyingshi.R;
import com.lordelin.app.yangyangyingshi.base.BaseActivity_ViewBinding;

public class DynamicDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * The activity whose fields are filled here; unbind sets it back to null, and that null marks
     * the binding as already cleared.
     */
    private DynamicDetailActivity target;

    /**
     * These five views are kept only so unbind can remove their click listeners; the activity gets
     * no field for them.
     */
    private View imgAppTitleBackView;
    private View btnPublishCommonView;
    private View itemLlShareView;
    private View itemLlGiftCountView;
    private View itemIvAvatarView;

    /**
     * Searches the window's decor view, so the activity's layout must already be set, or the
     * required lookups below fail.
     */
    @UiThread
    public DynamicDetailActivity_ViewBinding(DynamicDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DynamicDetailActivity_ViewBinding(final DynamicDetailActivity target, View source) {
        // The base class binds its own views first, so this subclass's bindings come after them.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType finds the view and casts it; a missing id or a wrong class
        // throws, and the quoted text names the field in the error.
        target.vg_content_list = Utils.findRequiredViewAsType(source,
                R.id.vg_content_list, "field 'vg_content_list'", QMUIViewPager.class);
        // The three comment triangles are bound as plain View, so no cast is checked.
        target.v_comment_triangle1 = Utils.findRequiredView(source, R.id.v_comment_triangle1, "field 'v_comment_triangle1'");
        target.v_comment_triangle2 = Utils.findRequiredView(source, R.id.v_comment_triangle2, "field 'v_comment_triangle2'");
        target.v_comment_triangle3 = Utils.findRequiredView(source, R.id.v_comment_triangle3, "field 'v_comment_triangle3'");

        target.dynamicDetailGiftdanmu = Utils.findRequiredViewAsType(source,R.id.dynamic_detail_giftdanmu, "field 'dynamicDetailGiftdanmu'", DanmuContainerView.class);
        target.videoLl = Utils.findRequiredViewAsType(source, R.id.videoplayer_ll, "field 'videoLl'", LinearLayout.class);
        // The video time text is taken from the view with id length, not from an id that matches
        // the field name.
        target.tv_video_time = Utils.findRequiredViewAsType(source, R.id.length, "field 'tv_video_time'", TextView.class);
        target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", EditText.class);
        target.txt_app_title_back = Utils.findRequiredViewAsType(source, R.id.txt_app_title_back, "field 'txt_app_title_back'", TextView.class);

        // The description names the method, so a missing view reports onClick rather than a field.
        imgAppTitleBackView = Utils.findRequiredView(source, R.id.img_app_title_back, "method 'onClick'");
        // ButterKnife's debouncing listener ignores a second click that arrives before the first
        // has been handled, so a fast double tap reaches onClick once.
        imgAppTitleBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five listeners forward to the same onClick, which receives the clicked view
                // so it can tell the sources apart.
                target.onClick(p0);
            }
        });

        btnPublishCommonView = Utils.findRequiredView(source, R.id.btn_publish_common, "method 'onClick'");
        btnPublishCommonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        itemLlShareView = Utils.findRequiredView(source, R.id.item_ll_share, "method 'onClick'");
        itemLlShareView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        itemLlGiftCountView = Utils.findRequiredView(source, R.id.item_ll_gift_count, "method 'onClick'");
        itemLlGiftCountView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        itemIvAvatarView = Utils.findRequiredView(source, R.id.item_iv_avatar, "method 'onClick'");
        itemIvAvatarView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The field is copied to a local and nulled before any clearing, so a repeated unbind
        // finds null and throws instead of clearing twice.
        DynamicDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the view hierarchy after
        // unbinding.
        target.vg_content_list = null;
        target.v_comment_triangle1 = null;
        target.v_comment_triangle2 = null;
        target.v_comment_triangle3 = null;
        target.dynamicDetailGiftdanmu = null;
        target.videoLl = null;
        target.tv_video_time = null;
        target.et_input = null;
        target.txt_app_title_back = null;

        // Each listener captures the activity, so it is detached before the field is dropped;
        // otherwise a later click would still call into it.
        imgAppTitleBackView.setOnClickListener(null);
        imgAppTitleBackView = null;
        btnPublishCommonView.setOnClickListener(null);
        btnPublishCommonView = null;
        itemLlShareView.setOnClickListener(null);
        itemLlShareView = null;
        itemLlGiftCountView.setOnClickListener(null);
        itemLlGiftCountView = null;
        itemIvAvatarView.setOnClickListener(null);
        itemIvAvatarView = null;

        // The base unbind runs last, the reverse of the constructor's order.
        super.unbind();
    }
}
