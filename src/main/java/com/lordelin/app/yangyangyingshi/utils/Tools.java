/*
 * Screen helpers: a toolbar whose back icon finishes the activity, sizing a ListView to show every
 * row, forcing focus, reading the app label and opening a share popup. Only setToolBar is static;
 * the other methods need a Tools instance.
 */
package com.lordelin.app.yangyangyingshi.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.lordelin.app.yangyangyingshi.R;
import com.lordelin.app.yangyangyingshi.weight.PopupwindowShareThings;

public class Tools {

    /**
     * 设置标题栏：标题和返回键
     */
    public static void setToolBar(final AppCompatActivity activity, Toolbar toolbar, String title) {
        toolbar.setTitle(title);
        activity.setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.icon_back_black);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back icon only finishes the activity, with no further checks.
                activity.finish();
            }
        });
    }

    /**
     * ScrollView 里的 ListView 按全部子项设置高度
     */
    public void setListViewHeightBaseOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            // Zero specs mean UNSPECIFIED, so each row reports its natural height whatever the
            // list's width.
            item.measure(0, 0);
            totalHeight += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Rows plus the gaps between them; for example, three 100px rows with a 2px divider give
        // 304.
        params.height = totalHeight + listView.getDividerHeight() * (adapter.getCount() - 1);
        listView.setLayoutParams(params);
    }

    /**
     * 让控件获得焦点，页面停在顶部
     */
    public void setfocuse(View view) {
        view.setFocusable(true);
        // Focusable in touch mode is needed, or requestFocus fails while the device is in touch
        // mode.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
    }

    public String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        return context.getPackageManager().getApplicationLabel(info).toString();
    }

    /**
     * 分享：在 anchor 处弹出分享面板（有 playUrl 时分享音乐，否则分享网页 enterUrl）
     */
    public void setShareContent(Context context, Activity activity, String enterUrl, String playUrl, String name, String artist, String imageUrl, String browse, View anchor) {
        new PopupwindowShareThings(context, activity, enterUrl, playUrl, name, artist, imageUrl, browse)
                .showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }
}
