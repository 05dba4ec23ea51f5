// Stands in for the first DASH copy's segment index (renamed): the same type as index.SegmentIndex.
package app.timeline

typealias Callback = index.SegmentIndex
