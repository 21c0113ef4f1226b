/*
 * Holds the status codes that TerminalQuery.fetchPage sends as its filter.
 */
package com.albeza.albeza_v2.remote;

public class TaskStatus {

    public static final String PENDING = "DCL";
    public static final String PROCESSED = "YCL";
    public static final String ALL = "QB";

    public @interface TaskStatusFilter{}
}
