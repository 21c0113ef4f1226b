package com.albeza.v2_library.utils;

import java.security.MessageDigest;

/**
 * 签名: 待签字符串(已带 key)的 MD5 十六进制小写摘要
 */
public class SignUtils {

    public static String sign(String content) throws Exception {
        MessageDigest md = MessageDigest.getInstance("MD5");
        byte[] digest = md.digest(content.getBytes("UTF-8"));
        StringBuilder sb = new StringBuilder(32);
        for (byte b : digest) {
            sb.append(Integer.toHexString((b & 0xFF) | 0x100).substring(1));
        }
        return sb.toString();
    }
}
