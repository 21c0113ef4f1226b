/*
 * Stand-in for RxHttp's rxhttp.wrapper.annotation.Domain (RxHttp is not served by Maven here).
 * Marks a static String field holding a further base URL under the given name.
 */
package rxhttp.wrapper.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface Domain {
    /** The name the domain goes by. */
    String name() default "";
}
