/*
 * Stand-in for rxhttp.wrapper.param.RxHttp, the class RxHttp's annotation processor generates
 * (RxHttp is not served by Maven here), written by hand as it would come out of
 * com.albeza.albeza_v2.config.ApiConfig (@DefaultDomain defaultApiUrl) and the app's @Parser
 * com.albeza.rxhttp.parse.ResultCallBackParse (name "ResultCallBack", wrapper List): get, postForm
 * and postJson start a request on a path (String.format'ed with formatArgs) below
 * ApiConfig.defaultApiUrl, read when the request goes out, or on a full http(s) URL; the
 * RxHttpNoBodyParam / RxHttpFormParam / RxHttpJsonParam it returns take the parameters; the asXxx
 * calls send it through OkHttp on RxJava's io scheduler and emit what the parser makes of the
 * response (asResultCallBack / asResultCallBackList through ResultCallBackParse).
 */
package rxhttp.wrapper.param;

import com.albeza.albeza_v2.config.ApiConfig;
import com.albeza.rxhttp.parse.ResultCallBackParse;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import rxhttp.wrapper.parse.OkResponseParser;
import rxhttp.wrapper.parse.Parser;
import rxhttp.wrapper.parse.SimpleParser;

@SuppressWarnings("unchecked")
public abstract class RxHttp<R extends RxHttp<R>> {

    private static OkHttpClient okClient;

    private final String method;
    private final String url;
    private final Headers.Builder headers = new Headers.Builder();

    protected RxHttp(String method, String url) {
        this.method = method;
        this.url = url;
    }

    public static RxHttpNoBodyParam get(String url, Object... formatArgs) {
        return new RxHttpNoBodyParam("GET", format(url, formatArgs));
    }

    public static RxHttpFormParam postForm(String url, Object... formatArgs) {
        return new RxHttpFormParam("POST", format(url, formatArgs));
    }

    public static RxHttpJsonParam postJson(String url, Object... formatArgs) {
        return new RxHttpJsonParam("POST", format(url, formatArgs));
    }

    private static String format(String url, Object... formatArgs) {
        return formatArgs == null || formatArgs.length == 0 ? url : String.format(url, formatArgs);
    }

    /** The client every request goes through (RxHttp's default timeouts, 10 s each). */
    public static synchronized OkHttpClient getOkHttpClient() {
        if (okClient == null) {
            okClient = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(10, TimeUnit.SECONDS)
                    .build();
        }
        return okClient;
    }

    public R addHeader(String key, String value) {
        headers.add(key, value);
        return (R) this;
    }

    /** The full URL: a path gets the default domain in front of it. */
    public String getUrl() {
        return addDomainIfAbsent(url, ApiConfig.defaultApiUrl);
    }

    private static String addDomainIfAbsent(String url, String domain) {
        if (url.startsWith("http")) return url;
        if (url.startsWith("/")) {
            return domain.endsWith("/") ? domain + url.substring(1) : domain + url;
        }
        return domain.endsWith("/") ? domain + url : domain + "/" + url;
    }

    /** The query of a request without body; none by default. */
    protected HttpUrl buildHttpUrl(HttpUrl url) {
        return url;
    }

    /** The body of a request with body; none by default. */
    protected RequestBody buildRequestBody() {
        return null;
    }

    public Request buildRequest() {
        HttpUrl httpUrl = HttpUrl.get(getUrl());
        return new Request.Builder()
                .url(buildHttpUrl(httpUrl))
                .headers(headers.build())
                .method(method, buildRequestBody())
                .build();
    }

    /**
     * Sends the request when subscribed, on the io scheduler, and emits what the parser makes of
     * the response; disposing cancels the call.
     */
    public <T> Observable<T> asParser(Parser<T> parser) {
        return Observable.<T>create(emitter -> {
            try {
                Call call = getOkHttpClient().newCall(buildRequest());
                emitter.setCancellable(call::cancel);
                T value;
                try (Response response = call.execute()) {
                    value = parser.onParse(response);
                }
                emitter.onNext(value);
                emitter.onComplete();
            } catch (Throwable e) {
                emitter.tryOnError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    public Observable<String> asString() {
        return asClass(String.class);
    }

    public <T> Observable<T> asClass(Class<T> type) {
        return asParser(new SimpleParser<T>(type));
    }

    public Observable<Response> asOkResponse() {
        return asParser(new OkResponseParser());
    }

    public <T> Observable<T> asResultCallBack(Class<T> type) {
        return asParser(new ResultCallBackParse<T>(type));
    }

    public <T> Observable<List<T>> asResultCallBackList(Class<T> type) {
        return asParser(new ResultCallBackParse<List<T>>(TypeToken.getParameterized(List.class, type).getType()));
    }
}
