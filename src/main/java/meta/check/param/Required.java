package meta.check.param;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a parameter the caller must give (Callbacks); documentation only, nothing checks it.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface Required {
}
