/*
 * Search-history screen that shows past search words as tags. Tapping a tag or pressing the
 * keyboard's search action opens DiscoverSearchResultActivity with the word and the pageIndex this
 * screen came from. History lives in spUtils as one comma-joined string, oldest first. getHistory
 * reads it and reverses it so mVals shows the newest word first, and setHistory rewrites it. Every
 * change reloads mVals and calls notifyDataChanged so the tags redraw.
 */
package com.welnevik.yilian.activityDiscover;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnevik.yilian.R;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.widget.flowWidget.FlowLayout;
import com.welnevik.yilian.widget.flowWidget.TagAdapter;
import com.welnevik.yilian.widget.flowWidget.TagFlowLayout;
import com.gyf.barlibrary.ImmersionBar;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class DiscoverSearchActivity extends BaseActivity {
    private static final String TAG = "DiscoverSearchActivity";

    private TagFlowLayout mFlowLayout;
    private List<String> mVals = new ArrayList<>();
    TagAdapter adapter;
    @BindView(R.id.et_search)
    EditText et_search;

    /**
     * 记录从哪个页面进入搜索页面
     */
    public int pageIndex = 0;
    /**
     * pageIndex and searchKey change only in onNewIntent, so a newly created instance forwards
     * index 0.
     */
    public String searchKey = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discover_search_history);
        StatusUtil.setSystemStatus(this, false, true);
        StatusUtil.setUseStatusBarColor(this, getResources().getColor(R.color.white));
        initView();
        // Runs after initView so the adapter exists when notifyDataChanged is called.
        mVals.clear();
        mVals.addAll(getHistory());
        adapter.notifyDataChanged();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An existing instance that receives a new intent takes the new index and word, puts the
        // word in the box and reloads the stored history.
        pageIndex = intent.getIntExtra("index", 0);
        searchKey = intent.getStringExtra("searchKey");
        et_search.setText(searchKey);
        mVals.clear();
        mVals.addAll(getHistory());
        adapter.notifyDataChanged();
    }

    private void initView() {
        //历史搜索标签
        mFlowLayout = findViewById(R.id.id_flow_layout);
        final LayoutInflater mInflater = LayoutInflater.from(this);

        adapter = new TagAdapter<String>(mVals) {
            @Override
            public View getView(FlowLayout parent, int position, String t) {
                TextView view = (TextView) mInflater.inflate(R.layout.item_medical_history_tag,
                        mFlowLayout, false);
                view.setBackgroundResource(R.drawable.disvcover_search_key_bg);
                view.setTextColor(0xff333333);
                view.setText(t);
                return view;
            }

            @Override
            public boolean setSelected(int position, String t) {
                // A tag is pre-selected only if its text equals "Android".
                return t.equals("Android");
            }
        };
        mFlowLayout.setAdapter(adapter);

        mFlowLayout.setOnTagClickListener((view, position, parent) -> {
            // Tag taps reuse the word without calling setHistory, so the stored order does not
            // change.
            String key = mVals.get(position);
            et_search.setText(key);
            Intent intent = new Intent(DiscoverSearchActivity.this, DiscoverSearchResultActivity.class);
            intent.putExtra("searchKey", key);
            intent.putExtra("index", pageIndex);
            startActivity(intent);
            return true;
        });
        et_search.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search action is handled; returning false leaves other editor actions to
            // the default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String key = et_search.getText().toString();
                Intent intent = new Intent(DiscoverSearchActivity.this, DiscoverSearchResultActivity.class);
                // An empty box still opens the result page, but without a searchKey extra and
                // without saving anything.
                if (!Utility.isEmpty(key)) {
                    setHistory(key);
                    intent.putExtra("searchKey", key);
                }
                intent.putExtra("index", pageIndex);
                startActivity(intent);
                return true;

            }
            return false;
        });
    }

    @OnClick({R.id.cancel_record, R.id.tv_back})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.cancel_record://取消历史搜索
                // After the stored history is cleared, getHistory returns an empty list, so every
                // tag disappears.
                spUtils.clearDiscoverSearchHistory();
                mVals.clear();
                mVals.addAll(getHistory());
                adapter.notifyDataChanged();
                break;

            case R.id.tv_back://返回
                finish();
                break;
        }

    }

    /**
     * 获取搜索关键词历史记录
     */
    private ArrayList<String> getHistory() {
        ArrayList<String> tagList = new ArrayList<>();
        String historyKeywords = spUtils.getDiscoverSearchHistory();
        // A string without commas is one entry. A word that itself contains a comma comes back as
        // several tags. The final reverse turns stored a,b,c into c, b, a.
        if (!Utility.isEmpty(historyKeywords)) {
            if (historyKeywords.contains(",")) {
                String[] split = historyKeywords.split(",");
                if (split != null && split.length > 0) {
                    tagList = new ArrayList<>(Arrays.asList(split));
                }
            } else {
                tagList.add(historyKeywords);
            }
        }
        //逆序 （显示最后的搜索词条）
        Collections.reverse(tagList);
        return tagList;
    }

    private void setHistory(String key) {
        List<String> tagList = getHistory();
        // A repeated word is removed here, so it moves to the front instead of appearing twice.
        int existKeyIndex = -1;
        for (int i = 0; i < tagList.size(); i++) {
            if (tagList.get(i).equals(key)) {
                existKeyIndex = i;
            }
        }
        if (existKeyIndex != -1) {
            tagList.remove(existKeyIndex);
        }
        // Trace for stored a,b,c and key a: read [c,b,a], drop a to get [c,b], reverse to [b,c],
        // append to get [b,c,a], reverse to newest-first [a,c,b], keep at most 10, reverse back,
        // and save b,c,a. The tags then show a, c, b.
        Collections.reverse(tagList);
        tagList.add(key);
        List<String> list = new ArrayList<>();
        list.addAll(tagList);
        Collections.reverse(list);
        List<String> list2;
        //最多只存10条
        if (list.size() > 10) {
            // Cutting the newest-first list at 10 drops the oldest words; with 11 entries, the
            // earliest search is lost.
            list2 = list.subList(0, 10);
        } else {
            list2 = list.subList(0, list.size());
        }
        // Turned back to oldest-first before joining, so getHistory's reverse shows the newest
        // word first.
        Collections.reverse(list2);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list2.size(); i++) {
            sb.append(list2.get(i));
            if (i != list2.size() - 1) {
                sb.append(",");
            }
        }
        spUtils.setDiscoverSearchHistory(sb.toString());
        mVals.clear();
        mVals.addAll(getHistory());
        adapter.notifyDataChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ImmersionBar state tied to this activity.
        ImmersionBar.with(this).destroy();
    }

}
