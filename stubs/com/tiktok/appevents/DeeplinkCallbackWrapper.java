// Stand-in for TikTok's deep-link callback wrapper.
package com.tiktok.appevents;

public class DeeplinkCallbackWrapper {
}
