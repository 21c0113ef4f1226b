package com.albeza.albeza_v2.mvp.ui.fullscreen;

/**
 * 返回事件的处理
 *
 */
public interface EventHandler {

    /**
     * 处理返回的事件
     *
     * @return 事件已被处理时返回 true
     */
    boolean event();


}
