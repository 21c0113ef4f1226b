/*
 * Single app-wide Otto event bus, created through the holder class on the first getInstance call.
 * ThreadEnforcer.ANY lets any thread register and post.
 */
package com.albeza.rxhttp.base.view._tab.listener;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

public class AppBus extends Bus {
   private static class SingletonHolder {
       private static final AppBus INSTANCE = new AppBus();
   }
   public static AppBus getInstance(){
       return AppBus.SingletonHolder.INSTANCE;
   }

   private AppBus() {
       super(ThreadEnforcer.ANY);
   }
}
