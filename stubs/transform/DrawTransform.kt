// Stands in for Compose UI's DrawTransform (renamed): an inset moves the scope's origin and shrinks its size.
package transform

import drawscope.DrawScope

class DrawTransform(private val scope: DrawScope) {
    fun setOffset(left: Float, top: Float, right: Float, bottom: Float) {
        scope.left += left
        scope.top += top
        scope.width -= left + right
        scope.height -= top + bottom
    }
}
