/*
 * Maps each supported device type to a numeric string code and a display name, and offers lookups
 * in both directions. getEnumMap builds a code-to-name map from all constants, getCode and getName
 * scan the constants for one string, and getFromCode returns the constant itself.
 */
package com.welnevik.yilian.deviceManager.model;

import java.util.HashMap;
import java.util.Map;

/**
 * 设备类型枚举
 */
public enum DeviceTypeEnum {

    MYLOCAL("1", "本机"),
    YUNSHI("2", "云石手环"),
    XIAOXIN("3", "孝心手环"),
    HUAZHAOSHOUBIAO("4", "华昭手表"),
    HUAZHAOSHOUHUAN("5", "华昭手环"),
    MAIMOBOXYJ("6", "脉搏波血压计"),
    JIYIDIXYJ("7", "金亿帝血压计"),
    AIRUIKANGLRSH("8", "爱康瑞老人手表"),
    XIANGSHUINIUKOU("9", "享睡纽扣"),
    HEIDOUZHINENGSB("10", "嘿逗智能水杯"),
    KAPAQITWJ("11", "卡帕奇体温贴"),
    HEIDOUERTONGSHUIBEI("20", "嘿逗儿童水杯"),
    G36("110", "G36"),
    K1PLUS("111", "K1PLUS"),
    K2("112", "K2");

    private String code;
    private String name;

    DeviceTypeEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * Builds a new HashMap on every call, so callers may change it freely; for example the key
     * "20" maps to the name of HEIDOUERTONGSHUIBEI.
     */
    public static Map<String, String> getEnumMap() {
        Map<String, String> map = new HashMap<>();
        for (DeviceTypeEnum e : DeviceTypeEnum.values()) {
            map.put(e.getCode(), e.getName());
        }
        return map;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * 根据 设备名称  获取 对应的code值
     */
    public static String getCode(String name){
        // Stays null when no display name equals the argument. The loop keeps scanning after a
        // match, so if two constants shared a name the last one would win.
        String code = null;
        DeviceTypeEnum[] deviceTypeEnums  = DeviceTypeEnum.values();
        for( DeviceTypeEnum dtEnum : deviceTypeEnums){
             if (dtEnum.getName().equals(name)){
                 code = dtEnum.getCode();
             }
        }
        return code;
    }

    /**
     * 根据 设备的type值  获取 对应的name值
     */
    public static String getName(String code){
        // Starts from the empty string, so an unknown code yields "" rather than null; the
        // argument must be non-null because equals is called on it.
        String name = "";
        DeviceTypeEnum[] deviceTypeEnums  = DeviceTypeEnum.values();
        for( DeviceTypeEnum dtEnum : deviceTypeEnums){
            if (code.equals(dtEnum.getCode())){
                name = dtEnum.getName();
            }
        }
        return name;
    }

    /**
     * Returns the first constant whose code matches, or null. Because equals is called on the
     * constant's code, a null argument just returns null.
     */
    public static DeviceTypeEnum getFromCode(String code) {
        for (DeviceTypeEnum e : DeviceTypeEnum.values()) {
            if (e.getCode().equals(code)) {
                return e;
            }
        }
        return null;
    }



}
