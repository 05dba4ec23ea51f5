// Stands in for androidx.activity's registry callback entry (renamed).
package app.results

class CallbackEntry(@JvmField val callback: ResultCallback?)
