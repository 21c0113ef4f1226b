/*
 * Stand-in for RxHttp's rxhttp.wrapper.annotation.DefaultDomain (RxHttp is not served by Maven
 * here). Marks the static String field holding the base URL that requests naming no domain go to;
 * the hand-written rxhttp.wrapper.param.RxHttp reads that field (ApiConfig.defaultApiUrl).
 */
package rxhttp.wrapper.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface DefaultDomain {
}
