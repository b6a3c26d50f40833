package com.welnevik.yilian.dialog;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;

import com.welnevik.yilian.R;

import java.util.ArrayList;
import java.util.List;

public class NavigationDialog extends BaseDialog implements View.OnClickListener {
    private double lon;
    private double lat;
    private String name;

    /**
     * This constructor leaves lat and lon at 0 and name null.
     */
    public NavigationDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public NavigationDialog(Context context, double lat, double lon, String name) {
        super(context, R.style.dialog_from_bottom_dim);
        this.lat = lat;
        this.lon = lon;
        this.name = name;
    }

    @Override
    public void initView() {
        findViewById(R.id.tv_baidu_map).setOnClickListener(this);
        findViewById(R.id.tv_gaode_map).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.tv_baidu_map:
                if (isAvilible("com.baidu.BaiduMap")) {
                    // gaoDeToBaidu takes longitude first and returns {lon, lat}, so ds[1] is
                    // passed as latitude and ds[0] as longitude.
                    double[] ds = gaoDeToBaidu(lon, lat);
                    startBaiduNavi(ds[1] + "", ds[0] + "", name);
                } else {
                    goToDownLoad(Uri.parse("market://details?id=com.baidu.BaiduMap"));
                }
                dismiss();
                break;
            case R.id.tv_gaode_map:
                if (isAvilible("com.autonavi.minimap")) {
                    goToNaviActivity("com.welnevik.yilian", name, lat, lon);
                } else {
                    goToDownLoad(Uri.parse("market://details?id=com.autonavi.minimap"));
                }
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }


    /**
     * 启动高德App进行导航
     *
     * @param sourceApplication 必填 第三方调用应用名称。如 amap
     * @param poiname           非必填 POI 名称
     * @param lat               必填 纬度
     * @param lon               必填 经度
     */
    public void goToNaviActivity(String sourceApplication, String poiname, double lat, double lon) {
        // The URI carries lat as dlat, lon as dlon and the name as dname, with dev=1 and t=0 as
        // fixed values; setPackage limits the VIEW intent to com.autonavi.minimap.
        StringBuffer stringBuffer = new StringBuffer()
                .append("amapuri://route/plan/?sourceApplication=")
                .append(sourceApplication)
                .append("&dlat=")
                .append(lat)
                .append("&dlon=")
                .append(lon)
                .append("&dname=")
                .append(poiname)
                .append("&dev=")
                .append(1)
                .append("&t=")
                .append(0);
        Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse(stringBuffer.toString()));
        intent.setPackage("com.autonavi.minimap");
        mContext.startActivity(intent);
    }

    /**
     * 启动百度地图
     */
    public void startBaiduNavi(String latitude, String longitude, String poiname) {
        // One destination parameter carries both the point and its name (latlng:...|name:...).
        String url = "baidumap://map/direction?destination=latlng:" + latitude + "," + longitude + "|name:" + poiname
                + "&coord_type=bd09ll" + "&mode=transit&src=" + "com.welnevik.yilian";
        // coord_type=bd09ll marks the coordinates as Baidu's system, which is why onClick converts
        // them first; mode is transit and src is this app's package name.
        Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse(url));
        intent.setPackage("com.baidu.BaiduMap");
        mContext.startActivity(intent);
    }

    /**
     * 跳转至应用商店
     */
    public void goToDownLoad(Uri uri) {
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        // resolveActivity returns null when no app handles the market URI; then nothing is
        // started, and the caller still dismisses the dialog.
        if (intent.resolveActivity(mContext.getPackageManager()) != null) {
            mContext.startActivity(intent);
        }
    }

    /**
     * 检测地图应用是否安装
     *
     * @param packageName 包名
     */
    private boolean isAvilible(String packageName) {
        PackageManager manager = mContext.getPackageManager();
        // Collects the name of every installed package and checks membership; a null list yields
        // an empty list and thus false.
        List<PackageInfo> pkgList = manager.getInstalledPackages(0);
        List<String> packageNames = new ArrayList<String>();
        if (pkgList != null) {
            for (int i = 0; i < pkgList.size(); i++) {
                PackageInfo pI = pkgList.get(i);
                packageNames.add(pI.packageName);
            }
        }
        return packageNames.contains(packageName);
    }

    /***
     * 高德坐标转百度坐标
     * @param gg_lon
     * @param gg_lat
     */
    public static double[] gaoDeToBaidu(double gg_lon, double gg_lat) {
        double[] bd_lat_lon = new double[2];
        // PI holds π × 3000 / 180, not π itself. z and theta are the radius and angle of (lon,
        // lat) with small sine and cosine corrections, and offsets of 0.0065 and 0.006 are then
        // added. Example: input (0, 0) gives z = 0 and theta = 0.000003, so the result is {0.0065,
        // 0.006}.
        double PI = 3.14159265358979324 * 3000.0 / 180.0;
        double x = gg_lon, y = gg_lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * PI);
        double bd_lon = z * Math.cos(theta) + 0.0065;
        double bd_lat = z * Math.sin(theta) + 0.006;
        bd_lat_lon[0] = bd_lon;
        bd_lat_lon[1] = bd_lat;
        return bd_lat_lon;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_navigation_dialog;
    }

    @Override
    public int gravity() {
        return Gravity.BOTTOM;
    }
}
