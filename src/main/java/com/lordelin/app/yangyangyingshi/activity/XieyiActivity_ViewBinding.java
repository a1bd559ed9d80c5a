/*
 * Binds XieyiActivity's views when constructed and clears them on unbind. The two TextViews are
 * looked up by id, and the back icon gets a debouncing click listener that forwards to
 * onViewClicked. The base binding is set up first in the constructor and released last in unbind.
 */
package com.lordelin.app.yangyangyingshi.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordelin.app.yangyangyingshi.R;
import com.lordelin.app.yangyangyingshi.base.BaseActivity_ViewBinding;

public class XieyiActivity_ViewBinding extends BaseActivity_ViewBinding {
    private XieyiActivity target;

    private View icBackView;

    @UiThread
    public XieyiActivity_ViewBinding(XieyiActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public XieyiActivity_ViewBinding(final XieyiActivity target,
                                     View source) {
        super(target, source);

        this.target = target;

        // Throws if the id is absent or has another type, naming the field in the message.
        target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'",
                TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'",
                TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.ic_back, "method 'onViewClicked'");
        icBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        XieyiActivity target = this.target;
        // Bindings can be cleared only once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.text = null;
        target.tv_title = null;

        icBackView.setOnClickListener(null);
        icBackView = null;

        super.unbind();
    }
}
