package com.albeza.albeza_v2.remote;

/**
 * Keys of the system dictionary read through SysConfigQuery.
 */
public class SysConfigKeys {

    /**
     * Marks a String parameter that holds a system dictionary key. It declares no members, target
     * or retention, and performs no checks itself.
     */
    public @interface AppDetail {}
}
