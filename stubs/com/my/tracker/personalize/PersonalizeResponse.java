// Stand-in for myTracker's personalize client response.
package com.my.tracker.personalize;

public class PersonalizeResponse {
}
