// Stand-in for the Facebook SDK's view indexer and its synthetic lambdas.
package com.facebook.appevents.codeless;

public class ViewIndexer {
    public static void b(ViewIndexer indexer, ViewIndexer$schedule$indexingTask$1 task) {
    }

    public static void a(String tree, ViewIndexer indexer) {
    }
}
