/*
 * Sets up the OAuth SDK client with credentials, POST, GBK charset and JSON format, adds search
 * fields to the parameter map for one API path, then sends the request and prints either the
 * response or the error code and message.
 */
package com.jalvadex.api.sdk;

import java.util.HashMap;

/**
 * Manual test that calls a JalvaDex open API with OAuth credentials and prints the response.
 */
public class TestOpenApiV3 {

    public static void main(String[] args){
        String appOAuthID = "";
        String appOAuthkey = "";
        String accessToken = "";
        long uin = 1;
         appOAuthID = "YOUR_APP_OAUTH_ID";
         appOAuthkey = "YOUR_APP_OAUTH_KEY";
         accessToken = "YOUR_ACCESS_TOKEN";
         uin = 376272793;


        JalvaDexOpenApiOauth sdk = null;
        sdk = new JalvaDexOpenApiOauth(appOAuthID, appOAuthkey, accessToken, uin);
        sdk.setMethod("post");//http method:post
        sdk.setCharset("gbk");//gbk|utf-8
        sdk.setFormat("json");//json|xml

        final String api = "/cps/cpsCommSearch.xhtml";
        // The user ID and keyword are added to the map that getParams returns for this path, all
        // before invoke is called.
        HashMap<String, Object> params = sdk.getParams(api);
        params.put("userId","57204");
        params.put("keyWord","猫粮");

        sdk.setHostName("api.jalvadex.com");
        try {
            // An OpenApiException from invoke is caught below, so a failed request prints its
            // error code and stack trace instead of ending main with an uncaught exception.
            String resp = sdk.invoke();
            System.out.println("\n\n------------所有参数-------------\n\n" + resp);
        } catch (OpenApiException ex) {
            System.out.printf("Request Failed. code:%d, msg:%s\n", ex.getErrorCode(),ex.getMessage());
            ex.printStackTrace();
        }
    }
}
