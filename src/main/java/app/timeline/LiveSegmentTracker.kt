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
	 * kind picks the role: 0 and 1 hold segment index state for a representation, 2 throttles
	 * refresh runs. The untyped fields change meaning with kind.
	 */
	val kind: Int
	var lastUpdateNs: Long = 0
	val source: Any?
	val loading: Any?
	val minUpdatePeriodNs: Long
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
		// For kinds 0 and 1, minUpdatePeriodNs is not a period. It is the shift added to an index
		// segment number to get the outward segment number, which keeps numbering continuous
		// across index updates.
		this.minUpdatePeriodNs = minUpdatePeriodNs
		this.mainHandler = mainHandler
		this.segmentIndex = segmentIndex
	}

	/**
	 * Kind 2: loading flags a run in progress or scheduled, and segmentIndex flags that another
	 * run was asked for meanwhile. Runs start at most once per 1000 ms period.
	 */
	constructor(mainHandler: MainThreadHandler, dateProvider: DateProvider) {
		kind = 2
		this.mainHandler = mainHandler
		source = dateProvider
		minUpdatePeriodNs = TimeUnit.MILLISECONDS.toNanos(1000)
		loading = AtomicBoolean()
		segmentIndex = AtomicBoolean()
	}

	@Throws(BehindLiveWindowException::class)
	fun refreshSegments(
		lastUpdateNs: Long,
		source: Representation,
	): LiveSegmentTracker {
		// Carries the shift across an index update so outward segment numbers already handed out
		// keep pointing at the same media.
		val segmentIndex = (this.source as Representation).getIndex()
		val segmentIndex2 = source.getIndex()
		// The shift is kept unchanged when the old index is missing, implicit or empty.
		return if (segmentIndex == null) {
			LiveSegmentTracker(lastUpdateNs, source, loading as BaseUrl?, mainHandler as ChunkExtractor?, minUpdatePeriodNs, segmentIndex, 0)
		} else if (!segmentIndex.isExplicit()) {
			LiveSegmentTracker(lastUpdateNs, source, loading as BaseUrl?, mainHandler as ChunkExtractor?, minUpdatePeriodNs, segmentIndex2, 0)
		} else {
			val segmentCount = segmentIndex.getSegmentCount(lastUpdateNs)
			if (segmentCount == 0L) {
				LiveSegmentTracker(lastUpdateNs, source, loading as BaseUrl?, mainHandler as ChunkExtractor?, minUpdatePeriodNs, segmentIndex2, 0)
			} else {
				val firstAvailableSegmentNum = segmentIndex.firstSegmentNum
				val timeUs = segmentIndex.getTimeUs(firstAvailableSegmentNum)
				val availableSegmentCount2 = firstAvailableSegmentNum + segmentCount
				// End time of the last old segment. For example, first 10 and count 5 give
				// availableSegmentCount2 15, so this is the end of segment 14.
				val durationUs2 = segmentIndex.getTimeUs(availableSegmentCount2 - 1) + segmentIndex.getDurationUs(availableSegmentCount2 - 1, lastUpdateNs)
				val firstAvailableSegmentNum3 = segmentIndex2.firstSegmentNum
				val timeUs3 = segmentIndex2.getTimeUs(firstAvailableSegmentNum3)
				val minUpdatePeriodNs = this.minUpdatePeriodNs
				// The new index starts exactly where the old one ends, so its first segment
				// continues from old number 15. A new first of 0 adds 15 to the shift.
				val currentLiveSegmentNum = if (durationUs2 == timeUs3) {
					minUpdatePeriodNs + (availableSegmentCount2 - firstAvailableSegmentNum3)
				} else {
					// A gap between the old end and the new start means segments were missed.
					if (durationUs2 < timeUs3) {
						throw BehindLiveWindowException()
					}
					// The new index starts earlier, so the shift drops by how far the old start
					// lies into the new index.
					if (timeUs3 < timeUs) {
						minUpdatePeriodNs - (segmentIndex2.getSegmentNum(timeUs, lastUpdateNs) - firstAvailableSegmentNum)
					} else {
						// The new index starts inside the old range, so the shift rises by the old
						// segment number at the new start.
						minUpdatePeriodNs + (segmentIndex.getSegmentNum(timeUs3, lastUpdateNs) - firstAvailableSegmentNum3)
					}
				}
				LiveSegmentTracker(lastUpdateNs, source, loading as BaseUrl?, mainHandler as ChunkExtractor?, currentLiveSegmentNum, segmentIndex2, 0)
			}
		}
	}

	@Throws(LiveWindowException::class)
	fun refreshSegmentsV2(
		lastUpdateNs: Long,
		source: DashRepresentation,
	): LiveSegmentTracker {
		val segmentIndex = (this.source as DashRepresentation).getIndex()
		val segmentIndex2 = source.getIndex()
		return if (segmentIndex == null) {
			LiveSegmentTracker(lastUpdateNs, source, loading as DashBaseUrl?, mainHandler as MediaChunkExtractor?, minUpdatePeriodNs, segmentIndex, 1)
		} else if (!segmentIndex.isExplicit()) {
			LiveSegmentTracker(lastUpdateNs, source, loading as DashBaseUrl?, mainHandler as MediaChunkExtractor?, minUpdatePeriodNs, segmentIndex2, 1)
		} else {
			val segmentCount = segmentIndex.getSegmentCount(lastUpdateNs)
			if (segmentCount == 0L) {
				LiveSegmentTracker(lastUpdateNs, source, loading as DashBaseUrl?, mainHandler as MediaChunkExtractor?, minUpdatePeriodNs, segmentIndex2, 1)
			} else {
				// The new representation must have an index on this path; a null one throws
				// NullPointerException.
				segmentIndex2!!
				val firstAvailableSegmentNum = segmentIndex.getFirstSegmentNum()
				val timeUs = segmentIndex.getTimeUs(firstAvailableSegmentNum)
				val availableSegmentCount2 = firstAvailableSegmentNum + segmentCount
				val durationUs2 = segmentIndex.getTimeUs(availableSegmentCount2 - 1) + segmentIndex.getDurationUs(availableSegmentCount2 - 1, lastUpdateNs)
				val firstAvailableSegmentNum3 = segmentIndex2.getFirstSegmentNum()
				val timeUs3 = segmentIndex2.getTimeUs(firstAvailableSegmentNum3)
				val minUpdatePeriodNs = this.minUpdatePeriodNs
				val currentLiveSegmentNum = if (durationUs2 == timeUs3) {
					minUpdatePeriodNs + (availableSegmentCount2 - firstAvailableSegmentNum3)
				} else {
					if (durationUs2 < timeUs3) {
						throw LiveWindowException()
					}
					if (timeUs3 < timeUs) {
						minUpdatePeriodNs - (segmentIndex2.getSegmentNum(timeUs, lastUpdateNs) - firstAvailableSegmentNum)
					} else {
						minUpdatePeriodNs + (segmentIndex.getSegmentNum(timeUs3, lastUpdateNs) - firstAvailableSegmentNum3)
					}
				}
				LiveSegmentTracker(lastUpdateNs, source, loading as DashBaseUrl?, mainHandler as MediaChunkExtractor?, currentLiveSegmentNum, segmentIndex2, 1)
			}
		}
	}

	/**
	 * The time is stamped before the run, so the next period counts from its start. The
	 * in-progress flag is cleared even if the run throws, and a run asked for meanwhile is then
	 * scheduled.
	 */
	fun runAndRelease(refreshRunnable: ThrottledTask) {
		val update = loading as AtomicBoolean
		try {
			lastUpdateNs = (source as DateProvider).nanoTime()
			refreshRunnable.run()
		} finally {
			update.set(false)
			if ((segmentIndex as AtomicBoolean).getAndSet(false)) scheduleRefresh(refreshRunnable)
		}
	}

	fun getLastSegmentNum(timeUs: Long): Long {
		return when (kind) {
			0 -> {
				val callback = segmentIndex as Callback
				val b = lastUpdateNs
				// Last outward segment number is first + shift + count - 1. For example, 3 + 100 +
				// 5 - 1 = 107.
				callback.getFirstAvailableSegmentNum(b, timeUs) + minUpdatePeriodNs + callback.getAvailableSegmentCount(b, timeUs) - 1
			}
			else -> {
				(segmentIndex as SegmentIndex).run {
					val b = lastUpdateNs
					getFirstAvailableSegmentNum(b, timeUs) + minUpdatePeriodNs + getAvailableSegmentCount(b, timeUs) - 1
				}
			}
		}
	}

	fun getSegmentCount(): Long {
		return (segmentIndex as SegmentIndex).run {
			getSegmentCount(lastUpdateNs)
		}
	}

	fun getSegmentEndTimeUs(segmentNum: Long): Long {
		return when (kind) {
			0 -> {
				val b0 = getSegmentStartTimeUs(segmentNum)
				b0 + (segmentIndex as Callback).getDurationUs(segmentNum - minUpdatePeriodNs, lastUpdateNs)
			}
			else -> {
				val b0 = getSegmentStartTimeUs(segmentNum)
				b0 + (segmentIndex as SegmentIndex).run {
					getDurationUs(segmentNum - minUpdatePeriodNs, lastUpdateNs)
				}
			}
		}
	}

	fun getSegmentStartTimeUs(segmentNum: Long): Long {
		return when (kind) {
			// Outward numbers map back to index numbers by removing the shift.
			0 -> (segmentIndex as Callback).getTimeUs(segmentNum - minUpdatePeriodNs)
			else -> (segmentIndex as SegmentIndex).run {
				getTimeUs(segmentNum - minUpdatePeriodNs)
			}
		}
	}

	fun isWithinTimeLimit(segmentNum: Long, playbackPositionUs: Long): Boolean {
		return (segmentIndex as SegmentIndex).run {
			// Explicit indexes, or a position of -9223372036854775807, always pass. Otherwise the
			// segment must end by the position.
			isExplicit || playbackPositionUs == -9223372036854775807L || getSegmentEndTimeUs(segmentNum) <= playbackPositionUs
		}
	}

	fun scheduleRefresh(refreshRunnable: ThrottledTask) {
		val update = loading as AtomicBoolean
		val dt = (source as DateProvider).nanoTime() - lastUpdateNs
		if (dt >= minUpdatePeriodNs) {
			// getAndSet claims the in-progress flag atomically, so only one caller starts a run.
			if (!update.getAndSet(true)) {
				runAndRelease(refreshRunnable)
			}
		} else if (!update.getAndSet(true)) {
			// Delay for the rest of the period. A 1000 ms period with 400 ms elapsed gives 600 ms.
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
