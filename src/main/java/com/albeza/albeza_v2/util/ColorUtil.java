/*
 * Offers a fixed palette of 30 hex color strings and a generator for random opaque colors in
 * "#RRGGBB" form.
 */
package com.albeza.albeza_v2.util;

import java.util.Random;

public class ColorUtil {
    public static final String[] COLORS = new String[]{
            "#f47920", "#905a3d", "#faa755", "#ef5b9c", "#2b4490", "#d71345", "#7fb80e", "#181d4b",
            "#f26522", "#96582a", "#aa2116", "#c37e00", "#45224a", "#f15a22", "#122e29", "#402e4c",
            "#f47a55", "#ffd400", "#006c54", "#472d56", "#840228", "#2468a2", "#281f1d", "#b4532a",
            "#525f42", "#2f271d", "#c99979", "#5f5d46", "#1b315e", "#1d1626"
    };

    public static final String randomHexColor(){
        Random random = new Random();
        String r = Integer.toHexString(random.nextInt(256)).toUpperCase();
        String g = Integer.toHexString(random.nextInt(256)).toUpperCase();
        String b = Integer.toHexString(random.nextInt(256)).toUpperCase();

        // toHexString drops leading zeros, so a one-digit channel is padded: 10 gives "A" and then
        // "0A". This keeps every result seven characters long, such as "#0AFF3C".
        r = r.length() ==1 ? "0" + r : r ;
        g = g.length() ==1 ? "0" + g : g ;
        b = b.length() ==1 ? "0" + b : b ;

        return new StringBuffer("#").append(r).append(g).append(b).toString();
    }
}
