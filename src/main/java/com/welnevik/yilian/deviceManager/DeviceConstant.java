/*
 * Collects the integer codes, timer durations, device-type strings and name-prefix arrays that the
 * device layer shares, plus two mutable static fields for the selected device. Each group sits in
 * its own nested class. DataType (0x65 to 0x9a, plus 0x139), HandlerType (0xc8 to 0xd2) and
 * MessageType (0x12D to 0x138) use ranges that don't overlap, so a code from one of these three
 * never equals a code from another. Every field except DEVICE_ADDRESS and deviceModel is final.
 */
package com.welnevik.yilian.deviceManager;

import com.welnevik.yilian.deviceManager.model.DeviceModel;

/**
 * 设备各种不同的常量，蓝牙广播事件常量,数据状态
 */

public class DeviceConstant {

    /****************************设备数据状态 start *************************************/

    //设备数据类型类型
    public static class DataType {
        /**
         * Apart from CONNECTION, DISCONNECT, ISDISCONNECT and the two version codes, the codes
         * come in start/stop pairs where stop is start plus one, e.g. GET_HEART 0x72 and
         * STOP_HEART 0x73.
         */
        public static final int GET_ALL = 0x65;       /*启动测量所有*/
        public static final int STOP_ALL = 0x66;      /*停止测量所有*/

        public static final int GET_INFO = 0x67;       /*启动测量电量*/
        public static final int STOP_INFO = 0x68;      /*停止测量电量*/

        public static final int CONNECTION = 0x69;     /*设备连接成功*/
        public static final int DISCONNECT = 0x6a;    /*蓝牙连接失败*/

        public static final int ISDISCONNECT = 0x6b;  /*设备断开连接*/

        /**
         * GET_STEP (0x6c) and GET_SPORT (0x76) share a description but are distinct codes, so
         * matching one never catches the other.
         */
        public static final int GET_STEP = 0x6c;      /*启动测量运动*/
        public static final int STOP_STEP = 0x6d;     /*停止测量运动**/

        public static final int GET_DISTANCE = 0x6e;      /*启动测量公里*/
        public static final int STOP_DISTANCE = 0x6f;     /*停止测量公里*/

        public static final int GET_CALORY = 0x70;     /*启动测量卡路里*/
        public static final int STOP_CALORY = 0x71;   /*停止测量卡路里*/

        public static final int GET_HEART = 0x72;      /*启动测量心跳*/
        public static final int STOP_HEART = 0x73;    /*停止测量心跳*/

        public static final int GET_HISTORY_HEART = 0x74;   /*启动测量历史心跳数据*/
        public static final int STOP_HISTORY_HEART = 0x75;  /*停止测量历史心跳数据*/

        public static final int GET_SPORT = 0x76;    /*启动测量运动*/
        public static final int STOP_SPORT  = 0x77;  /*停止测量运动*/

        public static final int GET_HISTORY_SPORT = 0x78;    /*启动测量历史运动*/
        public static final int STOP_HISTORY_SPORT = 0x79;   /*停止测量历史运动*/

        public static final int GET_BLOODPRESSURE = 0x7a;     /*启动测量血压*/
        public static final int STOP_BLOODPRESSURE = 0x7b;    /*停止测量血压*/

        public static final int GET_HISTORY_BLOODPRESSURE = 0x7c; /*启动测量历史血压*/
        public static final int STOP_HISTORY_BLOODPRESSURE = 0x7d; /*停止测量历史血压*/

        public static final int GET_SLEEP = 0x7e;       /*启动测量睡眠*/
        public static final int STOP_SLEEP = 0x7f;      /*停止测量睡眠*/

        public static final int GET_HISTORY_SLEEP = 0x80;   /*启动测量历史睡眠*/
        public static final int STOP_HISTORY_SLEEP = 0x81;   /*停止测量历史睡眠*/

        public static final int GET_BLOODO_XYGEN = 0x82;       /*启动血氧测量*/
        public static final int STOP_BLOODO_XYGEN = 0x83;      /*停止血氧测量*/

        public static final int GET_HISTORY_BLOODO_XYGEN = 0x84; /*启动历史血氧测量*/
        public static final int STOP_HISTORY_BLOODO_XYGEN = 0x85; /*停止历史血氧测量*/

        public static final int GET_SURFACET_EMPERATURE = 0x86;        /*启动皮肤温度测量*/
        public static final int STOP_SURFACET_EMPERATURE = 0x87;       /*停止皮肤温度测量*/

        public static final int GET_BREATE_FRAQUENCY = 0x88;            /*启动呼吸率测量*/
        public static final int STOP_BREATE_FRAQUENCY = 0x89;           /*停止呼吸率测量*/

        public static final int GET_VITALCAPACITY = 0x8a;              /*启动肺活量测量*/
        public static final int STOP_VITALCAPACITY = 0x8b;             /*停止肺活量测量*/

        public static final int GET_DRINKINGWATER = 0x8c;       /*启动饮水量测量*/
        public static final int STOP_DRINKINGWATER = 0x8d;      /*停止饮水量测量*/

        public static final int SEARCH_START = 0x8e;       /*开始搜索*/
        public static final int SEARCH_STOP = 0x8f;        /*结束搜索*/

        public static final int LOGIN = 0x90;           /*开始登录命令*/
        public static final int LOGOUT = 0x91;          /*结束登录命令*/

        public static final int GET_LOCATION = 0x92;          /*开始查找*/
        public static final int STOP_LOCATION = 0x93;        /*结束查找*/


        public static final int GET_ECG = 0x94;          /*开始测量ECG*/
        public static final int STOP_ECG = 0x95;        /*结束测量ECG*/

        public static final int VERSION_UPGRADE = 0x96;          /*版本升级*/

        public static final int GET_K2_ECG = 0x97;          /*开始测量ECG*/
        public static final int STOP_K2_ECG = 0x98;        /*结束测量ECG*/

        public static final int GET_K2_ECG_24 = 0x99;          /*开始测量ECG24小时*/
        public static final int STOP_K2_ECG_24 = 0x9a;        /*结束测量ECG24小时*/

        /**
         * 0x139 is 313, far from the 0x65 to 0x9a run of the other codes and one above
         * MessageType's highest value 0x138, so it still collides with no code in those groups.
         */
        public static final int VERSION_UPDATE = 0x139;          /*版本更新*/


    }


    //提醒消息状态类型
    public static class NotifyMsgType {
        /**
         * Values run without gaps from 0 to 21 with OTHER last, giving 22 kinds, so an array of
         * size OTHER + 1 can be indexed directly by these codes.
         */
        public static final int PHONE =	0;
        public static final int SMS	=1;
        public static final int WECHAT = 2;
        public static final int QQ	= 3;
        public static final int QZONE =	4;
        public static final int SINA = 5;
        public static final int FACEBOOK = 6;
        public static final int TWITTER = 7;
        public static final int SKYPE = 8;
        public static final int WHATS = 9;

        public static final int LINKIN =10;
        public static final int LINE = 11;
        public static final int INSTAGRAM = 12;
        public static final int SNAPCHAT = 13;
        public static final int FLICKR = 14;
        public static final int GMAIL = 15;
        public static final int TUMBLR = 16;
        public static final int DINGDING = 17;
        public static final int TAOBAO = 18;
        public static final int ZHIFUBAO = 19;
        public static final int KAKAOTALK = 20;
        public static final int OTHER =21;
    }



    //设备处理消息类型
    public static class HandlerType {
        /**
         * DISCONNECT and CONNECTION reuse names from DataType with different values (0xca against
         * 0x6a, 0xcb against 0x69), so qualify them with the enclosing class to pick the right
         * one.
         */
        public static final int GETALL = 0xc8;               /*启动测量所有*/
        public static final int ISCONNECTION = 0xc9;     /*查看是否连接*/
        public static final int DISCONNECT = 0xca;    /*蓝牙连接失败*/

        public static final int CONNECTION = 0xcb;     /*设备连接成功*/
        public static final int UP_STEP = 0xcc;      /*启动测量运动*/

        public static final int UP_STEP_M = 0xcd;      /*启动测量运动 模式*/
        public static final int UP_HEART = 0xce;     /*启动测量心率*/

        public static final int UP_HEART_M = 0xcf;   /*启动测量心率 模式*/
        public static final int UP_ALL = 0xd0;      /*更新所有*/

        public static final int UP_ALL_M = 0xd1;       /*更新所有 模式*/
        public static final int UP_DRINK = 0xd2;       /*启动测量饮水*/

        /**
         * A static final boolean is a compile-time constant, so branches on it are fixed at
         * compile time, and changing it means recompiling every class that reads it.
         */
        public static final boolean ISRECONNECT = true; /*是否允许断开重新连接*/
    }


    /**
     * Every value except IS_REPEAT and GETDATA_NUM is a duration in milliseconds built from
     * seconds and minutes, e.g. UPDATA_HEART is 5 * 60 * 1000 = 300000.
     */
    public static class HnadlerTime {

        public static final int UPDATA_STEP = 60 * 1000; /*启动测量步速 60s*/
        public static final int UPDATA_STEP_5 = 5 * 1000; /*启动测量步速 5s*/


        public static final int UPDATE_DRINK = 60 * 1000; /*启动测量饮水 60s*/


        public static final int UPDATA_HEART=  5 * 60 * 1000;  /*启动测量心率 5min*/

        /**
         * UPDATA_ALL and GETALL both evaluate to 600000 ms, while GETALL_TIME is half that at
         * 300000 ms.
         */
        public static final int UPDATA_ALL = 10 * 60 * 1000;  /*更新所有 10min*/

        public static final boolean IS_REPEAT = true;        /*是否允许重新连接*/

        public static final int GETALL = 10 * 60 * 1000;     /*测量所有数据*/

        public static final int GETALL_TIME = 5 * 60 * 1000;    /*跳转到智能手环*/

        public static final int ISCONNECTION = 1 * 60 * 1000;    /*查看是否断开连接*/


        public static final int UPDATA_TEMPERATURE = 60 * 1000;    /*更新体温*/

        /**
         * This is a count, not a duration, unlike its neighbours, so it must not be passed where
         * milliseconds are expected.
         */
        public static final int GETDATA_NUM = 5;                  /*获取数据为次数*/

        public static final int GETCOLLECT = 30 * 1000;            /*收藏 30s内有效*/

    }

    /**
     * 收到的蓝牙广播事件常量
     */
    public static class MessageType {
        /**
         * The lowest value is CONNECTION_MSG at 0x12D and the highest UP_SURFACET_EMPERATURE_MSG
         * at 0x138; UP_UI_MSG at 0x131 sits between them, so the listing order is not numeric
         * order.
         */
        public static final int UP_UI_MSG = 0x131;         /*更新设备数据*/
        public static final int CONNECTION_MSG = 0x12D; /*设备连接*/
        public static final int DISCONNECT_MSG = 0x12E; /*设备断开*/
        public static final int RECONNECT_MSG =0x12F;  /*设备重新连接*/

        public static final int NOT_CONNECTED_MSG = 0x130; /*设备不能连接*/
        public static final int UP_ALL_MSG = 0x132;      /*更新所有*/
        public static final int UP_STEP_MSG = 0x133;     /*更新步速*/
        public static final int UP_HEART_MSG = 0x134;  /*更新心率*/
        public static final int UP_BLOOD_PRESSURE_MSG = 0x135;  /*更新血压*/
        public static final int UP_SLEEP_MSG = 0x136;  /*更新睡眠*/
        public static final int UP_BLOODO_XYGEN_MSG = 0x137;  /*更新血氧*/
        public static final int UP_SURFACET_EMPERATURE_MSG = 0x138;  /*更新皮肤温度*/
    }

    /*******************************************************************************/

    /**
     * 设备信息类型
     */
    public static class DeviceType {
        /**
         * These types are strings, not integers, so compare them with equals; BluetoothDeviceUtils
         * tests its deviceType against the literal "9", which is the value of XIANGSHUINIUKOU, to
         * choose where a scanned device's name comes from.
         */
        public static final String BENJI = "1";  /*本机*/
        public static final String YUNSHI = "2";  /*云识*/
        public static final String XIAOXIN = "3";  /*小新*/

        public static final String HUANZHAOSHOUBIAO="4"; /*寰宠通*/
        public static final String HUANZHAOSHOUHUAN="5"; /*寰宠通*/
        public static final String MAIBOBO="6"; /*麦波博设备*/
        public static final String JINYIDI="7";
        public static final String AIKANGRUI ="8"; /*爱康瑞尔智能血压*/
        public static final String XIANGSHUINIUKOU ="9";
        public static final String HEIDOU ="10";
        public static final String KAIPAQI ="11";
        /**
         * The codes jump from "11" to "20" and then to "110" to "112", so they are not contiguous
         * and cannot serve as array indexes.
         */
        public static final String HEIDOUERTONGSHUIBEI="20";
        //G36
        public static final String G36 = "110";
        //K1PLUS
        public static final String K1PLUS = "111";
        //K2
        public static final String K2 = "112";
    }


    /*********************************设备状态数据 开始******************************************/

    public static String DEVICE_ADDRESS = ""; /*选中设备的蓝牙名称地址*/
    /**
     * deviceModel starts null; neither it nor DEVICE_ADDRESS is final, so any code can replace
     * them, and readers see whatever was last assigned in the process.
     */
    public static DeviceModel deviceModel;


    //不支持4.0 来自于手环设备 返回注册码为此时不支持
    public  final static String[] NO_SUPPORT_BLUETOOTH4_0 ={
            "11"/*云识经典*/
    };

    //设备蓝牙设备名称过滤
    public final static String[] YUNSHI_FILTER_PREFIX ={"B2"};/*云识手环*/
    /**
     * Like all the prefix arrays here, this one is final only as a reference, so its elements can
     * still be reassigned at run time.
     */
    public final static String[] MAIBOBO_FILTER_PREFIX ={"RBP"};
    public final static String[] HUAZHAO_H_FILTER_PREFIX ={"H19"};
    public final static String[] HUAZHAO_X_FILTER_PREFIX ={"X10"};
    public final static String[] JINYIDI_FILTER_PREFIX ={"BPW"};
    public static final String[] XIANGSHUINIUKOU_FILTER_PREFIX = {"B501"};
    public static final String[] HEIDOU_FILTER_PREFIX = {"HeydoCup_S1"};
    public static final String[] HEIDOU_FILTER_PREFIX_CHILD = {"HeydoCup_C1"};

    /**
     * This String[] G36 is separate from DeviceType.G36, which is the string "110"; the same name
     * appears at two levels with different types.
     */
    public static final String[] G36 = {"G36"};

    /**
     * K1PLUS and K2 are empty, so a loop testing a name against them matches nothing.
     */
    public static final String[] K1PLUS = {};

    public static final String[] K2 = {};


    /**
     * Values run from 0x00 to 0x04 with UNKONW last; this group overlaps NotifyMsgType
     * numerically, so the two must not be mixed in one comparison.
     */
    public static class SupperStatus {
        public static final int UNSUPPORT = 0x00;    //未支持
        public static final int SUPPORT = 0x01;    //支持
        public static final int SUPPORT_OPEN = 0x02; //支持已打开
        public static final int SUPPORT_CLOSE = 0x03; //支持已关闭
        public static final int UNKONW = 0x04;       //未知
    }
    /*********************************设备状态数据 結束*********************/

}
