/*
 * Shows the user's message groups in a list, opens a group's messages on tap, and offers a delete
 * popup on long press. onResume requests the groups over HTTP. onSucceed is the listener callback
 * and branches on the request flag: a list result replaces the backing list and its adapter, and a
 * delete result removes the row at the position saved during the long press. onFail and onError
 * replace the list with a no-network layout. The list and index fields are shared between the
 * click handlers and these callbacks, so a delete depends on index still naming the long-pressed
 * row when its response arrives.
 */
package com.welnevik.yilian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.adapter.NewMessageAdapter;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.bean.MessageGroupInfo;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.JsonParse;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/*
消息 带分组
 */
public class NewMessageActivity extends BaseActivity implements NetWorkListener {
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.swipe_target)
    ListView mList;
    @BindView(R.id.ll_remind_no_data)
    LinearLayout ll_remind_no_data;
    @BindView(R.id.ll_no_internet)
    LinearLayout ll_no_internet;
    @BindView(R.id.tv_try_again)
    TextView tv_try_again;
    /**
     * Backing data for the adapter and for the click handlers, which index it by ListView
     * position. Each successful list fetch replaces it with a new list.
     */
    private List<MessageGroupInfo> list = new ArrayList<MessageGroupInfo>();
    private NewMessageAdapter myAdapter;
    /**
     * The delete popup currently showing. It is set back to null when a touch on its content or
     * the delete text dismisses it.
     */
    private PopupWindow pop;
    /**
     * Row position saved on long press. The delete callback in onSucceed removes the entry at this
     * position.
     */
    private int index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_massage);
        initView();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume reloads the groups every time the screen returns to the front, for
        // example after coming back from MessageActivity.
        getMessageGroup();
    }

    private void initView() {
        tvTitle.setText("消息");
        tv_back.setOnClickListener((view -> finish()));

        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(NewMessageActivity.this, MessageActivity.class);
                // MessageActivity receives the group's code under the "type" extra, not the row
                // position.
                intent.putExtra("type", list.get(position).getMessageGroupCode());
                startActivity(intent);
            }
        });
        mList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                index = position;
                View contentView = getLayoutInflater().inflate(R.layout.message_item_delete_layout, null, false);
                pop = new PopupWindow(contentView, WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.WRAP_CONTENT, true);
                pop.showAtLocation(contentView, Gravity.CENTER, 0, 0);
                // A touch on the popup's content dismisses it and clears pop. Returning false
                // leaves the event unconsumed.
                contentView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        //如果点击了popupwindow的外部，popupwindow也会消失,这里加了判断
                        if (pop != null && pop.isShowing()) {
                            pop.dismiss();
                            pop = null;
                        }
                        return false;
                    }
                });
                // Restoring full opacity in the dismiss listener undoes the 0.5 dimming below,
                // whichever way the popup is closed.
                pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        backgroundAlpha(1f);
                    }
                });
                TextView tv = (TextView) contentView.findViewById(R.id.tv_delete);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The request sends the long-pressed row's code. The row is removed from
                        // the list only later, in onSucceed, using index.
                        deleteMessageGroup(list.get(position).getMessageGroupCode());
                        pop.dismiss();
                        pop = null;
                    }
                });
                // Dims the whole activity window while the popup is shown.
                backgroundAlpha(0.5f);//设置屏幕透明度

                // Returning true consumes the long press, so the ordinary item click does not fire
                // as well.
                return true;
            }
        });
    }

    //    获取消息分组列表
    private void getMessageGroup() {
        try {
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            jsonParams.put("userId", spUtils.getUserId());
            // The activity is passed both as the listener and as the context, so the reply comes
            // back through onSucceed with GET_MESSAGEGROUP_LIST_ID as the flag. An exception while
            // building the parameters is swallowed, and then no request is sent.
            okHttpUtils.postJson(HttpApi.GET_MESSAGEGROUP_LIST, jsonParams, HttpApi.GET_MESSAGEGROUP_LIST_ID, this, this);
        } catch (Exception e) {
        }

    }

    //    删除消息分组的网络请求
    private void deleteMessageGroup(String code) {
        try {
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            jsonParams.put("userId", spUtils.getUserId());
            jsonParams.put("messageGroupCode", code);
            okHttpUtils.postJson(HttpApi.DELETE_MESSAGEGROUP, jsonParams, HttpApi.DELETE_MESSAGEGROUP_ID, this, this);
        } catch (Exception e) {
        }
    }


    @Override
    public void onSucceed(JSONObject result, int flag, CommonalityModel commonModel) throws JSONException {
        // A reply with no body, no model or a blank status code is ignored and leaves the screen
        // as it is.
        if (result == null || commonModel == null || Utility.isEmpty(commonModel.getStatusCode())) {
            return;
        }
        // Only status "200" counts as success. Any other code shows the server's error description
        // in a toast.
        if ("200".equals(commonModel.getStatusCode())) {
            ll_no_internet.setVisibility(View.GONE);
            switch (flag) {
                //                获取消息分组列表的回调
                case HttpApi.GET_MESSAGEGROUP_LIST_ID:
                    // A fresh adapter is built over the new list. An empty result hides the list
                    // and shows the no-data layout instead.
                    list = JsonParse.getMessageGroup(result);
                    if (list.size() > 0) {
                        mList.setVisibility(View.VISIBLE);
                        myAdapter = new NewMessageAdapter(this, list);
                        mList.setAdapter(myAdapter);
                        ll_remind_no_data.setVisibility(View.GONE);
                        mList.setVisibility(View.VISIBLE);
                    } else {
                        mList.setVisibility(View.GONE);

                        ll_remind_no_data.setVisibility(View.VISIBLE);
                    }
                    break;
//                删除消息分组列表的回调
                case HttpApi.DELETE_MESSAGEGROUP_ID:
                    // Removes the row saved at long-press time. For example, deleting row 1 of 3
                    // leaves 2 rows and refreshes the adapter, while deleting the only remaining
                    // row switches to the no-data layout.
                    list.remove(index);
                    if (list.size() == 0) {
                        mList.setVisibility(View.GONE);
                        ll_remind_no_data.setVisibility(View.VISIBLE);
                    } else {
                        myAdapter.notifyDataSetChanged();
                    }
                    break;
                default:
                    break;
            }
        } else {
            ToastUtils.showToast(this, "" + commonModel.getErrorDesc());
        }
    }


    @Override
    public void onFail(int flag) {
        // onFail and onError treat every flag the same way: they hide the list and the no-data
        // layout behind the no-network view.
        mList.setVisibility(View.GONE);
        ll_remind_no_data.setVisibility(View.GONE);
        ll_no_internet.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(int flag, Exception e) {
        mList.setVisibility(View.GONE);
        ll_remind_no_data.setVisibility(View.GONE);
        ll_no_internet.setVisibility(View.VISIBLE);
    }

    //弹出框弹出时屏幕也透明
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }
}
