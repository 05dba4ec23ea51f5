package app.changes

import app.dispatch.TaskRunner
import org.json.JSONArray
import org.json.JSONObject

/** The change check's two outcomes: mode 1 sends the list of changes to Dart, mode 2 stores the new hashes. */
class HashCallback(private val watcher: ChangeWatcher, private val mode: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (mode == 1) {
            val changes = JSONArray((value as List<*>).map { val c = it as HashChange; JSONObject().put("type", c.type.name).put("key", c.key) })
            watcher.main.post(TaskRunner(22, watcher, changes.toString()))
        } else {
            val edit = watcher.hashes.edit().clear()
            (value as Map<*, *>).forEach { (key, hash) -> edit.putInt(key as String, (hash as Number).toInt()) }
            edit.apply()
        }
    }
}
