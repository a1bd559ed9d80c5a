/*
 * Base fragment that builds its view through xUtils injection and remembers the context it first
 * attaches to. Both onAttach overloads store the context only while basecontext is still null, so
 * later attaches never replace it.
 */
package com.lordelin.app.yangyangyingshi.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import org.xutils.x;

public class BaseFragment extends Fragment {

    /**
     * Set on first attach and kept after that, including across detach.
     */
    public Context basecontext;

    public static BaseFragment getInstance() {
        return new BaseFragment();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // xUtils creates the fragment's view from its annotated layout and binds its annotated
        // fields.
        return x.view().inject(this, inflater, container);
    }


    @Deprecated
    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // When hosted by an activity, the framework's onAttach(Context) also calls this overload,
        // so both run for one attach; the null check keeps the first value.
        if (this.basecontext == null) {
            this.basecontext = context;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (this.basecontext == null) {
            this.basecontext = context;
        }
    }


}
