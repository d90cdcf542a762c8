// Stand-in for the OneTrust consent SDK (no registry serves it): its Retrofit service for a JSON
// document at a full URL, read as text (the Google vendor list).
package com.onetrust.otpublishers.headless.Internal.Network;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface a_2 {
    @GET
    Call<String> a(@Url String url);
}
