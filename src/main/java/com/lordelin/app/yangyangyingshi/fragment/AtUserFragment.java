/*
 * Shows a paged list of users fetched from one of two endpoints picked by type: 1 loads the about
 * list, and any other value loads the fans list. setType stores the type, goes back to page 1 and
 * reloads. Both request paths parse the reply into JsonAboutFans and either pass its data to
 * onLoadDataResult or show the server message. Tapping a row opens that user's page. Tapping the
 * row's button posts the user on the default EventBus.
 */
package com.lordelin.app.yangyangyingshi.fragment;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lordelin.app.yangyangyingshi.R;
import com.lordelin.app.yangyangyingshi.base.BaseListFragment;
import com.lordelin.app.yangyangyingshi.base.api.Api;
import com.lordelin.app.yangyangyingshi.event.BundleMessageEvent;
import com.lordelin.app.yangyangyingshi.inter.JsonCallback;
import com.lordelin.app.yangyangyingshi.model.AboutAndFans;
import com.lordelin.app.yangyangyingshi.model.JsonAboutFans;
import com.lordelin.app.yangyangyingshi.utils.StringUtils;
import com.lordelin.app.yangyangyingshi.utils.Utils;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class AtUserFragment extends BaseListFragment<AboutAndFans> implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Selects the data source. The default 0 behaves like any value other than 1 and loads fans.
     */
    private int type;

    @Override
    protected void initDisplayData(View view) {

    }

    @Override
    protected void initSet(View view) {
        view.setBackgroundColor(getResources().getColor(R.color.color_yellow_ffe8a2));
    }

    public void setType(int type) {
        this.type = type;
        // Resets paging so the new type's list starts at its first page instead of continuing the
        // previous list's page count.
        page = 1;
        requestGetData(false);
    }

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        return new BaseQuickAdapter<AboutAndFans, BaseViewHolder>(com.lordelin.app.yangyangyingshi.R.layout.item_atuserfragment, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, AboutAndFans item) {
                helper.setText(R.id.atuser_fragname_tv, item.getUser_nickname());
                // Age text is set only when a value is present; a null age clears it, as rows are
                // reused.
                if (item.getAge() != null) {
                    helper.setText(R.id.atuser_fragage_tv, item.getAge() + "岁");
                } else {
                    helper.setText(R.id.atuser_fragage_tv, "");
                }
                // Sex is parsed to an int. Only 1 picks the v1 badge, and anything else, including
                // an unparsable value, gets the default badge.
                helper.setBackgroundRes(R.id.atuser_fragage_tv,
                        StringUtils.toInt(item.getSex()) == 1 ? R.drawable.ic_shape_age_v1 : R.drawable.ic_shape_age);
                Utils.loadHttpImg(AtUserFragment.this.getContext(), item.getAvatar(), helper.getView(R.id.atuser_frag_iv));
                // Registering the button routes its taps to onItemChildClick rather than
                // onItemClick.
                helper.addOnClickListener(R.id.atuser_frag_tv);
            }
        };
    }

    @Override
    protected void requestGetData(boolean isRefresh) {
        // isRefresh is not used here; which page is fetched depends only on the page field.
        if (type == 1) {
            requestAboutList();
        } else {
            requestFansList();
        }
    }

    private void requestAboutList() {
        addNetworkTag(Api.getAboutDataList(uId, uToken, page, new JsonCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                super.onSuccess(s, call, response);
                JsonAboutFans jsonAboutFans = JsonAboutFans.getJsonObj(s);
                // Only code 1 is treated as success. Any other code shows the message and leaves
                // the list as it was.
                if (jsonAboutFans.getCode() == 1) {
                    onLoadDataResult(jsonAboutFans.getData());
                } else {
                    showToastMsg(getContext(), jsonAboutFans.getMsg());
                }
            }
        }));
    }

    private void requestFansList() {
        addNetworkTag(Api.getFansDataList(uId, uToken, page, new JsonCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                super.onSuccess(s, call, response);
                JsonAboutFans jsonAboutFans = JsonAboutFans.getJsonObj(s);
                if (jsonAboutFans.getCode() == 1) {
                    onLoadDataResult(jsonAboutFans.getData());
                } else {
                    showToastMsg(getContext(), jsonAboutFans.getMsg());
                }
            }
        }));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Utils.jumpUserPage(getContext(), dataList.get(position).getId());
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        // Only the button registered in convert posts the event; other child clicks go only to the
        // superclass handler.
        if (view.getId() == R.id.atuser_frag_tv) {
            Bundle b = new Bundle();
            // Receivers of the "atuser" event read the selected user from the "user" key, which
            // requires AboutAndFans to be Parcelable.
            b.putParcelable("user", dataList.get(position));
            EventBus.getDefault().post(new BundleMessageEvent<>("atuser", b));
        }
    }
}
