// Stands in for an ad SDK's record predicate (renamed): a test on one record.
package util

interface RecordPredicate : (Any?) -> Any?
