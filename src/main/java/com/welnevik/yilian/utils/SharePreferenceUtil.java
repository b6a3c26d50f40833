/*
 * Stores and reads app settings, user profile fields, device and health values and cached text in
 * one named SharedPreferences file, one key per value. The constructor opens the file through the
 * application context and creates a single Editor that every setter reuses. Each setter writes its
 * key or keys and calls commit() right away, so the write is on disk before the method returns and
 * later getters see it. Each getter reads one key with a fixed default, so a key that was never
 * written or was wiped by clear() still yields a value. Several getter and setter pairs share the
 * same key, so writing through one pair changes what the other pair returns.
 */
package com.welnevik.yilian.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;

public class SharePreferenceUtil {
    /**
     * Created once in the constructor and reused by every setter, so all writes go through this
     * one Editor.
     */
    private SharedPreferences.Editor editor;
    private SharedPreferences sp;

    public SharePreferenceUtil(Context context, String name) {
        // Mode 0 is Context.MODE_PRIVATE. Going through the application context means the instance
        // does not keep a reference to a short-lived Activity.
        this.sp = context.getApplicationContext().getSharedPreferences(name, 0);
        this.editor = this.sp.edit();
    }

    public void clear() {
        // Removes every key in this named file, not just the ones this class knows, then commits,
        // so each getter falls back to its default.
        if (this.editor != null) {
            this.editor.clear();
            this.editor.commit();
        }
    }

    public void setVersion(String version) {
        this.editor.putString("version", version);
        this.editor.commit();
    }

    public String getVersion() {
        return this.sp.getString("version", "");
    }


    //是否是第一次进入 APP
    public void setIsFirst(boolean is) {
        this.editor.putBoolean("isFirst", is);
        this.editor.commit();
    }

    //是否是第一次进入 APP
    public boolean getIsFirst() {
        // Defaults to true, so a fresh install or a clear() reports first entry until
        // setIsFirst(false) is stored.
        return this.sp.getBoolean("isFirst", true);
    }

    public void setWx(int value) {
        this.editor.putInt("wx", value);
        this.editor.commit();
    }

    public int getWx() {
        // The lowercase key "wx" is separate from the uppercase "WX" that setWXState and
        // getWXState use. Keys are case-sensitive, so the two never overwrite each other.
        return this.sp.getInt("wx", -1);
    }

    /**
     * Writes all five user keys with one commit, so they are saved together. Later, setUserName,
     * setMobile and setheadPortraitUrl can change single keys.
     */
    public void setUser(String username, String userId, String mobile, String token, String headPortrait) {
        this.editor.putString("username", username);
        this.editor.putString("userId", userId);
        this.editor.putString("mobile", mobile);
        this.editor.putString("token", token);
        this.editor.putString("headPortrait", headPortrait);
        this.editor.commit();
    }

    public String getUserheadPic() {
        // Reads "headPortrait", which both setUser and setheadPortraitUrl write.
        return this.sp.getString("headPortrait", "");
    }

    public String getUserId() {
        return this.sp.getString("userId", "");
    }

    public String getUserName() {
        return this.sp.getString("username", "");
    }

    public String getUserMobile() {
        // Reads the same "mobile" key as getMobil, so both methods always return the same value.
        return this.sp.getString("mobile", "");
    }

    /**
     * 获取用户性别
     */
    public String getSex() {
        return this.sp.getString("sex", "");
    }

    /**
     * 获取用户身高
     */
    public String getHeight() {
        return this.sp.getString("height", "");
    }

    /**
     * 获取用户体重
     */
    public String getWeight() {
        // Unlike the other profile fields, which default to an empty string, weight defaults to
        // "70" when no weight has been stored.
        return this.sp.getString("weight", "70");
    }

    /**
     * 获取用户生日
     */
    public String getBir() {
        return this.sp.getString("bir", "");
    }

    /**
     * 获取用户年龄
     */
    public String getAge() {
        return this.sp.getString("age", "");
    }

    /**
     * 获取用户血型
     */
    public String getBloodType() {
        return this.sp.getString("blood", "");
    }


    /**
     * 获取用户电话
     */
    public String getMobil() {
        // Same key as getUserMobile. This key is written by setUser and setMobile.
        return this.sp.getString("mobile", "");
    }

    /**
     * 获取用户 Token
     */
    public String getToken() {
        return this.sp.getString("token", "");
    }

    /**
     * 获取用户生日
     */
    public String getBirthday() {
        // Shares the "bir" key with getBir, which setBir writes.
        return this.sp.getString("bir", "");
    }

    public void setUserName(String userName) {
        this.editor.putString("username", userName);
        this.editor.commit();
    }

    public void setBir(String bir) {
        this.editor.putString("bir", bir);
        this.editor.commit();
    }

    public void setPatientRealName(String patientRealName) {
        this.editor.putString("patientRealName", patientRealName);
        this.editor.commit();
    }

    public String getPatientRealName() {
        return this.sp.getString("patientRealName", "");
    }

    public void setSex(String sex) {
        this.editor.putString("sex", sex);
        this.editor.commit();
    }

    public void setAge(String age) {
        this.editor.putString("age", age);
        this.editor.commit();
    }

    public void setHeight(String height) {
        this.editor.putString("height", height);
        this.editor.commit();
    }

    public void setWeight(String weight) {
        this.editor.putString("weight", weight);
        this.editor.commit();
    }

    public void setBloodType(String bloodType) {
        this.editor.putString("blood", bloodType);
        this.editor.commit();
    }

    public void setMobile(String mobile) {
        this.editor.putString("mobile", mobile);
        this.editor.commit();
    }

    public void setHandringName(String handRingName) {
        this.editor.putString("handRingName", handRingName);
        this.editor.commit();
    }

    public void setheadPortraitUrl(String headPortraitUrl) {
        this.editor.putString("headPortrait", headPortraitUrl);
        this.editor.commit();
    }

    public String getHandRingName() {
        return this.sp.getString("handRingName", "");
    }

    /**
     * Writes the same "realName" and "idNo" keys that setRealName and setIdNo write. So
     * getActualName and getRealName return the same value, and so do getIdCard and getIdNo.
     */
    public void setActual(String realName, String idNo) {
        this.editor.putString("realName", realName);
        this.editor.putString("idNo", idNo);
        this.editor.commit();
    }

    public String getActualName() {
        return this.sp.getString("realName", "");
    }

    public String getIdCard() {
        return this.sp.getString("idNo", "");
    }

    public void setJPush(String str) {
        this.editor.putString("jPush", str);
        this.editor.commit();
    }

    public String getJPush() {
        return this.sp.getString("jPush", "");
    }


    /**
     * All three weather values are saved in one commit. The time is stored under the plain key
     * "time", so any other code using "time" through setString or getString reads or overwrites
     * this value.
     */
    public void setWeater(String time, String weaterInfo, String weaterIcon) {
        this.editor.putString("time", time);
        this.editor.putString("wInfo", weaterInfo);
        this.editor.putString("wIcon", weaterIcon);
        this.editor.commit();
    }

    public String getWeaterTime() {
        return this.sp.getString("time", "");
    }

    public String getWeaterInfo() {
        return this.sp.getString("wInfo", "");
    }

    public String getWeaterIcon() {
        return this.sp.getString("wIcon", "");
    }


    public void setCase(String caseData) {
        this.editor.putString("case", caseData);
        this.editor.commit();
    }

    public String getCase() {
        return this.sp.getString("case", "");
    }

    public void setInspect(String inspect) {
        this.editor.putString("inspect", inspect);
        this.editor.commit();
    }

    public String getInspect() {
        return this.sp.getString("inspect", "");
    }

    public void setLngLat(String lngLat) {
        this.editor.putString("lngLat", lngLat);
        this.editor.commit();
    }

    public String getLngLat() {
        // When no location has been saved, this returns a fixed default coordinate pair written as
        // two numbers separated by a comma, in the same form callers are expected to pass to
        // setLngLat.
        return this.sp.getString("lngLat", "108.96301,34.188883");
    }

    public void setDistrict(String district) {
        this.editor.putString("district", district);
        this.editor.commit();
    }

    public String getDistrict() {
        return this.sp.getString("district", "");
    }


    public void setIsRefreshWether(String refreshWether) {
        this.editor.putString("refreshWether", refreshWether);
        this.editor.commit();
    }

    public String getIsRefreshWether() {
        // Defaults to the string "-1", not an empty string, so a caller checking for an unset
        // value must compare against "-1".
        return this.sp.getString("refreshWether", "-1");
    }


    public void setDeviceAddress(String deviceAddress) {
        this.editor.putString("deviceAddress", deviceAddress);
        this.editor.commit();
    }

    public String getDeviceAddress() {
        return this.sp.getString("deviceAddress", "");
    }


    public void setDeviceName(String deviceName) {
        this.editor.putString("deviceName", deviceName);
        this.editor.commit();
    }

    public String getDeviceName() {
        return this.sp.getString("deviceName", "");
    }


    public void setDeviceType(int deviceType) {
        this.editor.putInt("deviceType", deviceType);
        this.editor.commit();
    }

    public int getDeviceType() {
        // Defaults to 0 when no device type has been stored.
        return this.sp.getInt("deviceType", 0);
    }


    public void setDevice(String deviceModel) {
        this.editor.putString("deviceModel", deviceModel);
        this.editor.commit();
    }

    public String getDevice() {
        return this.sp.getString("deviceModel", "");
    }


    public void setUrlType(int urlType) {
        this.editor.putInt("url_type", urlType);
        this.editor.commit();
    }

    public int getUrlType() {
        // Defaults to 1, not 0, when no URL type has been stored.
        return this.sp.getInt("url_type", 1);
    }


    public void setShopMallToken(String str){
        this.editor.putString("shop_mall_token", str);
        this.editor.commit();
    }

    public String getShopMallToken(){
        // Defaults to "x", so an unset token is not empty. TextUtils.isEmpty on the result returns
        // false even when no token has been stored.
        return this.sp.getString("shop_mall_token", "x");
    }


    /**
     * Writes the "homeData" key that getHomeData reads.
     */
    public void setHoneData(String homeData) {
        this.editor.putString("homeData", homeData);
        this.editor.commit();
    }

    public String getHomeData() {
        return this.sp.getString("homeData", "");
    }


    public void setFunctionData(String functionData) {
        this.editor.putString("functionData", functionData);
        this.editor.commit();
    }

    public String getFunctionData() {
        return this.sp.getString("functionData", "");
    }



    /**
     * 设置步数
     *
     * @param step 设置步数
     */
    public void setStep(int step) {
        // Steps are stored as an int and default to 0 in getStep.
        this.editor.putInt("step", step);
        this.editor.commit();
    }

    public int getStep() {
        return this.sp.getInt("step", 0);
    }

    public void setVitalTime(Long vitalTime) {
        // putLong takes a primitive long, so passing a null Long unboxes and throws
        // NullPointerException. The same holds for every setter here that takes a Long.
        this.editor.putLong("vitalTime", vitalTime);
        this.editor.commit();
    }

    public Long getVitalTime() {
        return this.sp.getLong("vitalTime", 0L);
    }


    /**
     * A generic write for any key, including keys the named setters use. For example,
     * setString("mobile", v) changes what getUserMobile returns.
     */
    public void setString(String key, String value) {
        this.editor.putString(key, value);
        this.editor.commit();
    }

    public String getString(String key) {
        // Returns an empty string for any missing key. A key written with a different type, such
        // as an int key, throws ClassCastException from SharedPreferences.
        return this.sp.getString(key, "");
    }

    public void setLong(String key, Long value) {
        this.editor.putLong(key, value);
        this.editor.commit();
    }

    public Long getLong(String key) {
        // Returns 0 for a missing key, so a stored 0 and an absent key look the same.
        return this.sp.getLong(key, 0L);
    }



    public void setOxygen(Long value) {
        // Health readings are stored as longs under their own keys and read back with a default of
        // 0.
        this.editor.putLong("oxygen", value);
        this.editor.commit();
    }

    public Long getOxygen() {
        return this.sp.getLong("oxygen", 0L);
    }

    public void setHeart(Long value) {
        // The key "heart" is separate from "HEAR", which setHeartState and getHeartState use.
        this.editor.putLong("heart", value);
        this.editor.commit();
    }

    public Long getHeart() {
        return this.sp.getLong("heart", 0L);
    }

    public void setPressure(Long value) {
        this.editor.putLong("pressure", value);
        this.editor.commit();
    }

    public Long getPressure() {
        return this.sp.getLong("pressure", 0L);
    }

    public void setSleep(Long value) {
        this.editor.putLong("sleep", value);
        this.editor.commit();
    }

    public Long getSleep() {
        return this.sp.getLong("sleep", 0L);
    }


    public void setHealthType(String str) {
        this.editor.putString("healthType", str);
        this.editor.commit();
    }

    public String getHealthType() {
        return this.sp.getString("healthType", "");
    }


    public void setUpStepTime(Long upStepTime) {
        // Read back by getUpStepTime with a default of 0 when no value has been stored.
        this.editor.putLong("upStepTime", upStepTime);
        this.editor.commit();
    }

    public Long getUpStepTime() {
        return this.sp.getLong("upStepTime", 0L);
    }


    public void setRealName(String str) {
        // Same key as setActual's first value, so calling this replaces the name that setActual
        // stored.
        this.editor.putString("realName", str);
        this.editor.commit();
    }

    public String getRealName() {
        return this.sp.getString("realName", "");
    }


    public void setIdNo(String str) {
        // Same key as setActual's second value.
        this.editor.putString("idNo", str);
        this.editor.commit();
    }

    public String getIdNo() {
        return this.sp.getString("idNo", "");
    }

    public void setRealNameStatus(String str) {
        this.editor.putString("realNameStatus", str);
        this.editor.commit();
    }

    public String getRealNameStatus() {
        return this.sp.getString("realNameStatus", "");
    }


    public void setRongIMToken(String str) {
        // Stored separately from the login "token" key that setUser writes.
        this.editor.putString("rong_im_token", str);
        this.editor.commit();
    }

    public String getRongIMToken() {
        return this.sp.getString("rong_im_token", "");
    }


    public void setCaseSearchHistory(String str) {
        this.editor.putString("caseSearchHistory", str);
        this.editor.commit();
    }

    public String getCaseSearchHistory() {
        return this.sp.getString("caseSearchHistory", "");
    }

    public void clearCaseSearchHistory() {
        // Stores an empty string instead of removing the key. Since the getter's default is also
        // an empty string, callers see no difference.
        this.editor.putString("caseSearchHistory", "");
        this.editor.commit();
    }


    public void setInspectHistory(String str) {
        this.editor.putString("inspectHistory", str);
        this.editor.commit();
    }

    public String getInspectHistory() {
        return this.sp.getString("inspectHistory", "");
    }

    public void clearInspectHistory() {
        // Like clearCaseSearchHistory, this empties the value instead of removing the key.
        this.editor.putString("inspectHistory", "");
        this.editor.commit();
    }

    public void setContent(String str) {
        this.editor.putString("content", str);
        this.editor.commit();
    }

    public String getContent() {
        return this.sp.getString("content", "");
    }


    public void setSendMessage(String str) {
        this.editor.putString("sendMessage", str);
        this.editor.commit();
    }

    public String getSendMessage() {
        // Defaults to "-1", not an empty string, when nothing has been stored.
        return this.sp.getString("sendMessage", "-1");
    }


    public void setItemMethod(int index) {
        this.editor.putInt("itemMethod", index);
        this.editor.commit();
    }

    public int getItemMethod() {
        // Defaults to -1 when no index has been stored, so a stored 0 can be told apart from an
        // unset value.
        return this.sp.getInt("itemMethod", -1);
    }


    public void setDescription(String str) {
        this.editor.putString("description", str);
        this.editor.commit();
    }

    public String getDescription() {
        return this.sp.getString("description", "");
    }


    public void setMedicalHistory(String str) {
        this.editor.putString("medicalHistory", str);
        this.editor.commit();
    }

    public String getMedicalHistory() {
        return this.sp.getString("medicalHistory", "");
    }


    public void setIsAnonymity(int index) {
        this.editor.putInt("isAnonymity", index);
        this.editor.commit();
    }

    public int getIsAnonymity() {
        // -1 means no value has been stored yet. getCallConnect uses the same convention.
        return this.sp.getInt("isAnonymity", -1);
    }


    public void setDiscoverSearchHistory(String str) {
        this.editor.putString("discoverSearchHistory", str);
        this.editor.commit();
    }

    public String getDiscoverSearchHistory() {
        return this.sp.getString("discoverSearchHistory", "");
    }

    public void clearDiscoverSearchHistory() {
        // Empties the stored history, so getDiscoverSearchHistory returns an empty string, the
        // same as when nothing was ever saved.
        this.editor.putString("discoverSearchHistory", "");
        this.editor.commit();
    }


    public void setCallConnect(int state) {
        this.editor.putInt("callConnect", state);
        this.editor.commit();
    }

    public int getCallConnect() {
        return this.sp.getInt("callConnect", -1);
    }


    public void setUserAttentionTheme(JSONArray str) {
        // Always stores under the fixed key "userAttentionThemeId". The array is saved as its JSON
        // text.
        this.editor.putString("userAttentionThemeId", str.toString());
        this.editor.commit();
    }

    public JSONArray getUserAttentionTheme(String id) {
        // Reads the key named by id, so it returns what setUserAttentionTheme stored only when id
        // is "userAttentionThemeId".
        String themes = this.sp.getString(id, "");
        // A missing or empty value returns null without trying to parse it.
        if (TextUtils.isEmpty(themes)) {
            return null;
        } else {
            try {
                return new JSONArray(themes);
            } catch (JSONException e) {
                // Text that is not a valid JSON array is logged, and then the method goes on to
                // the final return of null.
                e.printStackTrace();
            }
        }
        return null;
    }


    public void setIsShareTopic(boolean bool) {
        this.editor.putBoolean("isShareTopic", bool);
        this.editor.commit();
    }

    public boolean getIsShareTopic() {
        return this.sp.getBoolean("isShareTopic", false);
    }


    public void setIsUserPhoneStep(boolean bool) {
        this.editor.putBoolean("isUserPhoneStep", bool);
        this.editor.commit();
    }

    public boolean getIsUserPhoneStep() {
        // Defaults to true, so phone-based step counting is on until false is stored.
        return this.sp.getBoolean("isUserPhoneStep", true);
    }


    public void setProvince(String province) {
        this.editor.putString("province", province);
        this.editor.commit();
    }

    public String getProvince() {
        return this.sp.getString("province", "");
    }


    public void setProvinceCode(String provinceCode) {
        this.editor.putString("provinceCode", provinceCode);
        this.editor.commit();
    }

    public String getProvinceCode() {
        return this.sp.getString("provinceCode", "");
    }

    public void setSportStep(int step) {
        this.editor.putInt("sportStep", step);
        this.editor.commit();
    }

    public int getSportStep() {
        // Sport step count defaults to 0. The calorie and distance values below are strings that
        // default to "0".
        return this.sp.getInt("sportStep", 0);
    }

    public void setSportCalory(String step) {
        this.editor.putString("sportCalory", step);
        this.editor.commit();
    }

    public String getSportCalory() {
        return this.sp.getString("sportCalory", "0");
    }

    public void setSportDistance(String step) {
        this.editor.putString("sportDistance", step);
        this.editor.commit();
    }

    public String getSportDistance() {
        return this.sp.getString("sportDistance", "0");
    }

    public void setOadModel(boolean isOadModel) {
        // The stored key keeps the field-style name "mIsOadModel", and getOadModel reads the same
        // key with a default of false.
        this.editor.putBoolean("mIsOadModel", isOadModel);
        this.editor.commit();
    }

    public boolean getOadModel() {
        return this.sp.getBoolean("mIsOadModel", false);
    }


    public void setAddress(String address) {
        this.editor.putString("address", address);
        this.editor.commit();
    }

    public String getAddress() {
        return this.sp.getString("address", "");
    }


    public void setDeviceNumber(int deviceNumber) {
        // Stored as an int and read back with a default of 0.
        this.editor.putInt("deviceNumber", deviceNumber);
        this.editor.commit();
    }

    public int getDeviceNumber() {
        return this.sp.getInt("deviceNumber", 0);
    }


    public void setDeviceVersion(String deviceNumber) {
        // Despite the parameter name, this writes the "deviceVersion" key. setDeviceTestVersion
        // writes a separate key.
        this.editor.putString("deviceVersion", deviceNumber);
        this.editor.commit();
    }

    public String getDeviceVersion() {
        return this.sp.getString("deviceVersion", "");
    }

    public void setDeviceTestVersion(String deviceNumber) {
        this.editor.putString("deviceTestVersion", deviceNumber);
        this.editor.commit();
    }

    public String getDeviceTestVersion() {
        return this.sp.getString("deviceTestVersion", "");
    }


    public void setPhoneState(int phoneState) {
        // The state is stored under the key "phoneNum", which getPhoneState reads with a default
        // of 0.
        this.editor.putInt("phoneNum", phoneState);
        this.editor.commit();
    }

    public int getPhoneState() {
        return this.sp.getInt("phoneNum", 0);
    }

    public void setSMSState(int phoneState) {
        // The reminder states for SMS, WX, QQ, Sedentary and HEAR each use their own
        // case-sensitive key and default to 0.
        this.editor.putInt("SMS", phoneState);
        this.editor.commit();
    }

    public int getSMSState() {
        return this.sp.getInt("SMS", 0);
    }

    public void setWXState(int phoneState) {
        this.editor.putInt("WX", phoneState);
        this.editor.commit();
    }

    public int getWXState() {
        return this.sp.getInt("WX", 0);
    }

    public void setQQState(int phoneState) {
        this.editor.putInt("QQ", phoneState);
        this.editor.commit();
    }

    public int getQQState() {
        return this.sp.getInt("QQ", 0);
    }

    public void setSedentaryState(int phoneState) {
        this.editor.putInt("Sedentary", phoneState);
        this.editor.commit();
    }

    public int getSedentaryState() {
        return this.sp.getInt("Sedentary", 0);
    }


    public void setHeartState(int phoneState) {
        // "HEAR" is separate from the "heart" reading key that setHeart and getHeart use.
        this.editor.putInt("HEAR", phoneState);
        this.editor.commit();
    }

    public int getHeartState() {
        return this.sp.getInt("HEAR", 0);
    }


    public void setOrderNo(String orderNo) {
        // Read back by getOrderNo with an empty-string default.
        this.editor.putString("orderNo", orderNo);
        this.editor.commit();
    }

    public String getOrderNo() {
        return this.sp.getString("orderNo", "");
    }


    public void setDoctorCard(String doctorCard) {
        // Stored as plain text and read back by getDoctorCard with an empty-string default.
        this.editor.putString("doctorCard", doctorCard);
        this.editor.commit();
    }

    public String getDoctorCard() {
        return this.sp.getString("doctorCard", "");
    }

}
