package com.albeza.albeza_v2.codec;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Decodes a URL-encoded (UTF-8) parameter, e.g. the JSON a web page passes in its share URL.
 */
public final class ParamDecoder {

    private ParamDecoder() {
    }

    public static String decode(String param) throws UnsupportedEncodingException {
        return URLDecoder.decode(param, "UTF-8");
    }
}
