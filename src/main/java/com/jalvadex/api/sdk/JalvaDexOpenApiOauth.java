/*
 * Builds and sends signed HTTP requests to the open API. The constructor seeds a parameter map,
 * and getParams records the API path and returns that same map for callers to fill. invoke sorts
 * the parameters into a query, appends an HMAC-SHA1 sign and sends it by GET or POST, so the
 * method, charset, host and path must be set first.
 */
package com.jalvadex.api.sdk;

import java.net.*;
import java.util.*;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Client for the JalvaDex open API that signs each request with the app's OAuth key.
 */
public class JalvaDexOpenApiOauth {
    private String appOAuthkey, method, charset, hostName, apiPath;
    private HashMap<String, Object> params = new HashMap<>();

    public JalvaDexOpenApiOauth(String appOAuthID, String appOAuthkey, String accessToken, long uin){
        this.appOAuthkey = appOAuthkey;
        params.put("appOAuthID", appOAuthID);
        params.put("accessToken", accessToken);
        params.put("uin", uin);
    }

    public void setMethod(String method){ this.method = method; }
    public void setCharset(String charset){ this.charset = charset; params.put("charset", charset); }
    public void setFormat(String format){ params.put("format", format); }
    public void setHostName(String hostName){ this.hostName = hostName; }

    public HashMap<String, Object> getParams(String apiPath){
        this.apiPath = apiPath;
        return params;
    }

    public String invoke() throws OpenApiException {
        try {
            String query = "";
            // TreeMap orders the keys alphabetically, so the signed text does not depend on
            // insertion order. Each pair ends with "&", and that trailing "&" is signed too.
            for (Map.Entry<String, Object> e : new TreeMap<>(params).entrySet())
                query += e.getKey() + "=" + URLEncoder.encode(String.valueOf(e.getValue()), charset) + "&";
            // sign: lowercase hex HMAC-SHA1, keyed with appOAuthkey, of method + apiPath + query
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(appOAuthkey.getBytes(), "HmacSHA1"));
            query += "sign=" + HexFormat.of().formatHex(mac.doFinal((method + apiPath + query).getBytes()));
            // Only the exact lowercase "post" selects POST; any other value sends a GET with the
            // query in the URL.
            boolean post = method.equals("post");
            URLConnection conn = new URL("http://" + hostName + apiPath + (post ? "" : "?" + query)).openConnection();
            if (post) {
                conn.setDoOutput(true);
                conn.getOutputStream().write(query.getBytes());
            }
            return new String(conn.getInputStream().readAllBytes(), charset);
        } catch (Exception e) {
            // Every failure, including missing setup, surfaces with error code -1.
            throw new OpenApiException(-1, e.getMessage());
        }
    }
}
