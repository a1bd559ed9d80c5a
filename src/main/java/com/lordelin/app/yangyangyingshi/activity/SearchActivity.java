/*
 * Search screen that keeps a local history of queries in the records table through
 * RecordSQLiteOpenHelper. A query sent by the Enter key or by et_search1 is trimmed, stored once
 * if it is not already there, and opened as an encoded search URL in AgentWebActivity. Tapping a
 * history row opens that row's text the same way but does not store it again. queryData rebuilds
 * the list adapter from the ten newest matching records and shows or hides the clear button, which
 * wipes the table through deleteData. The back view notifies an optional bCallBack before
 * finishing.
 */
package com.lordelin.app.yangyangyingshi.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.github.zackratos.ultimatebar.UltimateBar;
import com.lordelin.app.yangyangyingshi.R;
import com.lordelin.app.yangyangyingshi.db.RecordSQLiteOpenHelper;
import com.lordelin.app.yangyangyingshi.utils.AppStatusManager;
import com.lordelin.app.yangyangyingshi.utils.ClearEditTextView;
import com.lordelin.app.yangyangyingshi.weight.SearchListView;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class SearchActivity extends ManitbookCityBaseActivity implements View.OnClickListener{
    @ViewInject(R.id.bk_search)
    ImageView bk_search;
    @ViewInject(R.id.et_search)
    ClearEditTextView et_search;
    @ViewInject(R.id.et_search1)
    TextView et_search1;
    @ViewInject(R.id.listView)
    SearchListView listView;
    @ViewInject(R.id.tv_clear)
    TextView tv_clear;
    @ViewInject(R.id.tv_tip)
    TextView tv_tip;
    private RecordSQLiteOpenHelper helper = new RecordSQLiteOpenHelper(this);
    private SimpleCursorAdapter adapter ;
    private bCallBack bCallBack;
    /**
     * Holds the latest writable handle; each write method opens it and closes it again, so it is
     * not kept open between calls.
     */
    private SQLiteDatabase db;
    @Override

    protected void onCreate(Bundle savedInstanceState) {
        AppStatusManager.getInstance().setAppStatus(1);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        x.view().inject(this);
        initView();

        et_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Only the key-down half of an Enter press acts, so one press submits once rather
                // than twice.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    ((InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // For an empty query it returns false, so nothing is stored or opened.
                    if (et_search.getText().toString().trim().length() == 0) {
                        return false;
                    }

                    // hasData keeps the history unique: a repeated query is not inserted again and
                    // keeps its old place, because the list is ordered by id.
                    if (!hasData(et_search.getText().toString().trim())) {
                        insertData(et_search.getText().toString().trim());
                        queryData("");
                    }
                    Intent intent = new Intent(SearchActivity.this, AgentWebActivity.class);
                    // Uri.encode escapes the trimmed text for the wd parameter; for example, a
                    // space becomes %20.
                    intent.putExtra("url","http://sj.searchportal.example/seacher.php?wd="+Uri.encode(et_search.getText().toString().trim())+"&ishidden=true");
                    startActivity(intent);
                }

                // Returns false even after handling, so the edit text still processes the key
                // itself.
                return false;
            }
        });

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Only the header label changes between history and results; the list is not
                // re-queried here.
                if (editable.toString().trim().length()==0){
                    tv_tip.setText("搜索历史");
                }else {
                    tv_tip.setText("搜索结果");
                }

                String key = et_search.getText().toString().trim();

            }
        });
        //为ListView设置点击监听事件
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                //获取点中条目要显示的字段内容
                TextView textView = view.findViewById(android.R.id.text1);
                String key = textView.getText().toString().trim();
                // Setting the text also fires the TextWatcher, which switches the header label.
                et_search.setText(key);
                Intent intent = new Intent(SearchActivity.this, AgentWebActivity.class);
                intent.putExtra("url","http://sj.searchportal.example/seacher.php?wd="+Uri.encode(key.trim())+"&ishidden=true");
                startActivity(intent);
            }
        });

        //设置数据适配器
        helper = new RecordSQLiteOpenHelper(this);
        // Initial fill with an empty filter, whose pattern "%%" matches every record.
        queryData("");

    }

    private void initView() {
        // 设置状态栏颜色
        int statsColor = ContextCompat.getColor(this, R.color.tab_red_slide);
        ColorDrawable statsColorDrawable = new ColorDrawable(statsColor);
        UltimateBar.Companion.with(this)
                .statusDark(false)
                .statusDrawable(statsColorDrawable)
                .applyNavigation(false)
                .navigationDark(false)
                .navigationDrawable(statsColorDrawable)
                .create().drawableBar();

        tv_clear.setVisibility(View.INVISIBLE);
        tv_clear.setOnClickListener(this);
        et_search1.setOnClickListener(this);
        bk_search.setOnClickListener(this);

    }
    private void insertData(String tempName) {
        db = helper.getWritableDatabase();
        db.execSQL("insert into records(name) values(?)", new Object[]{tempName});
        db.close();
    }
    // 模糊查询数据
    private void queryData(String tempName) {
        // id is aliased to _id because CursorAdapter needs that column. Only the ten highest ids
        // come back, newest first, and an empty tempName turns the LIKE pattern into "%%", which
        // matches all rows.
        Cursor cursor =  helper.getReadableDatabase().rawQuery(
                "select id as _id,name from records where name like ? order by id desc  limit 10 ",
                new String[]{"%" + tempName + "%"});
        // The old adapter's cursor is closed before a new one replaces it.
        if (adapter != null) {
            adapter.getCursor().close();
        }
        // 创建adapter适配器对象
        // 参数1：上下文对象  ；参数2：布局文件的id；  参数3：数据库对应的游标；参数4：数据库表中字段数组名称；参数5：布局文件中内容，与参数四相对应
        // 参数6：数据适配器的标注
        adapter = new SimpleCursorAdapter(this, android.R.layout.simple_list_item_1,
                cursor, new String[] { "name" }, new int[] { android.R.id.text1 },
                CursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER);
        // A fresh adapter is set on every call, so the list contents are replaced outright.
        listView.setAdapter(adapter);
        // 刷新数据适配器
        adapter.notifyDataSetChanged();

        // The clear button shows only for the unfiltered history when it has rows; every caller
        // here passes "".
        if (tempName.equals("") && cursor.getCount() != 0) {
            tv_clear.setVisibility(View.VISIBLE);
        } else {
            tv_clear.setVisibility(View.INVISIBLE);
        }

    }
    //  检查该记录是否已经录入到数据库中
    private boolean hasData(String tempName) {
        // Exact match on the trimmed query; the result only says whether any row exists.
        Cursor cursor =  helper.getReadableDatabase().rawQuery("select id as _id,name from records where name =?", new String[]{tempName});
        //  判断是否有下一个
        boolean has = cursor.moveToNext();
        cursor.close();
        return has;
    }

    /**
     * Removes every row; the caller then runs queryData so the list is emptied too.
     */
    private void deleteData() {
        db = helper.getWritableDatabase();
        db.execSQL("delete from records");
        db.close();
        tv_clear.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.bk_search:
                // The callback is optional and is set only through setOnClickBack.
                if (bCallBack != null) {
                    bCallBack.BackAciton();
                }
                finish();
                break;
            case R.id.et_search1:
                // Same empty check and store-then-open steps as the Enter key path.
                if (et_search.getText().toString().trim().length() == 0) {
                    break;
                }

                if (!hasData(et_search.getText().toString().trim())) {
                    insertData(et_search.getText().toString().trim());
                    queryData("");
                }
                Intent intent = new Intent(SearchActivity.this, AgentWebActivity.class);
                intent.putExtra("url","http://sj.searchportal.example/seacher.php?wd="+Uri.encode(et_search.getText().toString().trim())+"&ishidden=true");
                startActivity(intent);
                break;
            case R.id.tv_clear:
                deleteData();
                queryData("");
                break;
        }
    }


    public void setOnClickBack(bCallBack bCallBack) {
        this.bCallBack = bCallBack;
    }

    /**
     * A single callback, fired from the back view just before the activity finishes.
     */
    public interface bCallBack {
        void BackAciton();
    }
}
