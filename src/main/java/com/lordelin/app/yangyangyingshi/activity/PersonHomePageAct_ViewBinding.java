/*
 * Connects PersonHomePageAct's profile views to its layout and later releases them. The
 * constructor hands the shared part to BaseActivity_ViewBinding, then fills the activity's
 * tag-flow, text, image, grid and list fields. For eleven clickable views it installs a debounced
 * listener that calls the activity's single onClick(View). Those clickable views are kept in
 * private fields so unbind can detach their listeners. unbind clears the activity's fields, then
 * the listeners, then lets the superclass finish, and it can run only once.
 */
package com.lordelin.app.yangyangyingshi.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordelin.app.yangyangyingshi.R;
import com.lordelin.app.yangyangyingshi.base.BaseActivity_ViewBinding;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds PersonHomePageAct's views. res/values/public.xml pins the clicked ids to the numbers
 * the comments pair with their names.
 */
public class PersonHomePageAct_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Non-null from construction until the first unbind; unbind uses the null to refuse a second
     * call.
     */
    private PersonHomePageAct target;

    /**
     * Each of these eleven fields holds a view whose click is routed to the activity; they exist
     * only so unbind can remove those listeners, and nothing else here reads them.
     */
    private View viewAvOut; // 2131296370 = avOut
    private View viewCircleCointainer; // 2131296447 = circle_cointainer
    private View viewFloatMeun; // 2131296627 = float_meun
    private View viewFloatBack; // 2131296626 = float_back
    private View viewLlChat; // 2131296834 = ll_chat
    private View viewRlCall; // 2131297068 = rl_call
    private View viewRlVoiceCall; // 2131297078 = rl_voice_call
    private View viewUserinfoBarLoveme; // 2131297477 = userinfo_bar_loveme
    private View viewContributionImv; // 2131296478 = contribution_imv
    private View viewPhotoCointainer; // 2131296945 = photo_cointainer
    private View viewIcPhotoMoreCotainer; // 2131296691 = ic_photo_more_cotainer

    /**
     * Uses the window's decor view as the root, so ids anywhere in the activity's hierarchy are
     * found.
     */
    @UiThread
    public PersonHomePageAct_ViewBinding(PersonHomePageAct target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup below is required: a missing id or a view of the wrong type stops binding with
     * an IllegalStateException naming the field, instead of leaving the field null.
     */
    @UiThread
    public PersonHomePageAct_ViewBinding(final PersonHomePageAct target, View source) {
        // The superclass binds its own views first, so its fields are ready before any listener
        // here can fire.
        super(target, source);

        this.target = target;

        View view;
        // These four TagFlowLayouts and the text and image fields after them are display-only:
        // each is bound and type-checked, with no listener.
        target.mFlow = Utils.findRequiredViewAsType(source, R.id.flow, "field 'mFlow'", TagFlowLayout.class);
        target.chatFlow = Utils.findRequiredViewAsType(source, R.id.chat_flow, "field 'chatFlow'", TagFlowLayout.class);
        target.characterFlow = Utils.findRequiredViewAsType(source, R.id.character_flow, "field 'characterFlow'", TagFlowLayout.class);
        target.placesFlow = Utils.findRequiredViewAsType(source, R.id.places_flow, "field 'placesFlow'", TagFlowLayout.class);
        target.cityText = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'cityText'", TextView.class);
        target.signTv = Utils.findRequiredViewAsType(source, R.id.sign_tv, "field 'signTv'", TextView.class);
        target.defaultPersonInFo = Utils.findRequiredViewAsType(source, R.id.default_info, "field 'defaultPersonInFo'", TextView.class);
        target.defaultChatText = Utils.findRequiredViewAsType(source, R.id.default_chat, "field 'defaultChatText'", TextView.class);
        target.defaultCharacterText = Utils.findRequiredViewAsType(source, R.id.default_character, "field 'defaultCharacterText'", TextView.class);
        target.defaultPlacesText = Utils.findRequiredViewAsType(source, R.id.default_places, "field 'defaultPlacesText'", TextView.class);
        // The field name and the id differ here (avtart, userAvtar), so a change to either must be
        // matched on this line.
        target.avtart = Utils.findRequiredViewAsType(source, R.id.userAvtar, "field 'avtart'", CircleImageView.class);
        target.videoPriceDesc = Utils.findRequiredViewAsType(source, R.id.video_price_desc, "field 'videoPriceDesc'", TextView.class);
        // photoLine and circleLine are found without a type check, as plain Views, so any view
        // class works for those ids.
        target.photoLine = Utils.findRequiredView(source, R.id.photo_line, "field 'photoLine'");
        target.circleCount = Utils.findRequiredViewAsType(source, R.id.circle_count, "field 'circleCount'", TextView.class);
        target.picture_count = Utils.findRequiredViewAsType(source, R.id.picture_count, "field 'picture_count'", TextView.class);
        target.circleLine = Utils.findRequiredView(source, R.id.circle_line, "field 'circleLine'");
        target.imageSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'imageSex'", ImageView.class);
        target.giftGridView = Utils.findRequiredViewAsType(source, R.id.girdView, "field 'giftGridView'", GridView.class);
        target.receiveGiftCount = Utils.findRequiredViewAsType(source, R.id.receive_gift_count, "field 'receiveGiftCount'", TextView.class);
        // giftReceive is bound to the default_desc id, and giftGridView above to girdView, so the
        // id names do not follow the field names.
        target.giftReceive = Utils.findRequiredViewAsType(source, R.id.default_desc, "field 'giftReceive'", TextView.class);
        target.recyclerViewPhoto = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerViewPhoto'", RecyclerView.class);
        target.recyclerViewCircle = Utils.findRequiredViewAsType(source, R.id.recyclerViewCircle, "field 'recyclerViewCircle'", RecyclerView.class);
        target.icPhotoMore = Utils.findRequiredViewAsType(source, R.id.ic_photo_more, "field 'icPhotoMore'", ImageView.class);
        target.icCircleMore = Utils.findRequiredViewAsType(source, R.id.ic_circle_more, "field 'icCircleMore'", ImageView.class);
        // avOut is used twice: castView stores it in the RelativeLayout field layout, and the same
        // view also gets the click route. The local view variable is reused for each such pair.
        view = Utils.findRequiredView(source, R.id.avOut, "field 'layout' and method 'onClick'");
        target.layout = Utils.castView(view, R.id.avOut, "field 'layout'", RelativeLayout.class);
        viewAvOut = view;
        // DebouncingOnClickListener ignores clicks until the main thread re-enables it after one
        // fires, so a double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The activity's onClick receives the clicked view and must tell the eleven
                // sources apart by its id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.circle_cointainer, "field 'circleCointainer' and method 'onClick'");
        target.circleCointainer = Utils.castView(view, R.id.circle_cointainer, "field 'circleCointainer'", LinearLayout.class);
        viewCircleCointainer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // float_meun, float_back, ll_chat, rl_call, rl_voice_call and userinfo_bar_loveme get only
        // the click route, with no field on the activity.
        view = Utils.findRequiredView(source, R.id.float_meun, "method 'onClick'");
        viewFloatMeun = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.float_back, "method 'onClick'");
        viewFloatBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_chat, "method 'onClick'");
        viewLlChat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_call, "method 'onClick'");
        viewRlCall = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_voice_call, "method 'onClick'");
        viewRlVoiceCall = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.userinfo_bar_loveme, "method 'onClick'");
        viewUserinfoBarLoveme = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // contribution_imv is stored in the field shouClick as a LinearLayout, so the layout must
        // declare it as one, or a subclass of one, for the cast to succeed.
        view = Utils.findRequiredView(source, R.id.contribution_imv, "field 'shouClick' and method 'onClick'");
        target.shouClick = Utils.castView(view, R.id.contribution_imv, "field 'shouClick'", LinearLayout.class);
        viewContributionImv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.photo_cointainer, "field 'photoCointainer' and method 'onClick'");
        target.photoCointainer = Utils.castView(view, R.id.photo_cointainer, "field 'photoCointainer'", LinearLayout.class);
        viewPhotoCointainer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Clicks go to the container id ic_photo_more_cotainer, not to the icPhotoMore image bound
        // earlier, which gets no listener of its own here.
        view = Utils.findRequiredView(source, R.id.ic_photo_more_cotainer, "field 'photoMoreCotainer' and method 'onClick'");
        target.photoMoreCotainer = Utils.castView(view, R.id.ic_photo_more_cotainer, "field 'photoMoreCotainer'", LinearLayout.class);
        viewIcPhotoMoreCotainer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Undoes the constructor in reverse order: first the activity's fields, then the listeners and
     * kept views, then the superclass.
     */
    @Override
    public void unbind() {
        PersonHomePageAct target = this.target;
        // A second unbind throws because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so the binding counts as released even if a later
        // step throws.
        this.target = null;

        // All twenty-nine activity fields set in the constructor, including the five clickable
        // ones such as layout and shouClick, are nulled here so the activity holds no views after
        // unbind.
        target.mFlow = null;
        target.chatFlow = null;
        target.characterFlow = null;
        target.placesFlow = null;
        target.cityText = null;
        target.signTv = null;
        target.defaultPersonInFo = null;
        target.defaultChatText = null;
        target.defaultCharacterText = null;
        target.defaultPlacesText = null;
        target.layout = null;
        target.shouClick = null;
        target.avtart = null;
        target.videoPriceDesc = null;
        target.photoCointainer = null;
        target.photoLine = null;
        target.circleCount = null;
        target.picture_count = null;
        target.circleLine = null;
        target.circleCointainer = null;
        target.imageSex = null;
        target.giftGridView = null;
        target.receiveGiftCount = null;
        target.giftReceive = null;
        target.recyclerViewPhoto = null;
        target.recyclerViewCircle = null;
        target.icPhotoMore = null;
        target.icCircleMore = null;
        target.photoMoreCotainer = null;

        // Removing each listener before dropping the view reference stops the views from keeping
        // the activity reachable through their listeners.
        viewAvOut.setOnClickListener(null);
        viewAvOut = null;
        viewCircleCointainer.setOnClickListener(null);
        viewCircleCointainer = null;
        viewFloatMeun.setOnClickListener(null);
        viewFloatMeun = null;
        viewFloatBack.setOnClickListener(null);
        viewFloatBack = null;
        viewLlChat.setOnClickListener(null);
        viewLlChat = null;
        viewRlCall.setOnClickListener(null);
        viewRlCall = null;
        viewRlVoiceCall.setOnClickListener(null);
        viewRlVoiceCall = null;
        viewUserinfoBarLoveme.setOnClickListener(null);
        viewUserinfoBarLoveme = null;
        viewContributionImv.setOnClickListener(null);
        viewContributionImv = null;
        viewPhotoCointainer.setOnClickListener(null);
        viewPhotoCointainer = null;
        viewIcPhotoMoreCotainer.setOnClickListener(null);
        viewIcPhotoMoreCotainer = null;

        // Runs last, so the superclass releases its bindings only after this class's bindings are
        // gone.
        super.unbind();
    }
}
