/*
 * Connects EditChatAbilityActivity to its layout: it fills tabFlow from the view with id tab_flow
 * and sends clicks on the back and right icons to onViewClicked, which switches on the view id.
 * unbind reverses this after the base binding's setup and throws if called a second time.
 */
package com.lordelin.app.yangyangyingshi.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordelin.app.yangyangyingshi.R;
import com.lordelin.app.yangyangyingshi.base.BaseActivity_ViewBinding;
import com.zhy.view.flowlayout.TagFlowLayout;

public class EditChatAbilityActivity_ViewBinding extends BaseActivity_ViewBinding {
    private EditChatAbilityActivity target;

    /**
     * Kept only so unbind can detach their listeners.
     */
    private View icBackView;
    private View ivRightView;

    @UiThread
    public EditChatAbilityActivity_ViewBinding(EditChatAbilityActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditChatAbilityActivity_ViewBinding(final EditChatAbilityActivity target, View source) {
        super(target, source);

        this.target = target;

        // Throws if tab_flow is missing or is not a TagFlowLayout.
        target.tabFlow = Utils.findRequiredViewAsType(source, R.id.tab_flow, "field 'tabFlow'", TagFlowLayout.class);

        icBackView = Utils.findRequiredView(source, R.id.ic_back, "method 'onViewClicked'");
        // Debounced, so a fast double tap on the right icon posts the selection once.
        icBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        ivRightView = Utils.findRequiredView(source, R.id.iv_right, "method 'onViewClicked'");
        ivRightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EditChatAbilityActivity target = this.target;
        // Nulling the field first makes a repeated unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabFlow = null;

        // The listeners capture the activity, so they are removed before their views are dropped.
        icBackView.setOnClickListener(null);
        icBackView = null;
        ivRightView.setOnClickListener(null);
        ivRightView = null;

        // Base unbind runs last, mirroring the constructor.
        super.unbind();
    }
}
