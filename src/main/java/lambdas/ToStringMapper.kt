package lambdas

import app.contacts.loader.FieldExtractor

/** FieldExtractor's mapping of a value to text, typed for joinToString (kind 29 gives a "?" placeholder). */
class ToStringMapper(val kind: Int) : (String) -> CharSequence {
    override fun invoke(value: String): CharSequence = FieldExtractor(kind)(value) as CharSequence
}
