// Stand-in for the ad SDK's obfuscated model, named only as a type.
package com.vungle.ads.internal.model

class b_2
