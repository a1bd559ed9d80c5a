/*
 * Base IViewHolder that inflates the subclass's layout into the parent without attaching it. It
 * keeps that view and the parent's context for findById and getContext, and gives onClick an empty
 * default. createItemView must run first; before it, the view and context are null.
 */
package com.lordelin.app.yangyangyingshi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewHolderImpl<T> implements IViewHolder<T> {

    private View view;
    private Context context;

    protected abstract int getItemLayoutId();

    @Override
    public View createItemView(ViewGroup parent) {
        // The context is set before inflating, so a getItemLayoutId implementation may already
        // call getContext.
        context = parent.getContext();
        view = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(), parent, false);
        return view;
    }


    @Override
    public void onClick() {
        // this method is empty
    }

    protected View getItemView() {
        return view;
    }

    protected <V extends View> V findById(int id) {
        return getItemView().findViewById(id);
    }

    protected Context getContext() {
        return context;
    }
}
