/*
 * Receiver of parsed frames, with one callback per kind: data, headers, reply headers, settings,
 * ping, window update, stream reset and go-away.
 */
package net.lorralin;

import com.adobe.marketing.mobile.y;

import io.grpc.okhttp.internal.framed.ErrorCode;

import java.util.ArrayList;

import okio.ByteString;
import okio.d0_2;

public interface FrameHandler
{
    void windowUpdate(int i, long j);

    void headers(int i, int associatedStreamId, ArrayList headerBlock);

    void goAway(int i, ErrorCode e, ByteString byteString);

    void ping(int i, int i1, boolean outFinished);

    void data(boolean inFinished, int i, d0_2 source, int i1, int i3);

    void settings(y settings);

    void synReply(ArrayList headerBlock, int synStreamId, boolean outFinished);

    void rstStream(int i, ErrorCode e);

}
