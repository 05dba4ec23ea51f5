package converters

/**
 * The savers whose restore is one of TypeConverterDispatch's record kinds: details (2), event (3) and state (4).
 */
object RecordCodecs {
    @JvmField val detailsCodec = RecordSaver(TypeConverterDispatch(2))
    @JvmField val eventCodec = RecordSaver(TypeConverterDispatch(3))
    @JvmField val stateCodec = RecordSaver(TypeConverterDispatch(4))
}
