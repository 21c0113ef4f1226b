package meta.check.param;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a parameter as a value the caller must supply.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface Required {
}
