/*
 * Inflates one list row and caches its child views, so each id is searched in the layout only once
 * per row. get either builds a new holder, whose row view carries the holder as its tag, or
 * recovers that holder from a recycled row. All typed getters and setters go through findView and
 * its SparseArray cache. Callers return getContentView to the list.
 */
package com.lordelin.app.yangyangyingshi.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lidroid.xutils.BitmapUtils;

/**
 * CommonAdapter 的行：缓存行内控件
 */
public class CommonViewHolder {
    private final View contentView;
    private final SparseArray<View> views = new SparseArray<>();

    private CommonViewHolder(Context context, ViewGroup parent, int layoutId) {
        // attachToRoot is false, so the parent only supplies layout params; the list adds the row
        // itself.
        contentView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // get depends on this tag to find the holder again when the row comes back as convertView.
        contentView.setTag(this);
    }

    /**
     * A null convertView means there is no recycled row, so a new one is inflated. Otherwise the
     * row must have been made by this class, because its tag is cast back to a holder, and
     * layoutId is then ignored.
     */
    public static CommonViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null) {
            return new CommonViewHolder(context, parent, layoutId);
        }
        return (CommonViewHolder) convertView.getTag();
    }

    public View getContentView() {
        return contentView;
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T findView(int id) {
        // A miss falls through to findViewById. A null result is stored but still reads as a miss,
        // so that id is searched again on the next call.
        View view = views.get(id);
        if (view == null) {
            view = contentView.findViewById(id);
            views.put(id, view);
        }
        // Unchecked cast: T comes from the caller, so asking for the wrong widget type for an id
        // throws ClassCastException in the typed getter.
        return (T) view;
    }

    public View getForiew(int id) {
        return findView(id);
    }

    public TextView getForTextView(int id) {
        return findView(id);
    }

    public ImageView getForImageView(int id) {
        return findView(id);
    }

    public Button getForButtonView(int id) {
        return findView(id);
    }

    public LinearLayout getForLinearLayoutView(int id) {
        return findView(id);
    }

    public RelativeLayout getForRelativeLayoutView(int id) {
        return findView(id);
    }

    public FrameLayout getForFrameLayoutView(int id) {
        return findView(id);
    }

    public void setTextForTextView(int id, CharSequence text) {
        getForTextView(id).setText(text);
    }

    public void setImageForView(int id, int resId) {
        getForImageView(id).setImageResource(resId);
    }

    /**
     * Loading and caching of the url are left to the BitmapUtils that is passed in.
     */
    public void setImageForView(int id, String url, BitmapUtils bitmapUtils) {
        bitmapUtils.display(getForImageView(id), url);
    }

    /**
     * 网络图片（含动图）
     */
    public void setGifImageForView(Context context, int id, String url) {
        Glide.with(context).load(url).into(getForImageView(id));
    }
}
