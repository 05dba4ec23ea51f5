// Stand-in for myTracker's personalize client: no server here, a request completes with no response.
package com.my.tracker.personalize;

public class PersonalizeApiClient {
    public interface OnCompleteListener {
        void onComplete(PersonalizeResponse response);
    }

    public static void a(PersonalizeApiClient client, OnCompleteListener listener, PersonalizeRequest request, String url) {
        listener.onComplete(null);
    }

    public static void c(PersonalizeApiClient client, OnCompleteListener listener, PersonalizeRequest request, PersonalizeResponse response) {
        listener.onComplete(response);
    }
}
