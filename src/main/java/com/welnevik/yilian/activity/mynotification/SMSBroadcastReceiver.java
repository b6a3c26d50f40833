package com.welnevik.yilian.activity.mynotification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsMessage;

import com.welnevik.yilian.deviceManager.presenter.G36Presenter;
import com.welnevik.yilian.deviceManager.presenter.K2Presenter;
import com.welnevik.yilian.mvp.entity.MyApplication;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 短信接收监听
 */
public class SMSBroadcastReceiver extends BroadcastReceiver {
    private G36Presenter g36Presente;
    private K2Presenter k2Presenter;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The pdus extra holds one raw PDU per message part. Each part is forwarded on its own, so
        // a multipart SMS reaches the devices as several notifications.
        Object[] pdus = (Object[]) intent.getExtras().get("pdus");
        for (Object pdu : pdus) {
            SmsMessage message = SmsMessage.createFromPdu((byte[]) pdu);
            //获取发信人号码
           String number  = message.getDisplayOriginatingAddress();
           String text = message.getMessageBody();
            long date = message.getTimestampMillis();
            Date tiem = new Date(date);
            SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String mdate = simpleDateFormat.format(tiem);
            // Type 1 (SMS), with the sender number as the title and the message body as the text,
            // sent to K2 and then G36.
            // Without a device presenter (main screen not open) there is no watch to forward to.
            try {
                k2Presenter =MyApplication.getInstance().getDevicePresenter().getK2Presenter();
                g36Presente =MyApplication.getInstance().getDevicePresenter().getG36Presenter();
            }catch (Exception e){
                return;
            }
            k2Presenter.sendSocialMsgContent(1, number,text);
            g36Presente.callNotify(1,number,text);

        }
    }
}
