/*
 * Wires PushDynamicActivity's layout views to its fields and sends clicks from six views to its
 * single onClick handler, then undoes all of it in unbind. The constructor first lets the base
 * binding run, looks each view up by id under the source view, and keeps the clickable ones in
 * private fields so that unbind can detach their listeners later. unbind may run only once: it
 * clears the target's fields, then removes the listeners, then calls the base unbind.
 */
package com.lordelin.app.yangyangyingshi.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordelin.app.yangyangyingshi.R;
import com.lordelin.app.yangyangyingshi.base.BaseActivity_ViewBinding;
import com.lordelin.app.yangyangyingshi.weight.FixedEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

public class PushDynamicActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private PushDynamicActivity target;

  /**
   * Kept only so unbind can remove the click listener; the same view object is also assigned to
   * target.mBtnVoiceRecord.
   */
  private View btnVoiceRecordView;

  private View btnVideoRecordView;

  private View rlInputView;

  private View tvPushView;

  private View tvCancelView;

  private View atuserView;

  @UiThread
  public PushDynamicActivity_ViewBinding(PushDynamicActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PushDynamicActivity_ViewBinding(final PushDynamicActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The description string is used only in the error message when the id is missing or the view
    // has the wrong type; the lookup itself is by id alone.
    view = Utils.findRequiredView(source, R.id.btn_voice_record, "field 'mBtnVoiceRecord' and method 'onClick'");
    target.mBtnVoiceRecord = Utils.castView(view, R.id.btn_voice_record, "field 'mBtnVoiceRecord'", Button.class);
    btnVoiceRecordView = view;
    // Every click is forwarded to the same target.onClick, so the handler has to tell the views
    // apart by the id of p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_video_record, "field 'mBtnVideoRecord' and method 'onClick'");
    target.mBtnVideoRecord = Utils.castView(view, R.id.btn_video_record, "field 'mBtnVideoRecord'", Button.class);
    btnVideoRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are only assigned and get no listener, so unbind only nulls them.
    target.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEtInput'", FixedEditText.class);
    target.mark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'mark'", TextView.class);
    target.topicsLl = Utils.findRequiredViewAsType(source, R.id.topics_ll, "field 'topicsLl'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.tabFlow = Utils.findRequiredViewAsType(source, R.id.tab_flow, "field 'tabFlow'", TagFlowLayout.class);
    // rl_input and the three views after it get a click listener but no field in the activity;
    // only this binding keeps a reference to them.
    view = Utils.findRequiredView(source, R.id.rl_input, "method 'onClick'");
    rlInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_push, "method 'onClick'");
    tvPushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.atuser, "method 'onClick'");
    atuserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PushDynamicActivity target = this.target;
    // A second call throws here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnVoiceRecord = null;
    target.mBtnVideoRecord = null;
    target.mEtInput = null;
    target.mark = null;
    target.topicsLl = null;
    target.recyclerView = null;
    target.tabFlow = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // target.
    btnVoiceRecordView.setOnClickListener(null);
    btnVoiceRecordView = null;
    btnVideoRecordView.setOnClickListener(null);
    btnVideoRecordView = null;
    rlInputView.setOnClickListener(null);
    rlInputView = null;
    tvPushView.setOnClickListener(null);
    tvPushView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    atuserView.setOnClickListener(null);
    atuserView = null;

    // The base unbind runs last, after this class has dropped its own references.
    super.unbind();
  }
}
