// Stands in for CameraX's SessionConfig (renamed); a type only.
package session

class SessionConfig
