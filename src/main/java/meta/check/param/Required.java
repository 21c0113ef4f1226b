package meta.check.param;

/**
 * Marks a parameter the callee needs a value for.
 */
public @interface Required {

}
