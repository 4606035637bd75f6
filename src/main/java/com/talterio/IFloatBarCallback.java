/*
 * Mirrors the Service lifecycle, so an implementer receives a service's create, bind,
 * start-command and destroy events.
 */
package com.talterio;

import android.app.Service;
import android.content.Intent;

public interface IFloatBarCallback {
    void onCreate(Service service);

    void onBind(Intent intent);

    void onDestroy();

    void onStartCommand(Intent intent, int flags, int startId);
}
