/*
 * Builds the app's service, store, update-config and login-page addresses from the selected
 * environment, and a system property can override the host. Most getters check server() first and
 * then branch on env. The result is recomputed on every call, so it reflects any later change to
 * env or to the property. getCfApi skips the override and yields an address only in development.
 */
package com.welnevik.yilian.okHttpUtils;

public final class Config {

    /**
     * Mutable global selector read by every getter; it stays PRODUCTION unless changed at runtime.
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
     * With the override, a property of "x" gives "x/dapp_service/yilian_service/"; without it,
     * "yilian_service/" is appended to the environment's base address.
     */
    public static String getOpenApi(){
        if (server() != null) {
            return server() + "dapp_service/yilian_service/";
        }
        if(env == Environment.DEVELOPMENT){
            return DEVELOPMENT_PUBLIC_SERVER_URL+"yilian_service/";
        }else if (env == Environment.TEST){
            return TEST_PUBLIC_SERVER_URL+"yilian_service/";
        }else if (env == Environment.DEMONSTRATION){
            return DEMONSTRATION_PUBLIC_SERVER_URL+"yilian_service/";
        }else if (env == Environment.PRODUCTION){
            return PRODUCTION_PUBLIC_SERVER_URL+"yilian_service/";
        }else {
            // If env is null, none of the comparisons match and the empty string is returned.
            return "";
        }

    }
    public static String getShopMallUrl(){
        if (server() != null) {
            // Drops the slash that server() guarantees, so a property of "x" or "x/" both give
            // "x".
            return server().substring(0, server().length() - 1);
        }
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
     * Returns the empty string in every environment except DEVELOPMENT.
     */
    public static String getCfApi(){
        if(env == Environment.DEVELOPMENT){
            return DEVELOPMENT_PUBLIC_SERVER_URL_TEST+"prescriptions-client/";
        }else {
            return "";
        }
    }
    public static String getUpdateUrl(){
        if (server() != null) {
            // The override appends the production config file name whatever env is.
            return server() + "YiLianProdAndroidConfig.txt";
        }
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
    public static String publishLoginUrl(){
        if (server() != null) {
            return server() + "login.html";
        }
        if(env == Environment.DEVELOPMENT){
            return "http://192.168.3.92:8081/login.html";
        }else if (env == Environment.TEST){
            return "https://test-portal.example/login.html";
        }else if (env == Environment.DEMONSTRATION){
            // DEMONSTRATION has no login page, so callers get an empty string here, as they do for
            // a null env.
            return "";
        }else if (env == Environment.PRODUCTION){
            return "https://portal.example/login.html";
        }else {
            return "";
        }
    }

    /**
     * The server named by the system property "yilian.server" (e.g. "http://127.0.0.1:8080/"),
     * always ending with a slash; null when the property is not set. When set, it replaces the
     * host of every getter above.
     */
    private static String server() {
        String server = System.getProperty("yilian.server");
        // Unset, empty or whitespace-only values count as no override.
        if (server == null || server.trim().isEmpty()) {
            return null;
        }
        server = server.trim();
        // Normalising the trailing slash lets callers append paths without adding a separator.
        return server.endsWith("/") ? server : server + "/";
    }

    public enum Environment{
        DEVELOPMENT,TEST,DEMONSTRATION,PRODUCTION
    }
}
