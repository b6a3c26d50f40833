/*
 * Builds a request URL from host, path and encoded query pairs, attaches the headers, and executes
 * the request on a new Apache HttpClient. doGet and doPost share buildUrl, addHeaders and
 * client(); doPost also sends bodys as a UTF-8 form. The HttpResponse is returned as it is, so
 * checking the status and reading the entity are left to the caller.
 */
package com.welnevik.yilian.utils;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.impl.conn.BasicHttpClientConnectionManager;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.message.BasicNameValuePair;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Calls of the market APIs (ID-card check, weather) in their host / path / headers / query form.
 * When the system property "yilian.server" names a backend, that backend takes the place of the
 * named host, with the same path.
 */
public class HttpUtils {

    public static HttpResponse doGet(String host, String path, String method,
                                     Map<String, String> headers, Map<String, String> querys) throws IOException {
        HttpGet request = new HttpGet(buildUrl(host, path, querys));
        addHeaders(request, headers);
        return client().execute(request);
    }

    /**
     * POST with querys in the URL and bodys as a form-encoded body.
     */
    public static HttpResponse doPost(String host, String path, String method, Map<String, String> headers,
                                      Map<String, String> bodys, Map<String, String> querys) throws IOException {
        HttpPost request = new HttpPost(buildUrl(host, path, querys));
        addHeaders(request, headers);
        if (bodys != null) {
            List<NameValuePair> form = new ArrayList<>();
            for (Map.Entry<String, String> entry : bodys.entrySet()) {
                form.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
            }
            // Values are form-encoded in UTF-8; a null bodys sends no body at all.
            request.setEntity(new UrlEncodedFormEntity(form, "UTF-8"));
        }
        return client().execute(request);
    }

    /**
     * A client with a plain-HTTP connection manager: the default one builds the SSL socket factory,
     * which clashes with the host's own old org.apache.http classes.
     */
    private static HttpClient client() {
        // Only the http scheme is registered, so a host or server override that starts with https
        // has no socket factory to connect with. A new client and connection manager are built on
        // every call.
        return HttpClients.custom().setConnectionManager(new BasicHttpClientConnectionManager(
                RegistryBuilder.<ConnectionSocketFactory>create()
                        .register("http", PlainConnectionSocketFactory.getSocketFactory()).build())).build();
    }

    private static void addHeaders(org.apache.http.HttpRequest request, Map<String, String> headers) {
        if (headers == null) {
            return;
        }
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            // Headers are added, not set, on top of any the request already has.
            request.addHeader(entry.getKey(), entry.getValue());
        }
    }

    private static String buildUrl(String host, String path, Map<String, String> querys)
            throws UnsupportedEncodingException {
        String server = System.getProperty("yilian.server");
        if (server != null && !server.trim().isEmpty()) {
            host = server.trim();
            if (host.endsWith("/")) {
                host = host.substring(0, host.length() - 1);
            }
        }
        StringBuilder url = new StringBuilder(host);
        // A null path leaves the bare host.
        if (path != null) {
            url.append(path);
        }
        if (querys != null && !querys.isEmpty()) {
            StringBuilder query = new StringBuilder();
            for (Map.Entry<String, String> entry : querys.entrySet()) {
                if (query.length() > 0) {
                    query.append('&');
                }
                // Keys and values are URL-encoded in UTF-8, so a space becomes '+'; the pairs
                // follow the map's iteration order.
                query.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
                // A null value writes the key alone, with no '='.
                if (entry.getValue() != null) {
                    query.append('=').append(URLEncoder.encode(entry.getValue(), "UTF-8"));
                }
            }
            url.append('?').append(query);
        }
        return url.toString();
    }
}
