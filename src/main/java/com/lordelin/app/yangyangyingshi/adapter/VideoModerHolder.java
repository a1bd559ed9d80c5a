/*
 * Row holder for a BookModel in a grid: a 2:3 cover sized to a third of the screen, a title and an
 * info line. It relies on the base class calling getItemLayoutId inside createItemView, then
 * initView, then onBind. BitmapUtils is created in the first of these steps and findById needs the
 * inflated view. The cover is loaded through xUtils BitmapUtils with a fixed cache directory.
 */
package com.lordelin.app.yangyangyingshi.adapter;

import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lordelin.app.yangyangyingshi.R;
import com.lordelin.app.yangyangyingshi.model.BookModel;
import com.lordelin.app.yangyangyingshi.utils.ScreenUtils;

public class VideoModerHolder extends ViewHolderImpl<BookModel> {

    private ImageView img_grideitem_book;
    private TextView txt_grideitem_book,txt_desc;

    BitmapUtils bitmapUtils;

    @Override
    protected int getItemLayoutId() {
        // Created here because this is the first callback, and the base class has already set the
        // context before asking for the layout. onBind fails if createItemView was never called.
        bitmapUtils = new BitmapUtils(getContext(),"/sdcard/allangnovel/cache_img/");
        return R.layout.grideitem_listen_square;
    }

    @Override
    public void initView() {
        img_grideitem_book = findById(R.id.img_grideitem_book);
        txt_grideitem_book = findById(R.id.txt_grideitem_book);
        txt_desc = findById(R.id.txt_desc);
    }

    @Override
    public void onBind(BookModel data, int position) {
        // Example: a 1080px screen at density 3 makes 10dp = 30px, so the width is (1080-30)/3 =
        // 350 and the height 350*3/2 = 525.
        int width = (ScreenUtils.getScreenWidth(getContext())-dip2px(10))/3;
        int height = width*3/2;
        // LinearLayout params assume the cover's parent in the layout is a LinearLayout.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width,height);
        img_grideitem_book.setLayoutParams(params);
        txt_grideitem_book.setText(data.getTitle());
        txt_desc.setText(data.getInfo());
        bitmapUtils.display(img_grideitem_book,data.getImg());
    }



    /**
     * Converts dp to pixels with the current display metrics; the cast truncates any fraction.
     */
    private int dip2px(float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpValue, getContext().getResources().getDisplayMetrics());
    }
}
