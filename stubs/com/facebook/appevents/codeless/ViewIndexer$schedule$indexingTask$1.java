// Stand-in for the Facebook SDK's view indexer's scheduled task (a Kotlin anonymous class).
package com.facebook.appevents.codeless;

public class ViewIndexer$schedule$indexingTask$1 {
}
