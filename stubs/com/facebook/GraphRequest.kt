// Stand-in for the Facebook SDK's graph request and its companion's lambda.
package com.facebook

class GraphRequest {
    companion object {
        fun a(callbacks: ArrayList<*>?, batch: GraphRequestBatch?) {}
    }
}
