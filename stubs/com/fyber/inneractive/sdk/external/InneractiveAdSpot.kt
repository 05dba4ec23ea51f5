// Stand-in for the ad SDK's ad spot, named only as a type.
package com.fyber.inneractive.sdk.external

interface InneractiveAdSpot
