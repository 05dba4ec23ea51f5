// Stands in for Compose UI graphics' ColorFilter (renamed): holds the Android filter.
package graphics

class ColorFilter(@JvmField val filter: android.graphics.ColorFilter?)
