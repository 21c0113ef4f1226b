/*
 * Callback that receives the written crash log file after an uncaught exception.
 */
package com.albeza.albeza_v2.crash;

import java.io.File;

public interface CrashListener {

    void onCrash(File crashLog);

}
