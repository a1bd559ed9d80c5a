/*
 * Connects an AboutFansActivity to its layout by assigning the title TextView into the activity
 * and routing back-button clicks to onViewClicked. The constructor must run before unbind, and
 * unbind may run only once. Unbind clears the activity reference, the title field and the click
 * listener.
 */
package com.lordelin.app.yangyangyingshi.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordelin.app.yangyangyingshi.R;
import com.lordelin.app.yangyangyingshi.base.BaseActivity_ViewBinding;

public class AboutFansActivity_ViewBinding extends BaseActivity_ViewBinding {

  private AboutFansActivity target;

  private View icBackView;

  @UiThread
  public AboutFansActivity_ViewBinding(AboutFansActivity target) {
    // With no source view given, views are looked up in the window's decor view, which holds the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutFansActivity_ViewBinding(final AboutFansActivity target, View source) {
    super(target, source);

    this.target = target;

    // 标题
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);

    // 返回按钮
    icBackView = Utils.findRequiredView(source, R.id.ic_back, "method 'onViewClicked'");
    // The debouncing listener drops rapid repeat taps, so a double tap does not call onViewClicked
    // twice.
    icBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AboutFansActivity target = this.target;
    // A second unbind fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // 标题
    target.tvTitle = null;

    // 返回按钮
    icBackView.setOnClickListener(null);
    icBackView = null;

    // The superclass releases its own bindings last.
    super.unbind();
  }
}
