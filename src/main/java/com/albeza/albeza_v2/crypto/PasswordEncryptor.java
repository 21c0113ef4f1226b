/*
 * Encrypts a password for sending. On every call it Base64-decodes MyApplication.RSA_PUBLIC_KEY
 * into an X.509 public key, encrypts the password's UTF-8 bytes with RSA and PKCS#1 v1.5 padding,
 * and returns the ciphertext as one-line Base64.
 */
package com.albeza.albeza_v2.crypto;

import android.util.Base64;

import com.albeza.albeza_v2.app.MyApplication;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * 密码加密: 用 {@link MyApplication#RSA_PUBLIC_KEY} 做 RSA 加密, 结果为 Base64
 */
public class PasswordEncryptor {

    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    public static String encrypt(String password) throws Exception {
        byte[] keyBytes = Base64.decode(MyApplication.RSA_PUBLIC_KEY, Base64.DEFAULT);
        PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        // PKCS#1 padding allows at most the key's modulus size minus 11 bytes, so a longer
        // password makes doFinal throw, and encrypt passes that exception on. The padding is
        // random, so the same password encrypts differently each time.
        byte[] encrypted = cipher.doFinal(password.getBytes(StandardCharsets.UTF_8));
        // NO_WRAP keeps the output on one line, whereas Base64.DEFAULT would insert a line break
        // every 76 characters.
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }
}
