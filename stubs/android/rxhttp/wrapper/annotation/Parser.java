/*
 * Stand-in for RxHttp's rxhttp.wrapper.annotation.Parser (RxHttp is not served by Maven here).
 * Marks a parser class; RxHttp's annotation processor would generate an asXxx(Class) method named
 * after it (and asXxxList(Class) etc. for each wrapper). Those methods are written by hand in the
 * stand-in rxhttp.wrapper.param.RxHttp.
 */
package rxhttp.wrapper.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface Parser {
    /** The XXX of the generated asXXX method. */
    String name();

    /** Wrapper types (List.class ...) the parsed type may also come in. */
    Class<?>[] wrappers() default {};
}
