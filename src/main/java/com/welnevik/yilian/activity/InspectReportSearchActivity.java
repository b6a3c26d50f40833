/*
 * Shows the saved inspection search history as tappable tags and returns the chosen or typed query
 * to the caller as a "searchKey" extra with result code 1, then closes. The history lives in
 * spUtils as one comma-joined string, stored oldest first. getHistory reverses it so that mVals,
 * the list the tag adapter draws from, shows the newest query first. Every change to mVals is
 * followed by adapter.notifyDataChanged() so the tags redraw. setHistory moves a repeated query to
 * the newest slot before saving.
 */
package com.welnevik.yilian.activity;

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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Description: 搜索 体检
 */

public class InspectReportSearchActivity extends BaseActivity {

    private final static String TAG = "InspectReportSearchActivity";
    @BindView(R.id.et_search)
    EditText et_search;
    private TagFlowLayout mFlowLayout;
    @SuppressWarnings("all")
    private List<String> mVals = new ArrayList<>();
    TagAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_inspect_report);
        initView();
        // initView has to run first because it creates adapter; notifying before that would hit a
        // null adapter.
        mVals.clear();
        mVals.addAll(getHistory());
        adapter.notifyDataChanged();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // This runs when an existing instance receives a new intent, so the tags are rebuilt from
        // the stored string.
        mVals.clear();
        mVals.addAll(getHistory());
        adapter.notifyDataChanged();
    }

    private void initView() {
        mFlowLayout = findViewById(R.id.id_flow_layout);
        final LayoutInflater mInflater = LayoutInflater.from(this);
        adapter = new TagAdapter<String>(mVals) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.item_medical_history_tag,
                        mFlowLayout, false);
                tv.setText(s);
                return tv;
            }

            @Override
            public boolean setSelected(int position, String s) {
                return s.equals("Android");
            }
        };

        mFlowLayout.setAdapter(adapter);
        mFlowLayout.setOnTagClickListener((view, position, parent) -> {
            // A tapped tag is returned without calling setHistory, so picking an old query leaves
            // the stored order unchanged.
            String searchKey = mVals.get(position);
            et_search.setText(searchKey);
            Intent intent = new Intent();
            intent.putExtra("searchKey", searchKey);
            setResult(1, intent);
            finish();
            return true;
        });

        et_search.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action is handled here; returning false for other actions
            // leaves them to the default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String searchKey = et_search.getText().toString();
                Intent intent = new Intent();
                // An empty query is neither saved nor added to the result, so the caller gets an
                // intent with no searchKey extra at all.
                if (!Utility.isEmpty(searchKey)) {
                    setHistory(searchKey);
                    intent.putExtra("searchKey", searchKey);
                }
                setResult(1, intent);
                finish();
                return true;
            }
            return false;
        });

    }


    @OnClick({R.id.cancel_record, R.id.tv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_record:
                // After clearing the store, the tags are reloaded from what the store now holds,
                // not simply emptied.
                spUtils.clearInspectHistory();
                mVals.clear();
                mVals.addAll(getHistory());
                adapter.notifyDataChanged();
                break;
            case R.id.tv_back:
                Intent intent= new Intent();
                // Back returns an explicit empty searchKey, unlike an empty search, which omits
                // the extra.
                intent.putExtra("searchKey","");
                setResult(1, intent);
                finish();
                break;
        }
    }

    /**
     * 读取搜索历史，最新的在前
     *
     * @return arraylist
     */
    @SuppressWarnings("all")
    private ArrayList<String> getHistory() {
        ArrayList<String> mHistoryList = new ArrayList<>();
        String historyStr = spUtils.getInspectHistory();
        if (!Utility.isEmpty(historyStr)) {
            // For example, "a,b,c" splits to [a,b,c] and is reversed to [c,b,a]. A string without
            // a comma becomes a single entry. String.split drops trailing empty pieces, so "a,b,"
            // gives [a,b].
            if (historyStr.contains(",")) {
                String[] strings = historyStr.split(",");
                if (strings != null && strings.length > 0) {
                    mHistoryList = new ArrayList<>(Arrays.asList(strings));
                }
            } else {
                mHistoryList.add(historyStr);
            }
        }
        Collections.reverse(mHistoryList);
        return mHistoryList;
    }

    // 历史以逗号分隔保存，最旧的在前
    private void setHistory(String searchHistory) {
        // For example, with "a,b,c" stored and query "a": getHistory gives [c,b,a], and "a" is
        // found at index 2 and removed. Reversing gives [b,c] and appending gives [b,c,a]. That is
        // saved as "b,c,a", and the tags then show a, c, b.
        ArrayList<String> historyList = getHistory();
        int searchIndex = -1;
        for (int i = 0; i < historyList.size(); i++) {
            if (historyList.get(i).equals(searchHistory)) {
                searchIndex = i;
            }
        }

        if (searchIndex != -1) {
            historyList.remove(searchIndex);
        }
        // The reversal restores the stored oldest-first order, so the new query is appended as the
        // newest entry.
        Collections.reverse(historyList);
        historyList.add(searchHistory);
        StringBuilder historyStr = new StringBuilder();
        for (int i = 0; i < historyList.size(); i++) {
            historyStr.append(historyList.get(i));
            if (i != historyList.size() - 1) {
                historyStr.append(",");
            }
        }
        spUtils.setInspectHistory(historyStr.toString());
        mVals.clear();
        mVals.addAll(getHistory());
        adapter.notifyDataChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After the base teardown, this releases the ImmersionBar status-bar helper tied to this
        // activity.
        ImmersionBar.with(this).destroy();
    }

}
