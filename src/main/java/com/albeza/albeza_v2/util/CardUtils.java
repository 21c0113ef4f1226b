/*
 * Static helpers for bank-card, phone, name and national ID strings: grouping digits in fours
 * (live in an EditText or once on a string), masking or shortening numbers for display, stripping
 * whitespace or a "+86" prefix, and checking bank numbers with a Luhn check digit. ID checks are
 * instance methods because they read the per-object prefix list, so callers reach them through the
 * lazily created shared instance from getInstance(). isInvalidIdCard and isInvalidIdCardStrict
 * chain a pattern check, a two-digit prefix check and an age-range check, and stop at the first
 * failure.
 */
package com.albeza.albeza_v2.util;

import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CardUtils {
    /**
     * Allowed values for the first two characters of an ID number, compared as exact strings by
     * isValidAreaCode.
     */
    private String[] areaCodes = new String[] { "11", "12", "13", "14", "15", "21", "22", "23", "31", "32", "33", "34", "35", "36", "37", "41", "42", "43", "44", "45", "46", "50", "51", "52", "53", "54", "61", "62", "63", "64", "65", "71", "81", "82", "91" };
    /**
     * Holds the object created by getInstance(); it stays null until the first call.
     */
    public static CardUtils instance;

    
    // 格式化银行大卡号的显示
    public static void bindCardNumberFormatter(final EditText editText) {
        // The three callbacks share state per EditText. beforeTextChanged snapshots the old length
        // and space count, onTextChanged decides whether to reformat, and afterTextChanged
        // rewrites the text. The formatting flag also absorbs the nested callbacks that the
        // listener's own setText fires.
        editText.addTextChangedListener(new TextWatcher() {
            int lastLength = 0;// 记录上次输入框的长度
            int currentLength = 0;// 记录当前输入框的长度
            // Set when a reformat is pending. During the nested callbacks from setText,
            // onTextChanged sees it already set, clears it and returns, so afterTextChanged does
            // nothing and the listener does not loop.
            boolean formatting = false;// 标记为是否在格式化(setText方法会自动触发onTextChanged)
            int cursorPos = 0;// 光标所在位置
            private StringBuffer digitsBuffer = new StringBuffer();
            int spaceCount = 0;// 记录空格的个数

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                currentLength = s.length();
                // The buffer was emptied in beforeTextChanged, so after this append it holds
                // exactly the new full text.
                digitsBuffer.append(s.toString());
                // Unchanged length (for example, a character replaced by another) and texts of
                // three characters or fewer need no grouping, so they are left untouched.
                if (currentLength == lastLength || currentLength <= 3 || formatting) {
                    formatting = false;
                    return;
                } else {
                    formatting = true;
                }
            }
            
            private char[] charBuffer;
            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) {
                    cursorPos = editText.getSelectionEnd();
                    int i = 0;
                    // Removes every existing space first so that grouping starts from bare digits.
                    // The index only advances when nothing was deleted.
                    while (i < digitsBuffer.length()) {
                        if (digitsBuffer.charAt(i) == ' ') {
                            digitsBuffer.deleteCharAt(i);
                        } else {
                            i++;
                        }
                    }

                    int index = 0;
                    int pos = 0;// 重新记录空格的个数
                    // A space inserted at index 4 shifts the following digits right, so indices 4,
                    // 9, 14 and so on fall after each run of four. For example, "12345678" becomes
                    // "1234 5678". Digits beyond the thirtieth position are not grouped.
                    while (index < digitsBuffer.length()) {
                        // 在每隔四个位置(即5、10、15、20、25、30..)添加一个空格
                        if (index == 4 || index == 9 || index == 14 || index == 19 || index == 24 || index == 29) {
                            digitsBuffer.insert(index, ' ');// 添加空格
                            pos++;// 记录空格数量
                        }
                        index++;
                    }

                    // The cursor moves right only by the number of spaces newly added compared
                    // with the old text. When deleting, pos is not larger than spaceCount, so the
                    // cursor stays where the edit left it.
                    if (pos > spaceCount) {
                        cursorPos += (pos - spaceCount);
                    }

                    charBuffer = new char[digitsBuffer.length()];
                    digitsBuffer.getChars(0, digitsBuffer.length(), charBuffer, 0);
                    String str = digitsBuffer.toString();
                    // Clamps the cursor into [0, length] so that setSelection gets a valid index.
                    if (cursorPos > str.length()) {
                        cursorPos = str.length();
                    } else if (cursorPos < 0) {
                        cursorPos = 0;
                    }
                    // setText re-enters all three callbacks while formatting is still true.
                    // Resetting the flag afterwards leaves the listener ready for the next user
                    // edit.
                    editText.setText(str);
                    Editable finalEditable = editText.getText();
                    Selection.setSelection(
                            finalEditable, cursorPos);
                    formatting = false;
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastLength = s.length();
                if (digitsBuffer.length() > 0)
                    digitsBuffer.delete(0, digitsBuffer.length());
                spaceCount = 0;
                for (int i = 0; i < s.length(); i++) {
                    if (s.charAt(i) == ' ')
                        spaceCount++;
                }
            }
        });
    }

 
    /**
     * Returns the digit that makes the Luhn sum of the number plus this digit a multiple of 10.
     * Blank or non-digit input throws IllegalArgumentException.
     */
    public static char calculateLuhnCheckDigit( String nonCheckCodeCardId ){
        if(nonCheckCodeCardId == null || nonCheckCodeCardId.trim().length() == 0 || !nonCheckCodeCardId.matches("\\d+")) {
            throw new IllegalArgumentException("Bank card code must be number!");
        }
        char[] nonCheckCodeCardIdArray = nonCheckCodeCardId.trim().toCharArray();
        int luhmSum = 0;
        // j counts from the rightmost payload digit, which sits next to the check digit to be
        // appended. Digits at even j are therefore the ones that get doubled.
        for(int i = nonCheckCodeCardIdArray.length - 1, j = 0; i >= 0; i--, j++) {
            int k = nonCheckCodeCardIdArray[i] - '0';
            if(j % 2 == 0) {
                k *= 2;
                // A doubled value above 9 is replaced by the sum of its digits, for example 7*2=14
                // becomes 1+4=5.
                k = k / 10 + k % 10;
            }
            luhmSum += k;
        }
        // Trace for "7992739871": the weighted sum is 67, 67 % 10 = 7, and 10 - 7 = 3, so the
        // result is '3'. A sum already divisible by 10 gives '0' rather than the invalid value 10.
        return (luhmSum % 10 == 0) ? '0' : (char)((10 - luhmSum % 10) + '0');
    }

    public static CardUtils getInstance() {
        if (instance == null) {
            instance = new CardUtils();
        }
        return instance;
    }


    private boolean isValidIdCheckCode(String idCardNo) {
        // 15-18验证
        if (convertIdCardTo18(idCardNo).length() == 18) {
            int[] iW = new int[] { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 }; //加权因子
            String[] checkCodes = new String[] { "1", "0", "X", "9", "8", "7", "6", "5", "4", "3", "2" }; //验证码
            int sum = 0;
            for (int i = 0; i < 17; i++){
                int ai = Integer.parseInt(idCardNo.substring(i, 1));
                int wi = iW[i];
                sum += ai * wi;
            }
            String sStr = checkCodes[sum % 11]; // 计算出的验证码
            String svStr = idCardNo.substring(17, 1); // 身份证输入验证码
            if (sStr == svStr) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Assumes at least two characters. The callers in isInvalidIdCard* run it only after a pattern
     * check that guarantees 15 or 18 characters.
     */
    private boolean isValidAreaCode(String idCardNo) {
        String areaCode = idCardNo.substring(0, 2);
        for (String _areaCode : areaCodes) {
            if (areaCode.equals(_areaCode))
                return true;
        }
        return false;
    }

    // 未实现，始终返回 false
    private boolean checkBirthday(String year, String month, String day, String birthday) {
        return false;
    }

    /**
     * Age is taken as the current calendar year minus the birth year only. A 15-character ID gets
     * "19" prepended to its two-digit year and must give 3 to 100. An 18-character ID uses its
     * four-digit year and must give 3 to 150. Any other length returns false.
     */
    private boolean isValidAge(String idCardNo) {
        Calendar cal = Calendar.getInstance();
        int currentYear = cal.get(Calendar.YEAR);
        int currentMonth = cal.get(Calendar.MONTH) + 1;
        int currentDay = cal.get(Calendar.DAY_OF_MONTH);
        int len = idCardNo.length();
        if (len == 15) {
            String year = idCardNo.substring(6, 8);
            String month = idCardNo.substring(8, 10);
            String day = idCardNo.substring(10, 12);
            // parseInt cannot fail here when the caller has already passed a pattern check,
            // because positions 6 to 13 are digits in both accepted shapes.
            int birthYear = Integer.parseInt("19" + year);

            if(currentYear - birthYear >= 3 && currentYear - birthYear <= 100){
                return true;
            }
        }
        if (len == 18) {
            String year = idCardNo.substring(6, 10);
            String month = idCardNo.substring(10, 12);
            String day = idCardNo.substring(12, 14);
            int birthYear = Integer.parseInt(year);

            if(currentYear - birthYear >= 3 && currentYear - birthYear <= 150){
                return true;
            }
        }
        return false;
    }

    private String convertIdCardTo18(String idCardNo) {
        String newIdCardNo = idCardNo;
        if (idCardNo.length() == 15) {
            int[] iW = new int[] { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 }; //加权因子
            String[] checkCodes = new String[] { "1", "0", "X", "9", "8", "7", "6", "5", "4", "3", "2" }; //验证码
            newIdCardNo = idCardNo.substring(0, 6);// 拿到前六位数
            newIdCardNo += "19";
            newIdCardNo += idCardNo.substring(6, idCardNo.length() - 6);
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                int ai = Integer.parseInt(newIdCardNo.substring(i, 1));
                int wi = iW[i];
                sum += ai * wi;
            }
            newIdCardNo += checkCodes[sum % 11];
        }
        return newIdCardNo;
    }

    private boolean matchesIdCardPattern(String idCardNo) {
        if (idCardNo == null) {
            return false;
        }

        // Accepts a leading 1 to 9 followed by 14 digits (15 in total), 17 digits, or 16 digits
        // plus X or x (18 in total). matches() must consume the whole string.
        return java.util.regex.Pattern.
                matches("^[1-9]([0-9]{14}|[0-9]{17}|[0-9]{16}[Xx])$", idCardNo);
    }

    private boolean matchesStrictIdCardPattern(String idCardNo) {
        if (idCardNo == null) {
            return false;
        }

        // Accepts only 18-character IDs: a six-digit prefix starting with 1 to 9, a four-digit
        // year starting with 1 to 9, a month field from 00 to 12, a day field, three digits and a
        // final digit or X or x.
        return java.util.regex.Pattern.
                matches("^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}([0-9]|X|x)$",
                        idCardNo);
    }


    public static String abbreviateCardNo(String cardNo) {
        // 前4后4，例：银行卡，如6222 …. ….8848
        if (TextUtils.isEmpty(cardNo))
            return "";
        // Inputs of eight characters or fewer are returned unchanged, since the first and last
        // four would overlap. For example, "1234567890123456" becomes "1234...3456".
        if (cardNo.length() <= 8)
            return cardNo;
        return cardNo.substring(0, 4) + "..."
                + cardNo.substring(cardNo.length() - 4);
    }

    public static String maskBankCardNo(String cardNo) {
        if (TextUtils.isEmpty(cardNo))
            return "";
        if (cardNo.length() < 14)
            return "未知卡号";
        // Any accepted length is shown as the first four characters, eight asterisks and the last
        // four, so a 19-digit number also comes out as 16 characters.
        return cardNo.substring(0, 4) + "********"
                + cardNo.substring(cardNo.length() - 4, cardNo.length());
    }

    public static boolean isValidBankCard(String cardno) {
        if (TextUtils.isEmpty(cardno))
            return false;

        //如果是16为卡号进行校验，否则则没必要校验
        if (cardno.length() == 16) {
            if (!cardno.matches("\\d+"))
                return false;
            char c = calculateLuhnCheckDigit(cardno.substring(0, cardno.length() - 1));
            return cardno.charAt(cardno.length() - 1) == c;
        } else {
            return cardno.length() > 13;
        }

    }

    public static String removeWhitespace(String content) {
        if (content != null) {
            // "\\s*" already covers tab, CR and LF, and replaceAll deletes every run of
            // whitespace. For example, " 62 22\n" becomes "6222".
            Pattern pattern = Pattern.compile("\\s*|\t|\r|\n");
            Matcher matcher = pattern.matcher(content);
            return matcher.replaceAll("");
        } else
            return "";
    }

    public static boolean isValidPhone(String mobiles) {
        if (TextUtils.isEmpty(mobiles))
            return false;

        // Requires a leading 1 followed by exactly ten more digits, so 11 digits in all.
        String regex = "^[1][0-9]\\d{9}";
        // matches() requires the whole string to fit, so an input with a "+86" prefix fails unless
        // removeCountryCode is applied first.
        return mobiles.matches(regex);
    }
    public static String maskPhoneNo(String mPhoneNumber) {
        // 将手机号码伪码掩盖，前三后四
        if (TextUtils.isEmpty(mPhoneNumber))
            return "";
        if (mPhoneNumber.length() < 11)
            return "未知手机号";
        // Keeps the first three and last four characters around a fixed four asterisks. Input
        // longer than 11 characters loses its extra middle characters rather than having them
        // masked one for one.
        return mPhoneNumber.substring(0, 3) + "****"
                + mPhoneNumber.substring(mPhoneNumber.length() - 4,
                mPhoneNumber.length());
    }
    public static String maskIdCardNo(String idCardNo) {
        // 含X时保留前4后2，纯数字时用正则保留前4后2
        if (TextUtils.isEmpty(idCardNo))
            return "";
        if (idCardNo.length() < 15)
            return "未知卡号";

        // Input containing X or x has characters 4 through length-3 replaced by a fixed run of 14
        // asterisks.
        if (idCardNo.toLowerCase().contains("x")) {
            StringBuilder sb = new StringBuilder(idCardNo);
            sb.replace(4, idCardNo.length() - 2, "**************");
            return sb.toString();

        } else {
            // The quantifier is computed as length minus 6, so the pattern must cover the whole
            // string: 4 digits, the middle, then 2 digits. The middle is replaced by 13 asterisks.
            // An input with any non-digit in those spots does not match and is returned unchanged.
            return idCardNo.replaceAll("(\\d{4})\\d{" + (idCardNo.length() - 6) + "}(\\d{2})", "$1" + "*************" + "$2");
        }
    }

    public static String removeCountryCode(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber))
            return "";

        // Only a literal leading "+86" is stripped. Other prefixes and a bare "86" are returned as
        // they are.
        if (phoneNumber.startsWith("+86")) {
            return phoneNumber.substring(3);
        }

        return phoneNumber;
    }

    public static String maskName(String name) {
        if (TextUtils.isEmpty(name))
            return "";

        // Keeps the first and last characters around one asterisk, so "AB" gives "A*B" and a
        // one-character name "A" gives "A*A".
        return name.substring(0, 1) + "*"
                + name.substring(name.length() - 1);
    }


    public boolean isInvalidIdCard(String idCardNo) {
        if (TextUtils.isEmpty(idCardNo))
            return true;

        // The order matters: the pattern check guarantees the length and digit positions that the
        // prefix substring and the age parsing rely on, so those later checks cannot throw.
        if (!matchesIdCardPattern(idCardNo)) {
            return true;
        }

        if (!isValidAreaCode(idCardNo)) {
            return true;
        }

        if (!isValidAge(idCardNo)) {
            return true;
        }

        return false;
    }

    public boolean isInvalidIdCardStrict(String idCardNo) {
        if (TextUtils.isEmpty(idCardNo))
            return true;

        // Same chain as isInvalidIdCard but with the strict pattern, so every 15-character ID is
        // rejected here.
        if (!matchesStrictIdCardPattern(idCardNo)) {
            return true;
        }

        if (!isValidAreaCode(idCardNo)) {
            return true;
        }

        if (!isValidAge(idCardNo)) {
            return true;
        }

        return false;
    }

    public static String formatWithSpaces(String idCardNo) {
        if (TextUtils.isEmpty(idCardNo)) {
            return "";
        }
        int len = idCardNo.length();
        // Whole groups of four are each followed by a space, and the remainder is appended bare.
        // "123456789" gives "1234 5678 9", while "12345678" gives "1234 5678 " with a trailing
        // space.
        int counts = len / 4;
        int end = len % 4;
        String result = "";
        for (int i = 0; i < counts; i++) {
            result += idCardNo.substring(4 * i, 4 * (i + 1)) + " ";
        }
        if (end > 0) {
            result += idCardNo.substring(counts * 4);
        }
        return result;
    }
}
