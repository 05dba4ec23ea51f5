// Stands in for PostHog's replay dependencies (renamed); a type only.
package platform

class Dependencies
