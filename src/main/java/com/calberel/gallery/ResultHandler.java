/*
 * A Handler whose behaviour is fixed at construction by kind. Kind 0 reads TaskPayload messages
 * keyed by message.what. Every other kind forwards non-null BaseResponse objects to the default
 * EventBus.
 */
package com.calberel.gallery;

import android.os.Handler;
import android.os.Message;

import com.nornenix.flagship.android.baseservice.platform.network.response.BaseResponse;

import de.greenrobot.event.EventBus;

public final class ResultHandler extends Handler {
    public static final int DEFAULT_KIND = 0;
    // 0 handles task messages, anything else posts responses to the event bus
    public final int kind;

    /**
     * The implicit Handler() super call binds this handler to the calling thread's Looper, so
     * handleMessage runs on that thread.
     */
    public ResultHandler(int i) {
        this.kind = i;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        switch (this.kind) {
            case 0:
                // The cast runs before what is checked, so a non-TaskPayload object fails here for
                // any code, while a null obj passes the cast.
                TaskPayload taskPayload = (TaskPayload) message.obj;
                int i = message.what;
                if (i == 1) {
                    taskPayload.getClass();
                    throw null;
                } else if (i != 2) {
                    return;
                } else {
                    taskPayload.getClass();
                    throw null;
                }
            default:
                BaseResponse baseResponse = (BaseResponse) message.obj;
                // A null response is dropped; a non-null one goes to subscribers registered on the
                // default EventBus for its type.
                if (baseResponse != null) {
                    EventBus.getDefault().post(baseResponse);
                    return;
                }
                return;
        }
    }
}
