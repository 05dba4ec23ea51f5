// Stands in for an image loader's dimension (renamed): a pixel size or undefined.
package sizing

abstract class Dimension
