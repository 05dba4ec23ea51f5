// Stands in for kotlinx-coroutines' launch (renamed); its coroutines are not part of the program.
package Vb

object Launchers {
    @JvmStatic
    fun launchTask(scope: Any?, context: Any?, start: StartMode, block: Any?, mask: Int): Any? = null
}
