/*
 * Builds editable archive rows: a section icon and name, quota tags the user can toggle, and a
 * note field. Every getView call ignores the recycled view and inflates a new row. Tag taps and
 * note edits write straight into the beans in listInfo, so the caller reads the user's choices
 * back from the same list. One quota named "暂无" acts as an exclusive choice against all the other
 * tags in its section.
 */
package com.welnevik.yilian.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.bean.MyFilesEditBean;
import com.welnevik.yilian.widget.flowWidget.FlowLayout;
import com.welnevik.yilian.widget.flowWidget.TagAdapter;
import com.welnevik.yilian.widget.flowWidget.TagFlowLayout;

import java.util.List;

public class MyFilesEditAdapter extends BaseAdapter {
    private List<MyFilesEditBean.DataBean.ArchiveItemEntityListBean> listInfo = null;
    private Context myContext = null;
    /**
     * Holds only the TagAdapter built by the latest getView call.
     */
    private TagAdapter mFlAdapter;

    public MyFilesEditAdapter(Activity context, List<MyFilesEditBean.DataBean.ArchiveItemEntityListBean> app) {
        listInfo = app;
        myContext = context;
    }

    public int getCount() {
        return listInfo.size();
    }

    public Object getItem(int i) {
        return listInfo.get(i);
    }

    public long getItemId(int i) {
        return i;
    }

    public View getView(final int position, View view, ViewGroup viewgroup) {
        // The convertView passed in is replaced by a new inflation, so no listener or state from
        // an earlier row carries over.
        view = LayoutInflater.from(myContext).inflate(R.layout.item_my_flies_edit, null);

        ImageView iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
        TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
        EditText et_beizhu = (EditText) view.findViewById(R.id.et_beizhu);

        final MyFilesEditBean.DataBean.ArchiveItemEntityListBean userClearModel = listInfo.get(position);
        switch (userClearModel.getArchiveName()) {
            case "个人病史":
                iv_icon.setImageResource(R.mipmap.icon_personal_history);
                // The hint is set only when the stored note is exactly the empty string; a null
                // note gets no hint.
                if ("".equals(userClearModel.getAdditionalContent())) {
                    et_beizhu.setHint("请补充你的个人病史");
                }
                break;
            case "家族病史":
                iv_icon.setImageResource(R.mipmap.image_family_history);
                if ("".equals(userClearModel.getAdditionalContent())) {
                    et_beizhu.setHint("请补充你的家族病史");
                }
                break;
            case "过敏史":
                iv_icon.setImageResource(R.mipmap.icon_allergic_history);
                if ("".equals(userClearModel.getAdditionalContent())) {
                    et_beizhu.setHint("请补充你的过敏史");
                }
                break;
            case "疫苗接种史":
                iv_icon.setImageResource(R.mipmap.icon_vaccine);
                if ("".equals(userClearModel.getAdditionalContent())) {
                    et_beizhu.setHint("请补充你的疫苗接种史");
                }
                break;
            case "手术及外伤":
                iv_icon.setImageResource(R.mipmap.icon_operation);
                if ("".equals(userClearModel.getAdditionalContent())) {
                    et_beizhu.setHint("请补充你的手术及外伤");
                }
                break;
            case "个人习惯":
                iv_icon.setImageResource(R.mipmap.icon_habit);
                if ("".equals(userClearModel.getAdditionalContent())) {
                    et_beizhu.setHint("请补充你的个人习惯");
                }
                break;
        }
        tv_name.setText(userClearModel.getArchiveName());
        et_beizhu.setText(userClearModel.getAdditionalContent());
        LayoutInflater mInflater = LayoutInflater.from(myContext);
        final TagFlowLayout fl_data = (TagFlowLayout) view.findViewById(R.id.fl_data);
        mFlAdapter = new TagAdapter<MyFilesEditBean.DataBean.ArchiveItemEntityListBean.ArchiveItemQuotaEntityListBean>(userClearModel.getArchiveItemQuotaEntityList()) {
            @Override
            public View getView(FlowLayout parent, int position, MyFilesEditBean.DataBean.ArchiveItemEntityListBean.ArchiveItemQuotaEntityListBean searchModel) {
                TextView tv = (TextView) mInflater.inflate(R.layout.item_medical_history_tag,
                        fl_data, false);
                tv.setBackgroundResource(R.drawable.disvcover_search_key_bg);
                tv.setTextColor(0xff999999);
                tv.setText(searchModel.getQuotaName());
                // A tag with isSelect "0" is drawn white with grey text, and any other value,
                // including null, is drawn blue with white text.
                if ("0".equals(searchModel.getIsSelect())) {
                    tv.setBackgroundResource(R.drawable.file_text_write_bg);
                    tv.setTextColor(Color.parseColor("#999999"));
                } else {
                    tv.setBackgroundResource(R.drawable.file_text_blue_bg);
                    tv.setTextColor(Color.parseColor("#ffffff"));
                }
                return tv;
            }
        };
        fl_data.setAdapter(mFlAdapter);

        /* 标签点击事件 */
        fl_data.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // If the tag layout takes focus here, the note field's focus listener below runs
                // and saves the typed text before the tags change.
                fl_data.requestFocus();
                // Tapping a selected "暂无" keeps it selected. Tapping another selected tag clears
                // it, and if that leaves nothing selected, "暂无" is turned back on. For example,
                // with tags [暂无, A, B] and only A selected, tapping A sets A to "0", the count is
                // 0, and 暂无 becomes "1".
                if (userClearModel.getArchiveItemQuotaEntityList().get(position).getIsSelect().equals("1")) {
                    if (userClearModel.getArchiveItemQuotaEntityList().get(position).getQuotaName().equals("暂无")) {
                        userClearModel.getArchiveItemQuotaEntityList().get(position).setIsSelect("1");
                    } else {
                        userClearModel.getArchiveItemQuotaEntityList().get(position).setIsSelect("0");
                        int selectCount = 0;
                        for (int i = 0; i < userClearModel.getArchiveItemQuotaEntityList().size(); i++) {
                            if (userClearModel.getArchiveItemQuotaEntityList().get(i).getIsSelect().equals("1")) {
                                selectCount++;
                            }
                        }
                        if (selectCount == 0) {
                            for (int i = 0; i < userClearModel.getArchiveItemQuotaEntityList().size(); i++) {
                                if (userClearModel.getArchiveItemQuotaEntityList().get(i).getQuotaName().equals("暂无")) {
                                    userClearModel.getArchiveItemQuotaEntityList().get(i).setIsSelect("1");
                                }
                            }
                        }
                    }
                } else {
                    // Tapping an unselected "暂无" clears every other tag. Tapping any other
                    // unselected tag clears "暂无" and selects that tag, keeping the tags already
                    // selected.
                    if (userClearModel.getArchiveItemQuotaEntityList().get(position).getQuotaName().equals("暂无")) {
                        for (int i = 0; i < userClearModel.getArchiveItemQuotaEntityList().size(); i++) {
                            if (userClearModel.getArchiveItemQuotaEntityList().get(i).getQuotaName().equals("暂无")) {
                                userClearModel.getArchiveItemQuotaEntityList().get(i).setIsSelect("1");
                            } else {
                                userClearModel.getArchiveItemQuotaEntityList().get(i).setIsSelect("0");
                            }
                        }
                    } else {
                        for (int i = 0; i < userClearModel.getArchiveItemQuotaEntityList().size(); i++) {
                            if (userClearModel.getArchiveItemQuotaEntityList().get(i).getQuotaName().equals("暂无")) {
                                userClearModel.getArchiveItemQuotaEntityList().get(i).setIsSelect("0");
                            }
                        }
                        userClearModel.getArchiveItemQuotaEntityList().get(position).setIsSelect("1");
                    }
                }
                // After the model is edited, the layout is hidden and shown again and onChanged is
                // called on it, so the tags are drawn from the new isSelect values.
                fl_data.setVisibility(View.GONE);
                fl_data.setVisibility(View.VISIBLE);
                fl_data.onChanged();
                return true;
            }
        });
        // The note is copied into the bean only when the field loses focus, so text typed into a
        // field that never loses focus is not stored.
        et_beizhu.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    listInfo.get(position).setAdditionalContent(et_beizhu.getText().toString());
                }
            }
        });
        // If the first tag is selected, the note is cleared in both the field and the model, then
        // hidden. A section with no tags keeps its note shown.
        if (!userClearModel.getArchiveItemQuotaEntityList().isEmpty() && "1".equals(userClearModel.getArchiveItemQuotaEntityList().get(0).getIsSelect())) {
            et_beizhu.setText("");
            listInfo.get(position).setAdditionalContent("");
            et_beizhu.setVisibility(View.GONE);
        } else {
            et_beizhu.setText(userClearModel.getAdditionalContent());
            et_beizhu.setVisibility(View.VISIBLE);
        }
        return view;
    }

}
