// Stand-in for myTracker's personalize client request.
package com.my.tracker.personalize;

public class PersonalizeRequest {
}
