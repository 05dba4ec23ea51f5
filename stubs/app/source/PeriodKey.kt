// Stand-in for the media player's renamed (media3) media period id of the event collector, named only as a type.
package app.source

class PeriodKey
