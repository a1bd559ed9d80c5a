/*
 * Connects EditInfoActivity's views and clicks to its layout and later undoes it. The constructor
 * first lets BaseActivity_ViewBinding bind its part. It then looks up each required view, stores
 * it in the activity's fields, and routes clicks on the avatar, back icon, five row containers and
 * save button to the single onViewClicked(View), which tells them apart by the clicked view. The
 * clickable views are also kept here so unbind can detach their listeners and drop every
 * reference. The binding is made once and released once.
 */
package com.lordelin.app.yangyangyingshi.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordelin.app.yangyangyingshi.R;
import com.lordelin.app.yangyangyingshi.base.BaseActivity_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class EditInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set by the constructor and cleared first in unbind; a null value marks the binding as
     * already released.
     */
    private EditInfoActivity target;

    private View edinfoIvView;
    private View icBackView;
    private View edinfoNameLlView;
    private View edinfoSignLlView;
    private View edinfoBirdayLlView;
    private View edinfoWorkLlView;
    private View edinfoChatLlView;
    private View saveBtView;

    /**
     * Binds against the whole window's decor view, so an id anywhere in the activity's content is
     * found.
     */
    @UiThread
    public EditInfoActivity_ViewBinding(EditInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditInfoActivity_ViewBinding(final EditInfoActivity target,
                                        View source) {
        // The superclass binds its own fields first; unbind mirrors this by clearing this class's
        // bindings before calling super.unbind.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException with the quoted description when the id is
        // missing, so a layout lacking edinfo_iv fails here at bind time rather than later at use.
        // castView then checks that the view is a CircleImageView.
        view = Utils.findRequiredView(source, R.id.edinfo_iv, "field 'edinfoIv' and method 'onViewClicked'");
        target.edinfoIv = Utils.castView(view, R.id.edinfo_iv, "field 'edinfoIv'", CircleImageView.class);
        edinfoIvView = view;
        // DebouncingOnClickListener drops further clicks until the main thread re-enables it, so a
        // quick double tap on the avatar reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // These fields are display-only: each is bound and type-checked but gets no listener.
        target.edinfoNameTv = Utils.findRequiredViewAsType(source, R.id.edinfo_name_tv, "field 'edinfoNameTv'",
                TextView.class);
        target.edinfoSignTv = Utils.findRequiredViewAsType(source, R.id.edinfo_sign_tv, "field 'edinfoSignTv'",
                TextView.class);
        target.edinfoBirdayTv = Utils.findRequiredViewAsType(source, R.id.edinfo_birday_tv, "field 'edinfoBirdayTv'",
                TextView.class);
        target.edinfoWorkTv = Utils.findRequiredViewAsType(source, R.id.edinfo_work_tv, "field 'edinfoWorkTv'",
                TextView.class);
        target.edinfoChatRv = Utils.findRequiredViewAsType(source, R.id.edinfo_chat_rv, "field 'edinfoChatRv'",
                RecyclerView.class);
        target.edinfoChatTv = Utils.findRequiredViewAsType(source, R.id.edinfo_chat_tv, "field 'edinfoChatTv'",
                TextView.class);
        target.redactRecycler = Utils.findRequiredViewAsType(source, R.id.redact_recycler, "field 'redactRecycler'",
                RecyclerView.class);
        target.edinfoPhotoTv = Utils.findRequiredViewAsType(source, R.id.edinfo_photo_tv, "field 'edinfoPhotoTv'",
                TextView.class);
        // The back icon and the row containers below get only a click route, not a field; each
        // View is held here so unbind can reach it.
        view = Utils.findRequiredView(source, R.id.ic_back, "method 'onViewClicked'");
        icBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.edinfo_name_ll, "method 'onViewClicked'");
        edinfoNameLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.edinfo_sign_ll, "method 'onViewClicked'");
        edinfoSignLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.edinfo_birday_ll, "method 'onViewClicked'");
        edinfoBirdayLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.edinfo_work_ll, "method 'onViewClicked'");
        edinfoWorkLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.edinfo_chat_ll, "method 'onViewClicked'");
        edinfoChatLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Save goes to the same onViewClicked as every other clickable view, so that method must
        // recognise save_bt by id.
        view = Utils.findRequiredView(source, R.id.save_bt, "method 'onViewClicked'");
        saveBtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    /**
     * Calling unbind a second time throws instead of passing silently, because target is nulled on
     * the first call.
     */
    @Override
    public void unbind() {
        EditInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.edinfoIv = null;
        target.edinfoNameTv = null;
        target.edinfoSignTv = null;
        target.edinfoBirdayTv = null;
        target.edinfoWorkTv = null;
        target.edinfoChatRv = null;
        target.edinfoChatTv = null;
        target.redactRecycler = null;
        target.edinfoPhotoTv = null;

        // Each listener is removed before its reference is dropped, so the views no longer hold
        // the activity through their listeners.
        edinfoIvView.setOnClickListener(null);
        edinfoIvView = null;
        icBackView.setOnClickListener(null);
        icBackView = null;
        edinfoNameLlView.setOnClickListener(null);
        edinfoNameLlView = null;
        edinfoSignLlView.setOnClickListener(null);
        edinfoSignLlView = null;
        edinfoBirdayLlView.setOnClickListener(null);
        edinfoBirdayLlView = null;
        edinfoWorkLlView.setOnClickListener(null);
        edinfoWorkLlView = null;
        edinfoChatLlView.setOnClickListener(null);
        edinfoChatLlView = null;
        saveBtView.setOnClickListener(null);
        saveBtView = null;

        // Runs last, after this class's own fields are cleared, which reverses the constructor's
        // order.
        super.unbind();
    }
}
