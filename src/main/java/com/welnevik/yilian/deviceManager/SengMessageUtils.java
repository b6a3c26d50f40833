/*
 * Turns device connection events and measurement data into EventMsgModel messages posted on the
 * app's EventBus, each tagged with a numeric type: 301 to 303 for connection state and 305 to 308
 * for data. Subscribers tell messages apart by this type, not by the text. The data methods other
 * than the UI update also pass values to an UploadTask that the constructor builds once per
 * instance. Updata_ALL_Message posts the whole model and then uploads each part that is present,
 * while the step and heart methods post and upload a single model.
 */
package com.welnevik.yilian.deviceManager;

import android.content.Context;

import com.welnevik.yilian.deviceManager.model.AllInfoModel;
import com.welnevik.yilian.deviceManager.model.BloodPressureModel;
import com.welnevik.yilian.deviceManager.model.BloodoXygenModel;
import com.welnevik.yilian.deviceManager.model.BreateFraquencyModel;
import com.welnevik.yilian.deviceManager.model.EventMsgModel;
import com.welnevik.yilian.deviceManager.model.HeartModel;
import com.welnevik.yilian.deviceManager.model.SleepModel;
import com.welnevik.yilian.deviceManager.model.SportModel;
import com.welnevik.yilian.deviceManager.model.SurfacetEmperatureModel;
import com.welnevik.yilian.eventbus.EventBus;
import com.welnevik.yilian.mvp.entity.MyApplication;
import com.welnevik.yilian.utils.LogUtils;

public class SengMessageUtils {
    Context context;
    private String TAG = "SengMessageUtils";
    /**
     * Built in the constructor and shared by every upload call on this instance, so a new
     * SengMessageUtils also means a new UploadTask.
     */
    UploadTask uploadTask;
    public SengMessageUtils(Context context) {
        this.context=context;
        uploadTask=new UploadTask(context);
    }

    /**
     * Posts a fixed message with type 301. Disconnect (302) and reconnect (303) work the same way.
     */
    public void CconnectMessage(String info){
        EventMsgModel msg=new EventMsgModel();
        msg.setMsg("设备连接");
        msg.setMsgType(301);
        EventBus.getDefault().post(msg);
    }

    public void DisconnectMessage(String info,String address){
        EventMsgModel msg=new EventMsgModel();
        msg.setMsg("设备断开");
        msg.setMsgType(302);
        EventBus.getDefault().post(msg);
    }

    public void ReconnectMessage(){
        EventMsgModel msg=new EventMsgModel();
        msg.setMsg("设备重新连接");
        msg.setMsgType(303);
        EventBus.getDefault().post(msg);
    }

    /**
     * Synchronized on this instance. It returns silently while MyApplication has no device model,
     * so UI updates are dropped until a device is stored, and nothing is uploaded here.
     */
    public synchronized void Updata_UI_Message(AllInfoModel m){
        if (MyApplication.getInstance().getDeviceModel()==null){
            return;
        }
        LogUtils.e(TAG,"Updata_UI_Message");
        EventMsgModel msg=new EventMsgModel();
        msg.setMsg("更新UI");
        msg.setMsgType(305);
        msg.setObject(m);
        EventBus.getDefault().post(msg);
    }

    /**
     * A null model posts and uploads nothing. Otherwise type 306 is posted first, then each
     * non-null part gets its own upload call, so a model holding only heart data yields one
     * putHeart.
     */
    public void Updata_ALL_Message(AllInfoModel m){
        if (m==null){
            return;
        }
        EventMsgModel msg=new EventMsgModel();
        msg.setMsg("上传全部数据");
        msg.setMsgType(306);
        msg.setObject(m);
        EventBus.getDefault().post(msg);

        if (m.getSportModel()!=null){
            SportModel m1=m.getSportModel();
            // Passes step, distance and calorie as they are, plus a fixed activity label and an
            // empty final argument.
            uploadTask.putStep(m1.getStep(),m1.getDistance(),m1.getCalory(),"步行","");
        }

        if (m.getHeartModel()!=null){
            HeartModel m1=m.getHeartModel();
            // Numbers are turned into strings by concatenation, for example 72 becomes "72", and
            // the other two arguments are left empty.
            uploadTask.putHeart(m1.getHeart()+"","","");
        }

        if (m.getBloodPressureModel()!=null){
            BloodPressureModel m1=m.getBloodPressureModel();
            // Passes getDp before getHp, both as strings.
            uploadTask.putBool(m1.getDp()+"",m1.getHp()+"");
        }

        if (m.getSleepModel()!=null){
            SleepModel m1=m.getSleepModel();
            // Converts the sleep total with the model's own getHourByMinute before upload.
            uploadTask.putSleep(m1.getHourByMinute(m1.getSleepTotal()),m1.getStartSleepTime(),m1.getEndSleepTime(),"","");
        }

        if (m.getBloodoXygenModel()!=null){
            BloodoXygenModel m1=m.getBloodoXygenModel();
            uploadTask.putOxygen(m1.getBloodoXygen()+"");
        }

        if (m.getBreateFraquencyModel()!=null){
            BreateFraquencyModel m1=m.getBreateFraquencyModel();
            uploadTask.putBreath(m1.getBreateFraquency()+"");
        }

        if (m.getSurfacetEmperatureModel()!=null){
            SurfacetEmperatureModel m1=m.getSurfacetEmperatureModel();
            uploadTask.putTemperature(m1.getTemperature()+"");
        }
    }

    /**
     * m1 must be non-null: the post would still go out, but the upload line then dereferences it.
     */
    public void Updata_Step_Message(SportModel m1){
        EventMsgModel msg=new EventMsgModel();
        msg.setMsg("更新步数");
        msg.setMsgType(307);
        msg.setObject(m1);
        EventBus.getDefault().post(msg);

        uploadTask.putStep(m1.getStep(),m1.getDistance(),m1.getCalory(),"步行","");
    }

    /**
     * Same pattern with type 308. h must be non-null for the upload.
     */
    public void Updata_Heart_Message(HeartModel h){

        EventMsgModel msg=new EventMsgModel();
        msg.setMsg("更新心率");
        msg.setMsgType(308);
        msg.setObject(h);
        EventBus.getDefault().post(msg);
        uploadTask.putHeart(h.getHeart()+"","","");
    }

}
