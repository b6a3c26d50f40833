package com.welnevik.yilian.okHttpUtils;

public final class Config {

    /**
     * Public and mutable; every getter reads it on each call, so changing it redirects all later
     * URLs.
     */
    public static Environment env = Environment.PRODUCTION;

    /**
     * 开发环境接口地址
     */
    public static final String DEVELOPMENT_PUBLIC_SERVER_URL  = "http://192.168.3.105:8050/";

    public static final String DEVELOPMENT_PUBLIC_SERVER_URL_TEST  = "http://192.168.3.72:11237/";
    /**
     * 生产环境接口地址
     */
    public static final String PRODUCTION_PUBLIC_SERVER_URL = "https://api.example/dapp_service/";


    /**
     * 测试环境接口地址
     */
    public static final String TEST_PUBLIC_SERVER_URL = "https://test-api.example/dapp_service/";
    /**
     * 演示环境接口地址
     */
    public static final String DEMONSTRATION_PUBLIC_SERVER_URL = "http://203.0.113.10:5621/dapp_service/";

    /**
     * Each base URL ends with a slash, so appending the service path gives a usable prefix. A null
     * env falls through to the empty string.
     */
    public static String getOpenApi(){
        if(env == Environment.DEVELOPMENT){
            return DEVELOPMENT_PUBLIC_SERVER_URL+"yilian_service/";
        }else if (env == Environment.TEST){
            return TEST_PUBLIC_SERVER_URL+"yilian_service/";
        }else if (env == Environment.DEMONSTRATION){
            return DEMONSTRATION_PUBLIC_SERVER_URL+"yilian_service/";
        }else if (env == Environment.PRODUCTION){
            return PRODUCTION_PUBLIC_SERVER_URL+"yilian_service/";
        }else {
            return "";
        }

    }
    /**
     * Unlike the API bases, these hosts have no trailing slash.
     */
    public static String getShopMallUrl(){
        if(env == Environment.DEVELOPMENT){
            return "http://192.168.3.121";
        }else if (env == Environment.TEST){
            return "http://test-store.example";
        }else if (env == Environment.DEMONSTRATION){
            return "http://test-store.example";
        }else if (env == Environment.PRODUCTION){
            return "http://store.example";
        }else {
            return "";
        }
    }
    /**
     * Only DEVELOPMENT has a prescription endpoint; every other environment gets an empty string.
     */
    public static String getCfApi(){
        if(env == Environment.DEVELOPMENT){
            return DEVELOPMENT_PUBLIC_SERVER_URL_TEST+"prescriptions-client/";
        }else {
            return "";
        }
    }
    public static String getUpdateUrl(){
        if(env == Environment.DEVELOPMENT){
            return "http://updates.example/YiLianDevelopAndroidConfig.txt";
        }else if (env == Environment.TEST){
            return "http://updates.example/YiLianTestAndroidConfig.txt";
        }else if (env == Environment.DEMONSTRATION){
            return "http://updates.example/YiLianDemonstartionAndroidConfig.txt";
        }else if (env == Environment.PRODUCTION){
            return "http://updates.example/YiLianProdAndroidConfig.txt";
        }else {
            return "";
        }
    }
    /**
     * DEMONSTRATION has no login page and returns an empty string, as a null env does.
     */
    public static String publishLoginUrl(){
        if(env == Environment.DEVELOPMENT){
            return "http://192.168.3.92:8081/login.html";
        }else if (env == Environment.TEST){
            return "https://test-portal.example/login.html";
        }else if (env == Environment.DEMONSTRATION){
            return "";
        }else if (env == Environment.PRODUCTION){
            return "https://portal.example/login.html";
        }else {
            return "";
        }
    }

    public enum Environment{
        DEVELOPMENT,TEST,DEMONSTRATION,PRODUCTION
    }
}
