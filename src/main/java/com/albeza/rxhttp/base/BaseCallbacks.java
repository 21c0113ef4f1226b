/*
 * Three generic callback interfaces that each report a typed result or an error message. They
 * differ only in the extra data passed along: an id, a status code, or a list position.
 */
package com.albeza.rxhttp.base;

public interface BaseCallbacks {
    /**
     * 简单回调接口
     */
    public interface SimpleCallback<T> {
        public void onSuccess(String id, T t);

        public void onError(String id, String msg);
    }

    public interface ValueCallback<T> {
        public void onSuccess(String msg, T object, int code);
        public void onError(String msg, String error);
    }
    public interface IndexedCallback<T> {
        public void onSuccess(String msg,int postion,T object,int code);
        public void onError(String msg,int postion,String error);
    }
}
