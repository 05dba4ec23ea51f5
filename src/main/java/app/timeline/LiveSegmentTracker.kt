/*
 * Keeps, for a live stream representation, its segment index together with a shift that maps
 * outside segment numbers onto the index's own numbers, and rebuilds itself when a refreshed
 * representation arrives. Kinds 0 and 1 do this for two sets of representation types. Kind 2
 * instead limits refresh runs to one per second, using an in-progress flag and a pending flag. The
 * fields are reused by kind: for kinds 0 and 1 lastUpdateNs holds the period duration and
 * minUpdatePeriodNs the segment-number shift, while for kind 2 they hold the last run time and the
 * period.
 */
package app.timeline

import android.os.Handler
import chunk.ChunkExtractor
import dash.DashBaseUrl
import dash.DashRepresentation
import extractor.MediaChunkExtractor
import index.SegmentIndex
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import manifest.BaseUrl
import manifest.Representation
import playback.LiveWindowException
import source.BehindLiveWindowException
import task.ThrottledTask
import threading.MainThreadHandler
import time.DateProvider

/**
 * Holds the segment index state of a representation (kinds 0 and 1),
 * or throttles refresh runs to one per period (kind 2).
 */
class LiveSegmentTracker {
	/**
	 * Set to 0 by refreshSegments, 1 by refreshSegmentsV2 and 2 by the throttle constructor; the
	 * segment getters branch on it but compute the same way for 0 and 1.
	 */
	val kind: Int
	var lastUpdateNs: Long = 0
	/**
	 * The representation whose index the next refresh compares against for kinds 0 and 1; the
	 * DateProvider clock for kind 2.
	 */
	val source: Any?
	val loading: Any?
	val minUpdatePeriodNs: Long
	/**
	 * Carried through refreshes as the chunk extractor for kinds 0 and 1, and the
	 * MainThreadHandler for delayed runs in kind 2. loading and segmentIndex are likewise the base
	 * URL and index for kinds 0 and 1, and the in-progress and pending flags for kind 2.
	 */
	val mainHandler: Any?
	val segmentIndex: Any?

	constructor(
		lastUpdateNs: Long,
		source: Any?,
		loading: Any?,
		mainHandler: Any?,
		minUpdatePeriodNs: Long,
		segmentIndex: Any?,
		kind: Int
	) {
		this.kind = kind
		this.lastUpdateNs = lastUpdateNs
		this.source = source
		this.loading = loading
		this.minUpdatePeriodNs = minUpdatePeriodNs
		this.mainHandler = mainHandler
		this.segmentIndex = segmentIndex
	}

	/**
	 * Both flags start false and lastUpdateNs starts at 0, so the first scheduleRefresh runs at
	 * once when the clock already reads at least one second.
	 */
	constructor(mainHandler: MainThreadHandler, dateProvider: DateProvider) {
		kind = 2
		this.mainHandler = mainHandler
		source = dateProvider
		minUpdatePeriodNs = TimeUnit.MILLISECONDS.toNanos(1000)
		loading = AtomicBoolean()
		segmentIndex = AtomicBoolean()
	}

	/**
	 * Returns a new tracker for newRepresentation and leaves this one unchanged. The shift carries
	 * over when the old index is missing, not explicit or empty. Otherwise it is adjusted so that
	 * a segment number keeps naming the segment with the same start time across both indexes.
	 */
	@Throws(BehindLiveWindowException::class)
	fun refreshSegments(
		periodDurationUs: Long,
		newRepresentation: Representation,
	): LiveSegmentTracker {
		val oldIndex = (this.source as Representation).getIndex()
		val newIndex = newRepresentation.getIndex()
		return if (oldIndex == null) {
			LiveSegmentTracker(periodDurationUs, newRepresentation, loading as BaseUrl?, mainHandler as ChunkExtractor?, minUpdatePeriodNs, oldIndex, 0)
		} else if (!oldIndex.isExplicit()) {
			LiveSegmentTracker(periodDurationUs, newRepresentation, loading as BaseUrl?, mainHandler as ChunkExtractor?, minUpdatePeriodNs, newIndex, 0)
		} else {
			val segmentCount = oldIndex.getSegmentCount(periodDurationUs)
			if (segmentCount == 0L) {
				LiveSegmentTracker(periodDurationUs, newRepresentation, loading as BaseUrl?, mainHandler as ChunkExtractor?, minUpdatePeriodNs, newIndex, 0)
			} else {
				val oldFirstSegmentNum = oldIndex.firstSegmentNum
				val oldStartTimeUs = oldIndex.getTimeUs(oldFirstSegmentNum)
				val nextSegmentNum = oldFirstSegmentNum + segmentCount
				// End time of the last old segment. For example, first 10 and count 5 give
				// nextSegmentNum 15, so this is the end of segment 14.
				val oldEndTimeUs = oldIndex.getTimeUs(nextSegmentNum - 1) + oldIndex.getDurationUs(nextSegmentNum - 1, periodDurationUs)
				val newFirstSegmentNum = newIndex.firstSegmentNum
				val newStartTimeUs = newIndex.getTimeUs(newFirstSegmentNum)
				// Contiguous case: with old segments 10 to 14 and a new first segment 0 starting
				// where 14 ends, the shift grows by 15, so new segment 0 is numbered one past the
				// old last.
				val newShift = if (oldEndTimeUs == newStartTimeUs) {
					minUpdatePeriodNs + (nextSegmentNum - newFirstSegmentNum)
				} else {
					// The new index starts after the old one ends, so no number can be carried
					// across and the refresh throws.
					if (oldEndTimeUs < newStartTimeUs) {
						throw BehindLiveWindowException()
					}
					// The new segment at oldStartTimeUs takes the old first number: if it is new
					// number 3 and the old first was 10, the shift grows by 7.
					if (newStartTimeUs < oldStartTimeUs) {
						minUpdatePeriodNs - (newIndex.getSegmentNum(oldStartTimeUs, periodDurationUs) - oldFirstSegmentNum)
					} else {
						// The new first segment takes the number of the old segment at
						// newStartTimeUs: old segment 12 with new first 0 raises the shift by 12.
						minUpdatePeriodNs + (oldIndex.getSegmentNum(newStartTimeUs, periodDurationUs) - newFirstSegmentNum)
					}
				}
				LiveSegmentTracker(periodDurationUs, newRepresentation, loading as BaseUrl?, mainHandler as ChunkExtractor?, newShift, newIndex, 0)
			}
		}
	}

	/**
	 * Follows refreshSegments step for step with the DASH representation types, producing kind 1
	 * trackers and throwing LiveWindowException on a gap.
	 */
	@Throws(LiveWindowException::class)
	fun refreshSegmentsV2(
		periodDurationUs: Long,
		newRepresentation: DashRepresentation,
	): LiveSegmentTracker {
		val oldIndex = (this.source as DashRepresentation).getIndex()
		val newIndex = newRepresentation.getIndex()
		return if (oldIndex == null) {
			LiveSegmentTracker(periodDurationUs, newRepresentation, loading as DashBaseUrl?, mainHandler as MediaChunkExtractor?, minUpdatePeriodNs, oldIndex, 1)
		} else if (!oldIndex.isExplicit()) {
			LiveSegmentTracker(periodDurationUs, newRepresentation, loading as DashBaseUrl?, mainHandler as MediaChunkExtractor?, minUpdatePeriodNs, newIndex, 1)
		} else {
			val segmentCount = oldIndex.getSegmentCount(periodDurationUs)
			if (segmentCount == 0L) {
				LiveSegmentTracker(periodDurationUs, newRepresentation, loading as DashBaseUrl?, mainHandler as MediaChunkExtractor?, minUpdatePeriodNs, newIndex, 1)
			} else {
				// A null new index throws NullPointerException here, before any of it is read.
				newIndex!!
				val oldFirstSegmentNum = oldIndex.getFirstSegmentNum()
				val oldStartTimeUs = oldIndex.getTimeUs(oldFirstSegmentNum)
				val nextSegmentNum = oldFirstSegmentNum + segmentCount
				val oldEndTimeUs = oldIndex.getTimeUs(nextSegmentNum - 1) + oldIndex.getDurationUs(nextSegmentNum - 1, periodDurationUs)
				val newFirstSegmentNum = newIndex.getFirstSegmentNum()
				val newStartTimeUs = newIndex.getTimeUs(newFirstSegmentNum)
				val newShift = if (oldEndTimeUs == newStartTimeUs) {
					minUpdatePeriodNs + (nextSegmentNum - newFirstSegmentNum)
				} else {
					if (oldEndTimeUs < newStartTimeUs) {
						throw LiveWindowException()
					}
					if (newStartTimeUs < oldStartTimeUs) {
						minUpdatePeriodNs - (newIndex.getSegmentNum(oldStartTimeUs, periodDurationUs) - oldFirstSegmentNum)
					} else {
						minUpdatePeriodNs + (oldIndex.getSegmentNum(newStartTimeUs, periodDurationUs) - newFirstSegmentNum)
					}
				}
				LiveSegmentTracker(periodDurationUs, newRepresentation, loading as DashBaseUrl?, mainHandler as MediaChunkExtractor?, newShift, newIndex, 1)
			}
		}
	}

	/**
	 * The time is stamped before the run, so the next period counts from its start. The
	 * in-progress flag is cleared even if the run throws, and a run asked for meanwhile is then
	 * scheduled.
	 */
	fun runAndRelease(refreshRunnable: ThrottledTask) {
		val inProgress = loading as AtomicBoolean
		try {
			lastUpdateNs = (source as DateProvider).nanoTime()
			refreshRunnable.run()
		} finally {
			inProgress.set(false)
			// Taking the pending flag with getAndSet(false) yields one follow-up for any number of
			// requests. Because lastUpdateNs was just stamped, that follow-up is usually posted
			// for the rest of the period, not run at once.
			if ((segmentIndex as AtomicBoolean).getAndSet(false)) scheduleRefresh(refreshRunnable)
		}
	}

	/**
	 * Index numbers become outside numbers by adding the shift: first available 3, count 4 and
	 * shift 10 give 16.
	 */
	fun getLastSegmentNum(timeUs: Long): Long {
		return when (kind) {
			0 -> {
				val index = segmentIndex as SegmentIndex
				index.getFirstAvailableSegmentNum(lastUpdateNs, timeUs) + minUpdatePeriodNs + index.getAvailableSegmentCount(lastUpdateNs, timeUs) - 1
			}
			else -> {
				(segmentIndex as SegmentIndex).run {
					getFirstAvailableSegmentNum(lastUpdateNs, timeUs) + minUpdatePeriodNs + getAvailableSegmentCount(lastUpdateNs, timeUs) - 1
				}
			}
		}
	}

	/**
	 * Passes the stored period duration, which these kinds keep in lastUpdateNs.
	 */
	fun getSegmentCount(): Long {
		return (segmentIndex as SegmentIndex).run {
			getSegmentCount(lastUpdateNs)
		}
	}

	/**
	 * The end is the start plus the duration of the same segment, both looked up in the index's
	 * own numbering.
	 */
	fun getSegmentEndTimeUs(segmentNum: Long): Long {
		return when (kind) {
			0 -> {
				val startTimeUs = getSegmentStartTimeUs(segmentNum)
				startTimeUs + (segmentIndex as SegmentIndex).getDurationUs(segmentNum - minUpdatePeriodNs, lastUpdateNs)
			}
			else -> {
				val startTimeUs = getSegmentStartTimeUs(segmentNum)
				startTimeUs + (segmentIndex as SegmentIndex).run {
					getDurationUs(segmentNum - minUpdatePeriodNs, lastUpdateNs)
				}
			}
		}
	}

	/**
	 * Subtracting the shift gives the index's own number: with shift 10, segment 16 is looked up
	 * as 6.
	 */
	fun getSegmentStartTimeUs(segmentNum: Long): Long {
		return when (kind) {
			0 -> (segmentIndex as SegmentIndex).getTimeUs(segmentNum - minUpdatePeriodNs)
			else -> (segmentIndex as SegmentIndex).run {
				getTimeUs(segmentNum - minUpdatePeriodNs)
			}
		}
	}

	/**
	 * True for an explicit index, for a position equal to that constant, or once the segment ends
	 * at or before the position.
	 */
	fun isWithinTimeLimit(segmentNum: Long, playbackPositionUs: Long): Boolean {
		return (segmentIndex as SegmentIndex).run {
			isExplicit || playbackPositionUs == -9223372036854775807L || getSegmentEndTimeUs(segmentNum) <= playbackPositionUs
		}
	}

	/**
	 * If the period has elapsed and nothing is running, the refresh runs now on the calling
	 * thread. If the period has not elapsed and nothing is running, the refresh is marked in
	 * progress and posted for later. A request made while a run is in progress within the period
	 * only sets the pending flag. When the period has elapsed but a run is in progress, nothing is
	 * recorded.
	 */
	fun scheduleRefresh(refreshRunnable: ThrottledTask) {
		val inProgress = loading as AtomicBoolean
		val dt = (source as DateProvider).nanoTime() - lastUpdateNs
		if (dt >= minUpdatePeriodNs) {
			if (!inProgress.getAndSet(true)) {
				runAndRelease(refreshRunnable)
			}
		} else if (!inProgress.getAndSet(true)) {
			// The delay is the rest of the period: 300 ms after the last run, 1,000,000,000 minus
			// 300,000,000 ns gives 700 ms.
			val period = TimeUnit.NANOSECONDS.toMillis(minUpdatePeriodNs - dt)
			((mainHandler as MainThreadHandler).handler as Handler).postDelayed(
				io.flutter.plugins.webviewflutter.h_2(27, this, refreshRunnable),
				period,
			)
		} else {
			// A run is already in progress or scheduled; mark that another one is pending.
			(segmentIndex as AtomicBoolean).set(true)
		}
	}
}
