/*
 * Shows a dialog holding an AtUserFragment and two tabs, where tapping a tab calls setType on the
 * fragment (1 for the follow tab, 2 for the fans tab) and swaps text colour and highlight
 * background between the tabs. The constructor inflates the layout, looks up views and then the
 * fragment, in that order, and starts the fragment on type 1. The context passed in must be a
 * BaseActivity whose fragment manager holds the fragment under followfans_frag.
 */
package com.lordelin.app.yangyangyingshi.weight;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ScreenUtils;
import com.lordelin.app.yangyangyingshi.R;
import com.lordelin.app.yangyangyingshi.base.BaseActivity;
import com.lordelin.app.yangyangyingshi.base.BaseDialog;
import com.lordelin.app.yangyangyingshi.fragment.AtUserFragment;

public class AtUserDialog extends BaseDialog {

    private Context mContext;
    private TextView atuser_follow_tv,atuser_fans_tv;
    private AtUserFragment atUserFragment;



    public AtUserDialog(@NonNull  Context mContext) {
        super(mContext, R.style.UpdateDialog);
        this.mContext=mContext;
        init();
    }
    private void init(){
        View view= LayoutInflater.from(mContext).inflate(R.layout.dialog_atuser,null,false);
        setCanceledOnTouchOutside(false);
        // Height is fixed at four fifths of the screen, e.g. 1280 px on a 1600 px tall screen;
        // width matches the parent.
        addContentView(view,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ScreenUtils.getScreenHeight()*4/5));
        initView();
        initData();
    }

    private void initData() {
        // The lookup uses the activity's fragment manager, so the cast fails for any context that
        // is not a BaseActivity, and the fragment must already be found there when the dialog is
        // built.
        atUserFragment=(AtUserFragment)((BaseActivity)mContext).getSupportFragmentManager().findFragmentById(R.id.followfans_frag);
        atUserFragment.setType(1);
    }

    private void initView() {
        atuser_follow_tv=findViewById(R.id.atuser_follow_tv);
        atuser_fans_tv=findViewById(R.id.atuser_fans_tv);
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        atuser_follow_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The follow tab sets type 1 and takes black text on the highlight background,
                // while the fans tab turns white with no background.
                atUserFragment.setType(1);
                atuser_follow_tv.setTextColor(mContext.getResources().getColor(R.color.black));
                atuser_fans_tv.setTextColor(mContext.getResources().getColor(R.color.white));
                atuser_follow_tv.setBackgroundResource(R.drawable.yellow_y_r25);
                atuser_fans_tv.setBackground(null);
            }
        });
        atuser_fans_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of the follow handler: type 2, with the highlight moved to the fans tab.
                atUserFragment.setType(2);
                atuser_follow_tv.setTextColor(mContext.getResources().getColor(R.color.white));
                atuser_fans_tv.setTextColor(mContext.getResources().getColor(R.color.black));
                atuser_fans_tv.setBackgroundResource(R.drawable.yellow_y_r25);
                atuser_follow_tv.setBackground(null);
            }
        });
    }


}
