/*
 * Holds the agent API's base URLs for each environment, plus host and app-code pairs for three of
 * them. The fields marked @Domain register named alternative base URLs with RxHttp, and the
 * @DefaultDomain field supplies the base URL for requests that name no domain.
 */
package com.albeza.albeza_v2.config;

import rxhttp.wrapper.annotation.DefaultDomain;
import rxhttp.wrapper.annotation.Domain;

public class ApiConfig {
    public static final String csApiUrl = "http://cs-agentapi2.example/";
    public static final String testApiUrl = "https://test-agentapi2.example/";       //测试环境
    public static final String prodApiUrl = "https://agentapi2.example/";       //正式环境
    public static final String localApiUrl = "http://192.168.1.147:9000/kqAgentApi2/";     //本地环境

    @Domain(name = "dev1")
    public static final String dev1ApiUrl = "http://192.168.3.14:9000/kqAgentApi2/";

    @Domain(name = "dev2")
    public static final String dev2ApiUrl = "http://192.168.4.28:9000/kqAgentApi2/";

    @Domain(name = "dev3")
    public static final String dev3ApiUrl = "http://192.168.4.24:12056/kqAgentApi2/";

    @Domain(name = "dev4")
    public static final String dev4ApiUrl = "http://192.168.4.26:9000/kqAgentApi2/";

    @Domain(name = "dev5")
    public static final String dev5ApiUrl = "http://192.168.4.27:9000/kqAgentApi2/";

    @DefaultDomain
    public static String defaultApiUrl = prodApiUrl;        //默认环境

    /**
     * Host and app-code pairs per environment. The test and production app codes are the same
     * literal.
     */
    public static final String csHost = "cs-agentapi.example";
    public static final String csAppCode = "30290";
    public static final String testHost = "test-agentapi.example";
    public static final String testAppCode = "57009";
    public static final String prodHost = "agentapi.example";
    public static final String prodAppCode = "57009";
}
