// Stands in for a closable resource type (renamed).
package resources

interface ResourceHandle
