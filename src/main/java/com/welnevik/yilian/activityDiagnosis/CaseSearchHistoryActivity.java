/*
 * Shows past case-search keywords as tags, newest first. They are read from one comma-joined
 * string in spUtils that is stored oldest first. Tapping a tag or pressing search on the keyboard
 * opens CaseSearchResultActivity with the keyword plus the tab index, type and time range taken
 * from the launching intent. A typed keyword is saved before launch, and any earlier copy of it is
 * removed so it moves to the front. The clear control wipes the stored string and empties the
 * list.
 */
package com.welnevik.yilian.activityDiagnosis;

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

public class CaseSearchHistoryActivity extends BaseActivity {
    private static final String TAG = "SearchMedicalRecordHist";

    @BindView(R.id.et_search)
    EditText et_search;
    private TagFlowLayout mFlowLayout;
    /**
     * The adapter is built on this same list object, so it is refilled in place with clear and
     * addAll followed by notifyDataChanged rather than replaced.
     */
    private List<String> mVals = new ArrayList<>();
    TagAdapter adapter;
    private int pageIndex = 0;
    private String startTime;
    private String endTime;
    private String type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_case_search_history);

        // initView must come first because the adapter it creates is notified a few lines below.
        initView();

        pageIndex = getIntent().getIntExtra("index",0);
        // type is null when the extra is missing; the tag and search handlers then fall back to
        // "searchKey".
        type = getIntent().getStringExtra("type");
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");

        mVals.clear();
        mVals.addAll(getHistory());
        adapter.notifyDataChanged();

    }
    /**
     * When an existing instance receives a new intent, the extras are read again and the tags
     * reloaded, the same as in onCreate.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        pageIndex = intent.getIntExtra("index",0);
        type = intent.getStringExtra("type");
        startTime = intent.getStringExtra("startTime");
        endTime = intent.getStringExtra("endTime");

        mVals.clear();
        mVals.addAll(getHistory());
        adapter.notifyDataChanged();

    }

    private void initView() {
        mFlowLayout = (TagFlowLayout) findViewById(R.id.id_flow_layout);
        final LayoutInflater mInflater = LayoutInflater.from(this);

        adapter = new TagAdapter<String>(mVals) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflated against mFlowLayout without attaching, so the tag gets the parent's
                // layout params.
                TextView tv = (TextView) mInflater.inflate(R.layout.item_medical_history_tag,
                        mFlowLayout, false);
                tv.setText(s);
                return tv;
            }

            @Override
            public boolean setSelected(int position, String s) {
                // Only a tag whose text is exactly "Android" starts selected.
                return s.equals("Android");
            }
        };

        mFlowLayout.setAdapter(adapter);

        mFlowLayout.setOnTagClickListener((view, position, parent) -> {
            // position indexes mVals, which matches the adapter's order. A tapped tag is launched
            // but not re-saved, so its place in the history stays the same.
            String keyInfo = mVals.get(position);
            et_search.setText(keyInfo);
            Intent intent = new Intent(CaseSearchHistoryActivity.this,CaseSearchResultActivity.class);
            intent.putExtra("searchKey",keyInfo);
            if(Utility.isEmpty(type)){
                intent.putExtra("type","searchKey"); //默认为搜索条件
            }else{
                intent.putExtra("type",type); //筛选
            }
            intent.putExtra("index",pageIndex);
            intent.putExtra("startTime",startTime);
            intent.putExtra("endTime",endTime);
            startActivity(intent);
            return true;
        });


        // Only the keyboard search action is handled; other actions return false and keep their
        // default behaviour.
        et_search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String searchVal = et_search.getText().toString();
                Intent intent = new Intent(CaseSearchHistoryActivity.this,CaseSearchResultActivity.class);
                // An empty query still opens the result screen, but without a searchKey extra, and
                // it is not saved.
                if(!Utility.isEmpty(searchVal)){
                    setHistory(searchVal);
                    intent.putExtra("searchKey",searchVal); //搜索关键字
                }
                if(Utility.isEmpty(type)){
                    intent.putExtra("type","searchKey"); //默认为搜索条件
                }else{
                    intent.putExtra("type",type); //筛选
                }
                intent.putExtra("index",pageIndex);
                intent.putExtra("startTime",startTime);
                intent.putExtra("endTime",endTime);
                startActivity(intent);
                return true;
            }
            return false;
        });
    }


    @OnClick({R.id.cancel_record, R.id.tv_back})
    public void onClick(View v){
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.cancel_record:
                // The stored string is cleared first, so reloading gives an empty list.
                spUtils.clearCaseSearchHistory();
                mVals.clear();
                mVals.addAll(getHistory());
                adapter.notifyDataChanged();
                break;
        }
    }


    /**
     * A stored string with commas is split into entries; without a comma it is one entry; empty
     * gives an empty list. The result is reversed, so "a,b,c" becomes [c, b, a] and the newest
     * entry comes first.
     */
    private ArrayList<String> getHistory() {
        ArrayList<String> datas = new ArrayList<>();
        String json = spUtils.getCaseSearchHistory();
        if(!Utility.isEmpty(json)){
            if(json.contains(",")){
                String[] historyArray = json.split(",");

                if(historyArray != null && historyArray.length>0){
                    datas = new ArrayList<>(Arrays.asList(historyArray));
                }
            }else{
                datas.add(json);
            }
        }
        Collections.reverse(datas);
        return datas;
    }

    private void setHistory(String keyStr) {
        ArrayList<String> stringList = getHistory();
        // Finds the existing copy of keyStr, if there is one. Saving always removes earlier
        // copies, so normally at most one match exists.
        int indexStr = -1;
        for (int i = 0; i < stringList.size(); i++) {
            if (stringList.get(i).equals(keyStr)) {
                indexStr = i;
            }
        }
        if (indexStr != -1) {
            // 刪除已存在的重复内容
            stringList.remove(indexStr);
        }

        // The list is flipped back to oldest first and the new key is appended at the end. For
        // example, stored "a,b,c" and a search for "b" give [c,b,a], then [c,a], then [a,c,b],
        // saved as "a,c,b" and shown as [b,c,a].
        Collections.reverse(stringList);
        stringList.add(keyStr);
        StringBuilder stringBuilder = new StringBuilder();
        for (int j = 0; j < stringList.size(); j++) {
            stringBuilder.append(stringList.get(j));
            if (j != stringList.size() - 1) {
                stringBuilder.append(",");
            }
        }
        // Entries are joined with commas and no trailing comma. The list has no size limit.
        spUtils.setCaseSearchHistory(stringBuilder.toString());
        mVals.clear();
        mVals.addAll(getHistory());
        adapter.notifyDataChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //释放沉浸式状态栏
        ImmersionBar.with(this).destroy();
    }

}
