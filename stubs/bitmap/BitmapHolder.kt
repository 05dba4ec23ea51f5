// Stand-in for a bitmap-to-bytes helper (renamed): the handler its results are posted on.
package bitmap

class BitmapHolder(@JvmField val handler: android.os.Handler)
