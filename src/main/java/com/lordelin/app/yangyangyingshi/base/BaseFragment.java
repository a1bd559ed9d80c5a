/*
 * Base fragment that keeps the attaching context and lets a subclass supply its layout. Once the
 * view exists, it runs four setup hooks in fixed order: initView, initDate, initDisplayData,
 * initSet. Request tags collected through addNetworkTag are cancelled on OkGo when the fragment is
 * destroyed, so requests still running for the page are stopped.
 */
package com.lordelin.app.yangyangyingshi.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseFragment extends Fragment {

    /**
     * Set in onAttach; null until the fragment is first attached.
     */
    public Context basecontext;
    protected List<String> networkTags = new ArrayList<>();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        basecontext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return getBaseView(inflater, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The hooks run in this order and all receive the created view, so work in initDisplayData
        // can rely on views found in initView.
        initView(view);
        initDate(view);
        initDisplayData(view);
        initSet(view);
    }

    /**
     * 当前页布局
     */
    protected abstract View getBaseView(LayoutInflater inflater, ViewGroup container);

    /**
     * 初始化视图
     */
    protected void initView(View view) {
    }

    /**
     * 初始化数据
     */
    protected void initDate(View view) {
    }

    /**
     * 显示数据
     */
    protected void initDisplayData(View view) {
    }

    /**
     * 初始化设置
     */
    protected void initSet(View view) {
    }

    /**
     * 添加网络请求标志，页面销毁时取消请求
     */
    protected void addNetworkTag(String tag) {
        // Null or empty tags are skipped. Duplicates are kept and simply cancelled twice.
        if (tag == null || tag.isEmpty()) return;
        networkTags.add(tag);
    }

    /**
     * 跳转页面并传参，参数键为 "str"
     */
    protected void goActivity(Context context, Class<?> cls, String value) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("str", value);
        context.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        for (String tag : networkTags) {
            OkGo.getInstance().cancelTag(tag);
        }
    }
}
