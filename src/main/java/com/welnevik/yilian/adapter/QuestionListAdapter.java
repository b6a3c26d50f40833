/*
 * Shows a question list in which each row has a title and an X5WebView that renders the answer
 * HTML inside web_frame_layout. getView reuses row views through a ViewHolder tag but builds a
 * fresh web view on every bind, after first removing any earlier X5WebView from the frame.
 * getCount treats a null list as empty.
 */
package com.welnevik.yilian.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.bean.QuestionListInfo;
import com.welnevik.yilian.sonic.X5WebView;

import java.util.List;

public class QuestionListAdapter extends BaseAdapter {
    private Context context;
    public List<QuestionListInfo.DataBean> dataBeans;
    /**
     * Holds only the web view created by the latest getView call; earlier rows' web views can be
     * reached only through their own frames.
     */
    X5WebView mWebView;
    private QuestionListAdapter.ViewHolder finalHolder;

    public QuestionListAdapter(Context context, List<QuestionListInfo.DataBean> dataBeans) {
        this.context = context;
        this.dataBeans = dataBeans;
        this.mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        if (dataBeans != null) {
            return dataBeans.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return dataBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    private LayoutInflater mLayoutInflater;

    @TargetApi(Build.VERSION_CODES.N)
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        QuestionListAdapter.ViewHolder holder;
        if (convertView == null) {
            holder = new QuestionListAdapter.ViewHolder();
            // Ends up pointing at the holder of the most recently inflated row.
            finalHolder = holder;
            convertView = mLayoutInflater.inflate(R.layout.layout_common_problem_item, null);
            holder.tv_question = (TextView) convertView.findViewById(R.id.tv_question);
            holder.tv_reason = (TextView) convertView.findViewById(R.id.tv_reason);
            holder.mFrameLayout = (FrameLayout) convertView.findViewById(R.id.web_frame_layout);
            convertView.setTag(holder);
        } else {
            holder = (QuestionListAdapter.ViewHolder) convertView.getTag();
        }
        final QuestionListInfo.DataBean dataBean = dataBeans.get(position);
        holder.tv_question.setText(dataBean.getTitle());

        // Walks from the last child down so that removeViewAt does not shift indices still to be
        // checked. Only X5WebView children are removed; other frame content stays. Without this
        // loop, a recycled row would gain one more web view on each bind.
        for (int i = holder.mFrameLayout.getChildCount() - 1; i >= 0; i--) {
            if (holder.mFrameLayout.getChildAt(i) instanceof X5WebView) {
                holder.mFrameLayout.removeViewAt(i);
            }
        }
        // JavaScript is turned on, and zoom and its controls are turned off, before the view is
        // attached and loaded.
        mWebView = new X5WebView(context);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setBuiltInZoomControls(false);//隐藏缩放控件
        mWebView.getSettings().setDisplayZoomControls(false);
        mWebView.getSettings().setSupportZoom(false);//不支持缩放
        holder.mFrameLayout.addView(mWebView);
        // The answer string is loaded as inline HTML text, with an empty base URL and no history
        // URL.
        mWebView.loadDataWithBaseURL("", dataBean.getAnswer(),
                "text/html", "UTF-8", null);


        return convertView;
    }

    private static class ViewHolder {
        TextView tv_question;
        TextView tv_reason;
        FrameLayout mFrameLayout;
    }
}
