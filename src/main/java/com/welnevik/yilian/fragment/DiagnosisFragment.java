/*
 * Shows the consultation tab's layout and sends taps on its four entries to their activities.
 * onCreateView lets BaseFragment build the view from getLayoutRes, then sets this fragment as the
 * single click listener for all four entries. onClick drops taps that ClickUtils does not pass,
 * maps the tapped view's id to an activity class and starts it. initView is empty because all
 * wiring happens in onCreateView.
 */
package com.welnevik.yilian.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welnevik.yilian.R;
import com.welnevik.yilian.activityDiagnosis.DoctorsOnlineActivity;
import com.welnevik.yilian.activityDiagnosis.ExtremeInterrogationActivity;
import com.welnevik.yilian.activityDiagnosis.MyInquiryActivity;
import com.welnevik.yilian.activityDiagnosis.NearbyDiagnosisActivity;
import com.welnevik.yilian.base.BaseFragment;
import com.welnevik.yilian.utils.ClickUtils;

/**
 * 问诊（主页第二个标签）
 * The entry to the consultation screens: fast inquiry with an auto-matched doctor, online
 * doctors, nearby clinics, and my inquiry orders.
 */
public class DiagnosisFragment extends BaseFragment implements View.OnClickListener {

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_diagnosis;
    }

    @Override
    public void initView() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The four entries are looked up in the view the superclass returns, so the layout must
        // contain all four ids; otherwise findViewById returns null and the setOnClickListener
        // call throws.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        view.findViewById(R.id.tv_extreme_interrogation).setOnClickListener(this);
        view.findViewById(R.id.tv_doctors_online).setOnClickListener(this);
        view.findViewById(R.id.tv_nearby_diagnosis).setOnClickListener(this);
        view.findViewById(R.id.tv_my_inquiry).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // A tap goes on only when ClickUtils.isFastClick() returns true; any other tap is dropped
        // before its id is read.
        if (!ClickUtils.isFastClick()) {
            return;
        }
        // Stays null for an id outside the four cases, which makes the tap a no-op below.
        Class<?> clazz = null;
        switch (v.getId()) {
            case R.id.tv_extreme_interrogation://极速问诊
                clazz = ExtremeInterrogationActivity.class;
                break;
            case R.id.tv_doctors_online://医师在线
                clazz = DoctorsOnlineActivity.class;
                break;
            case R.id.tv_nearby_diagnosis://附近就诊
                clazz = NearbyDiagnosisActivity.class;
                break;
            case R.id.tv_my_inquiry://我的问诊
                clazz = MyInquiryActivity.class;
                break;
        }
        if (clazz != null) {
            // The Intent carries no extras, so the chosen activity gets nothing from this tab but
            // the launch.
            startActivity(new Intent(getActivity(), clazz));
        }
    }
}
