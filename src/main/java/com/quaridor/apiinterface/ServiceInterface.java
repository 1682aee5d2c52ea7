/*
 * Callback that starts work for a position and title, given a Handler and a total count.
 */
package com.quaridor.apiinterface;

import android.os.Handler;

public interface ServiceInterface {
    void init(int pos, String postTitle,Handler delayThread,int total);
}
