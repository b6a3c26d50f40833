/*
 * Shows a RecyclerView list of inquiry records, one row per InquiryRecordBean.DataBean. setData
 * swaps in the caller's list and refreshes. onMyCreateViewHolder inflates a row, and
 * InquiryViewHolder looks up its text views once. onMyBindViewHolder then maps each bean's doctor,
 * department, type, diagnosis, time and status onto those views. The type and status labels come
 * from index lookups into arrays held in Constants.ORDER_PARAMS.
 */
package com.welnevik.yilian.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.base.BaseRecyclerAdapter;
import com.welnevik.yilian.bean.InquiryRecordBean;
import com.welnevik.yilian.utils.Constants;
import com.welnevik.yilian.utils.TimeDifferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class MyInquiryAdapter extends BaseRecyclerAdapter<MyInquiryAdapter.InquiryViewHolder> {


    private Context mContext;
    /**
     * Starts empty, so getItemCount is 0 before setData. After setData it is the caller's own list
     * object, held by reference rather than copied.
     */
    private List<InquiryRecordBean.DataBean> list;

    public MyInquiryAdapter(Context context) {
        this.mContext = context;
        list = new ArrayList<>();
    }

    /**
     * A null argument empties the list currently held, which is the last list passed in, instead
     * of replacing it with a new one.
     */
    public void setData(List<InquiryRecordBean.DataBean> mlist) {
        if (mlist == null) {
            list.clear();
            notifyDataSetChanged();
            return;
        }
        list = mlist;
        notifyDataSetChanged();
    }

    @Override
    public void onMyBindViewHolder(InquiryViewHolder holder, int position) {
        InquiryRecordBean.DataBean bean = list.get(position);
        // With no department, the doctor's name is replaced by a generic label and the department
        // view is hidden. Otherwise both are shown, and the department view is made visible again
        // in case a recycled row had hidden it.
        if (!TextUtils.isEmpty(bean.getDepartment())) {
            holder.doctorRealName.setText(bean.getDoctorRealName());
            holder.department.setText(bean.getDepartment());
            holder.department.setVisibility(View.VISIBLE);
        } else {
            holder.doctorRealName.setText("接诊医生");
            holder.department.setVisibility(View.GONE);
        }

        // Type 2 takes its label from itemMethodArray indexed by itemMethod. Any other type
        // indexes itemTypeArray by itemType itself, e.g. type 1 reads itemTypeArray[1]. A value
        // outside the array's range throws ArrayIndexOutOfBoundsException.
        if (bean.getItemType() == 2) {
            holder.itemType.setText(Constants.ORDER_PARAMS.itemMethodArray[bean.getItemMethod()]);
        }else {
            holder.itemType.setText(Constants.ORDER_PARAMS.itemTypeArray[bean.getItemType()]);
        }

        holder.interrogationConclusion.setText(bean.getDiagnostic());

        holder.createTime.setText(TimeDifferenceUtil.secondToYearTime(bean.getCreateTime()));

        // orderStatus is used directly as an index, so it must lie within the bounds of
        // orderStatusArray.
        holder.orderStatus.setText(Constants.ORDER_PARAMS.orderStatusArray[bean.getOrderStatus()]);
    }

    @Override
    public InquiryViewHolder onMyCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false applies the parent's layout params
        // while leaving attachment to the RecyclerView.
        return new InquiryViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_my_inquiry, parent, false));
    }

    /*
    让子类获取对应position的数据
     */
    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public class InquiryViewHolder extends RecyclerView.ViewHolder {

        private TextView doctorRealName, department, itemType, interrogationConclusion, createTime, orderStatus;

        public InquiryViewHolder(@NonNull View itemView) {
            super(itemView);
            // Field names differ from their view ids: doctorRealName is user_name,
            // interrogationConclusion is pathogen, itemType is inquiry_type and orderStatus is
            // finished_status.
            doctorRealName = (TextView) itemView.findViewById(R.id.user_name);
            department = (TextView) itemView.findViewById(R.id.department);
            itemType = (TextView) itemView.findViewById(R.id.inquiry_type);
            interrogationConclusion = (TextView) itemView.findViewById(R.id.pathogen);
            createTime = (TextView) itemView.findViewById(R.id.inquiry_time);
            orderStatus = (TextView) itemView.findViewById(R.id.finished_status);
        }
    }
}
