/*
 * Turns connectivity broadcasts into app-level network state and reports it in two ways. onReceive
 * reads the NetworkInfo extra when it is present; otherwise it asks ConnectivityManager for the
 * active network through isNetworkConnected. It then posts a NetworkChangeEvent on the app's
 * EventBus and notifies the optional netWorkChangeListener. Not every path posts an event: a lost
 * connection while another network is still available, or an extra-less broadcast with an
 * available network, only reaches the listener. getConnectionType supplies the label carried in
 * connected events.
 */
package com.welnevik.yilian.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import com.welnevik.yilian.eventbus.EventBus;
import com.welnevik.yilian.mvp.entity.NetworkChangeEvent;
import com.welnevik.yilian.utils.LogUtils;


public class NetworkChangedReceiver extends BroadcastReceiver {
    private static final String TAG = "NetworkChangedReceiver";
    /**
     * Selects the path in onReceive. True, the initial value, inspects the broadcast's NetworkInfo
     * extra; false queries only the active network and posts an event on both outcomes.
     */
    boolean WhetherType = true;

    @Override
    public void onReceive(Context context, Intent intent){
        if(WhetherType) {
            if(WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())){
                int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE,0);
            }
            // A missing extra falls to the final branches, which check the active network instead.
            NetworkInfo info = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
            if(info!=null) {
                // Only Wi-Fi or mobile connections produce the connected event; a connected
                // network of any other type falls through with no event and no listener call.
                if(NetworkInfo.State.CONNECTED == info.getState() && info.isAvailable()){
                    if(info.getType()== ConnectivityManager.TYPE_WIFI || info.getType()== ConnectivityManager.TYPE_MOBILE){
                        LogUtils.e(TAG,getConnectionType(info.getType()) + "连上---当前网络可用");
                        EventBus.getDefault().post(new NetworkChangeEvent(true,getConnectionType(info.getType())));
                        if(netWorkChangeListener!=null) {
                            netWorkChangeListener.onNetWorkChange(true);
                        }
                    }
                }else{
                    // The extra reports a network that is not connected, but another may still be
                    // active, e.g. Wi-Fi dropping while mobile data remains, so the active network
                    // decides the outcome.
                    if(isNetworkConnected(context)){
                        LogUtils.e(TAG,getConnectionType(info.getType()) + "断开---当前网络可用");
                        if(netWorkChangeListener!=null) {
                            netWorkChangeListener.onNetWorkChange(true);
                        }
                    }else{
                        LogUtils.e(TAG,getConnectionType(info.getType()) + "断开---当前网络不可用");
                        EventBus.getDefault().post(new NetworkChangeEvent(false,""));
                        if(netWorkChangeListener!=null) {
                            netWorkChangeListener.onNetWorkChange(false);
                        }
                    }
                }
            }else if(isNetworkConnected(context)){
                LogUtils.e(TAG,"当前网络可用");
                if(netWorkChangeListener!=null) {
                    netWorkChangeListener.onNetWorkChange(true);
                }
            }else{
                LogUtils.e(TAG,"网络未连接");
                EventBus.getDefault().post(new NetworkChangeEvent(false,""));
                if(netWorkChangeListener!=null) {
                    netWorkChangeListener.onNetWorkChange(false);
                }
            }
        }else{
            if(isNetworkConnected(context)){
                LogUtils.e(TAG,"当前网络可用");
                EventBus.getDefault().post(new NetworkChangeEvent(true, ""));
                if(netWorkChangeListener!=null) {
                    netWorkChangeListener.onNetWorkChange(true);
                }
            }else{
                LogUtils.e(TAG,"当前网络不可用");
                EventBus.getDefault().post(new NetworkChangeEvent(false, ""));
                if(netWorkChangeListener!=null) {
                    netWorkChangeListener.onNetWorkChange(false);
                }
            }
        }
    }

    /**
     * Returns false for a null context or when there is no active network; otherwise returns the
     * active network's availability.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    /**
     * Maps TYPE_MOBILE and TYPE_WIFI to display labels; any other type yields an empty string.
     */
    private String getConnectionType(int netType) {
        String connType = "";
        if (netType == ConnectivityManager.TYPE_MOBILE) {
            connType = "3G/4G网络数据";
        } else if (netType == ConnectivityManager.TYPE_WIFI) {
            connType = "WIFI网络";
        }
        return connType;
    }


    public interface onNetWorkChangeListener {
        void onNetWorkChange(boolean IsConnected);
    }
    /**
     * Package-private and null until assigned elsewhere; every call is guarded by a null check, so
     * events still post without a listener.
     */
    onNetWorkChangeListener netWorkChangeListener;
}
