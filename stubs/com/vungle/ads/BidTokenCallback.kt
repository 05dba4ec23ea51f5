// Stand-in for the ad SDK's obfuscated bid-token callback, named only as a type.
package com.vungle.ads

interface BidTokenCallback
