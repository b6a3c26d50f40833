/*
 * Request-result callback: success gets the JSON reply, request code and a CommonalityModel, and
 * may throw JSONException; failure and error get the code.
 */
package com.welnevik.yilian.Interface;

import com.welnevik.yilian.bean.CommonalityModel;

import org.json.JSONException;
import org.json.JSONObject;

public interface NetWorkListener {

    void onSucceed(final JSONObject res, final int requestCode, final CommonalityModel commonalityModel) throws JSONException;

    void onFail(int requestCode);

    void onError(int requestCode,Exception e);
}
