/*
 * One point of an income trend, an x label and a y value, both kept as Strings inside the
 * otherwise empty outer class.
 */
package com.albeza.albeza_v2.bean;

public class IncomeTrendInfo {

    public static class DataBean {

        /**
         * x and y are not parsed, so a y such as "12.50" must be converted before it can be
         * plotted or summed.
         */
        private String x;
        private String y;

        public String getX() {
            return x;
        }

        public void setX(String x) {
            this.x = x;
        }

        public String getY() {
            return y;
        }

        public void setY(String y) {
            this.y = y;
        }
    }
}
