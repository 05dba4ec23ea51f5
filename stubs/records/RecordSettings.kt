// Stands in for an ad SDK's record-queue settings (renamed); a type only.
package records

class RecordSettings
