/*
 * Stand-in for the Airship messaging SDK (served by no registry): where an automation's data came
 * from, as the legacy migration builds it: a payload timestamp, the remote data it came with (may
 * be null) and an info string.
 */
package com.urbanairship.automation.remotedata;

import com.urbanairship.json.JsonValue;
import com.urbanairship.json.f;

import java.util.LinkedHashMap;
import java.util.Map;

public class h_2 implements f {
    public final long timestamp;
    public final f remoteDataInfo;
    public final String info;

    public h_2(long timestamp, f remoteDataInfo, String info) {
        this.timestamp = timestamp;
        this.remoteDataInfo = remoteDataInfo;
        this.info = info;
    }

    @Override
    public JsonValue toJsonValue() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("timestamp", timestamp);
        map.put("remoteDataInfo", remoteDataInfo);
        map.put("info", info);
        return JsonValue.L(map);
    }
}
