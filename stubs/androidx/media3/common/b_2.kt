// Stand-in for the media player's renamed (media3) obfuscated Format, named only as a type.
package androidx.media3.common

class b_2
