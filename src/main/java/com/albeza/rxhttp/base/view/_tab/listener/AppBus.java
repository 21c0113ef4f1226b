package com.albeza.rxhttp.base.view._tab.listener;

import c.l.b.b_2;
import c.l.b.i_2;

/**
 * Process-wide event bus. Posts from AppUtils.sendPageIndex go through this single instance.
 */
public class AppBus extends b_2 {
   /**
    * The nested holder class is initialised on the first getInstance() call, which makes creation
    * lazy and thread-safe without locking.
    */
   private static class SingletonHolder {
       private static final AppBus INSTANCE = new AppBus();
   }
   public static AppBus getInstance(){
       return AppBus.SingletonHolder.INSTANCE;
   }

   /**
    * Private, so SingletonHolder.INSTANCE is the only instance.
    */
   private AppBus() {
       super(i_2.a);
   }
}
