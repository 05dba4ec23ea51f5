// Stand-in for the media player's renamed (media3) media event source, named only as a type.
package app.tasks

class MediaEventSource
