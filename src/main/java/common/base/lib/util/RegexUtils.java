package common.base.lib.util;

import java.util.regex.Pattern;

/**
 * 正则校验
 */
public class RegexUtils {

    /** 大小写字母、数字、特殊字符, 至少8位 */
    private static final String REGEX_PASSWORD = "^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)(?=.*[^a-zA-Z0-9]).{8,}$";

    /**
     * Whether the whole input matches the pattern; a null input does not match.
     */
    public static boolean matches(String input, String regex) {
        return input != null && Pattern.matches(regex, input);
    }

    public static boolean isValidPassword(String password) {
        return matches(password, REGEX_PASSWORD);
    }
}
