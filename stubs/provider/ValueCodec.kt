// Stand-in for a settings store's (renamed) value writer.
package provider

class ValueCodec(@JvmField val output: java.io.OutputStream)
