package app.bridge

/** Holds one value for the Clarity host APIs: the engine, a nested holder or the connectivity bridge. */
class MultiTypeHolder(@JvmField val value: Any?, @JvmField val kind: Int) {
  constructor(value: Any?) : this(value, 0)

  constructor(value: Any?, kind: Byte) : this(value, kind.toInt())
}
