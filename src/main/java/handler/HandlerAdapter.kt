/*
 * Routes many callback interfaces through one class; the integer type fixed at construction
 * decides which branch each method runs. fromBundle rebuilds either a Cue or a TrackOverride from
 * bundle entries. apply and accept map or consume single values. onMessage answers channel
 * messages with a reply list, and reply turns such a list back into a Result for the stored
 * callback. The two share one list shape: a single element means success, and three elements
 * (code, message, details) mean an error. A type-15 instance creates type-17 instances to map
 * track group entries.
 */
package handler

import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Layout
import android.util.Log
import android.view.View
import androidx.core.view.WindowInsetsCompat
import arch.Transform
import base.Mapper
import callbacks.Consumer
import collect.ArraySeq
import collect.ImmutableSeq
import collect.SeqTransforms
import common.BundleListUtil
import concurrent.Sink
import geocoding.ApiException
import insets.ApplyInsetsListener
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.util.ViewUtils
import java.util.Objects
import java.util.concurrent.ExecutorService
import media.Bundleable
import media.BundleableCreator
import media.Format
import metadata.EntryGroup
import org.zaldetra.sdk.ads.banner.render.ApplyInsetUseCase
import pairs.ValuePair
import player.ListenerEntry
import player.TrackSource
import primitives.Ints
import render.RenderComponent
import selection.TrackOverride
import source.TrackGroup
import tasks.FailureListener
import text.Cue
import tracks.TrackEntry

class HandlerAdapter : BasicMessageChannel.MessageHandler<Any?>, BasicMessageChannel.Reply<Any?>, FailureListener,
	BundleableCreator<Bundleable>, ViewUtils.ViewVisitor, ApplyInsetsListener, Mapper<Any?, Any?>, Consumer<Any?>,
	Transform<Any?, Any?>, Sink<Any?> {
	/**
	 * Selects the branch taken in fromBundle, accept, apply, onMessage and reply; a value with no
	 * branch of its own falls to the else branch.
	 */
	@JvmField
	val type: Int

	/** The callback that [reply] hands each outcome to, if one was given. */
	private var callback: Any? = null

	/**
	 * Leaves callback null, so reply still computes a Result but delivers it nowhere.
	 */
	constructor(type: Int) {
		this.type = type
	}

	constructor(callback: Any?, type: Int) {
		this.type = type
		this.callback = callback
	}

	override fun fromBundle(bundle: Bundle): Bundleable {
		if (type == 8) {
			// Keys are index numbers written in radix 36 by Integer.toString, so 0 to 9 become
			// single digits and larger indices become letters.
			val text = bundle.getCharSequence(Integer.toString(0, 36))
			val textAlignment = bundle.getSerializable(Integer.toString(1, 36)) as Layout.Alignment?
			val multiRowAlignment = bundle.getSerializable(Integer.toString(2, 36)) as Layout.Alignment?
			val bitmap = bundle.getParcelable<Bitmap>(Integer.toString(3, 36))
			val line: Float
			val lineType: Int
			// Line and line type are read only as a pair; if either key is missing, both get their
			// unset markers, the negative of Float.MAX_VALUE and Int.MIN_VALUE.
			if (bundle.containsKey(Integer.toString(4, 36)) && bundle.containsKey(Integer.toString(5, 36))) {
				line = bundle.getFloat(Integer.toString(4, 36))
				lineType = bundle.getInt(Integer.toString(5, 36))
			} else {
				line = -3.4028235E38f
				lineType = Int.MIN_VALUE
			}
			val lineAnchor = if (bundle.containsKey(Integer.toString(6, 36)))
				bundle.getInt(Integer.toString(6, 36)) else Int.MIN_VALUE
			val position = if (bundle.containsKey(Integer.toString(7, 36)))
				bundle.getFloat(Integer.toString(7, 36)) else -3.4028235E38f
			val positionAnchor = if (bundle.containsKey(Integer.toString(8, 36)))
				bundle.getInt(Integer.toString(8, 36)) else Int.MIN_VALUE
			val textSize: Float
			val textSizeType: Int
			// Text size takes its value from index 10 and its type from index 9, the reverse of
			// the line pair's order, and is likewise read only when both are present.
			if (bundle.containsKey(Integer.toString(10, 36)) && bundle.containsKey(Integer.toString(9, 36))) {
				textSize = bundle.getFloat(Integer.toString(10, 36))
				textSizeType = bundle.getInt(Integer.toString(9, 36))
			} else {
				textSize = -3.4028235E38f
				textSizeType = Int.MIN_VALUE
			}
			val size = if (bundle.containsKey(Integer.toString(11, 36)))
				bundle.getFloat(Integer.toString(11, 36)) else -3.4028235E38f
			val bitmapHeight = if (bundle.containsKey(Integer.toString(12, 36)))
				bundle.getFloat(Integer.toString(12, 36)) else -3.4028235E38f
			val windowColor: Int
			val windowColorSet: Boolean
			if (bundle.containsKey(Integer.toString(13, 36))) {
				windowColor = bundle.getInt(Integer.toString(13, 36))
				windowColorSet = true
			} else {
				windowColor = Color.BLACK
				windowColorSet = false
			}
			// The window color is shown only if key 14 holds true and a window color was stored;
			// otherwise this is false, and windowColor still defaults to black.
			val showWindowColor = if (!bundle.getBoolean(Integer.toString(14, 36), false)) false else windowColorSet
			val verticalType = if (bundle.containsKey(Integer.toString(15, 36)))
				bundle.getInt(Integer.toString(15, 36)) else Int.MIN_VALUE
			// Shear defaults to 0 rather than to an unset marker.
			val shearDegrees = if (bundle.containsKey(Integer.toString(16, 36)))
				bundle.getFloat(Integer.toString(16, 36)) else 0.0f
			return Cue(text, textAlignment, multiRowAlignment, bitmap, line, lineType, lineAnchor, position,
				positionAnchor, textSizeType, textSize, size, bitmapHeight, showWindowColor, windowColor,
				verticalType, shearDegrees)
		} else {
			// The group bundle and the track index array must both be present, or !! throws a
			// NullPointerException; a missing format list gives an empty group, and a missing id
			// becomes the empty string.
			val groupBundle = bundle.getBundle(Integer.toString(0, 36))!!
			val formatBundles = groupBundle.getParcelableArrayList<Bundle>(Integer.toString(0, 36))
			val formats = if (formatBundles == null) {
				ArraySeq.EMPTY
			} else {
				BundleListUtil.fromBundleList(Format.CREATOR, formatBundles)
			}
			val trackGroup = TrackGroup(groupBundle.getString(Integer.toString(1, 36), ""), *formats.toTypedArray())
			val trackIndices = bundle.getIntArray(Integer.toString(1, 36))!!
			return TrackOverride(trackGroup, Ints.asList(trackIndices))
		}
	}

	override fun accept(o: Any?) {
		when (type) {
			// Throws a NullPointerException when the entry has no listener and does nothing else.
			16 -> {
				Objects.requireNonNull((o as ListenerEntry).listener)
			}
			else -> {
				(o as ExecutorService).shutdown()
			}
		}
	}

	override fun apply(o: Any?): Any? {
		when (type) {
			13 -> {
				return ImmutableSeq.copyOf((o as EntryGroup).entries)
			}
			14 -> {
				return (o as RenderComponent).javaClass.simpleName
			}
			15 -> {
				// Each group entry goes through a fresh type-17 adapter, which returns its group,
				// and the results are copied into an immutable sequence.
				return ImmutableSeq.copyOfList(
					SeqTransforms.transform((o as TrackSource).getTrackGroups().groups, HandlerAdapter(17)))
			}
			17 -> {
				return (o as TrackEntry).group
			}
			18 -> {
				return (o as ValuePair).first
			}
			19 -> {
				return (o as ValuePair).second
			}
			20 -> {
				return null
			}
			else -> {
				// Types without their own branch treat the value as a Cursor and report whether it
				// has at least one row, so an empty cursor gives false.
				return (o as Cursor).count > 0
			}
		}
	}

	/**
	 * Failures are ignored.
	 */
	override fun onFailure(e: Exception) {}

	override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
		return ApplyInsetUseCase.a(view, insets)
	}

	override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
		when (type) {
			1 -> {
				// The SDK level is sent as a one-element list holding a Long. On any throwable the
				// reply becomes the three-element error list instead, taken from an ApiException's
				// own fields when the throwable is one.
				reply.reply(
					try {
						listOf(
							Build.VERSION.SDK_INT.toLong())
					} catch (exc: Throwable) {
						if (exc is ApiException) {
							listOf(exc.code, exc.errorMessage, exc.details)
						} else {
							listOf(exc.javaClass.simpleName, exc.toString(), "Cause: " + exc.cause + ", Stacktrace: " + Log.getStackTraceString(exc))
						}
					}
				)
			}
			4 -> {
				// The exception is built but not thrown; its name, text and stack trace are sent
				// as a three-element list, which reply reads as a failure because it has more than
				// one element.
				val exc = UnsupportedOperationException(
					"Call references class `android.location.Geocoder.GeocodeListener`, which requires api version 33.")
				reply.reply(
					listOf(
						exc.javaClass.simpleName,
						exc.toString(),
						"Cause: " + exc.cause + ", Stacktrace: " + Log.getStackTraceString(exc))
				)
			}
			5 -> {
				val exc = UnsupportedOperationException(
					"Call references class `android.location.Geocoder.GeocodeListener`, which requires api version 33.")
				reply.reply(
					listOf(
						exc.javaClass.simpleName,
						exc.toString(),
						"Cause: " + exc.cause + ", Stacktrace: " + Log.getStackTraceString(exc))
				)
			}
			else -> {
				val exc = UnsupportedOperationException(
					"Call references class `android.location.Geocoder.GeocodeListener`, which requires api version 33.")
				reply.reply(
					listOf(
						exc.javaClass.simpleName,
						exc.toString(),
						"Cause: " + exc.cause + ", Stacktrace: " + Log.getStackTraceString(exc))
				)
			}
		}
	}

	override fun reply(reply: Any?) {
		val result = when (type) {
			2 -> {
				// A list with more than one element is read as code, message and details, and
				// reply[2] is indexed, so the list needs three elements. A one-element or empty
				// list is success, and anything that is not a list, including null, becomes a
				// channel error.
				if (reply is List<*>) {
					if (reply.size > 1) {
						Result.failure<Unit>(
							ApiException(
								reply[0] as String,
								reply[1] as String,
								reply[2] as String?))
					} else {
						Result.success(Unit)
					}
				} else {
					Result.failure<Unit>(
						ApiException(
							"channel-error",
							"Unable to establish connection on channel: 'dev.flutter.pigeon.geocoding_android.GeocodeListener.onError'.",
							""))
				}
			}
			else -> {
				// Same rules as type 2; only the channel named in the error message differs.
				if (reply is List<*>) {
					if (reply.size > 1) {
						Result.failure<Unit>(
							ApiException(
								reply[0] as String,
								reply[1] as String,
								reply[2] as String?))
					} else {
						Result.success(Unit)
					}
				} else {
					Result.failure<Unit>(
						ApiException(
							"channel-error",
							"Unable to establish connection on channel: 'dev.flutter.pigeon.geocoding_android.GeocodeListener.onGeocode'.",
							""))
				}
			}
		}
		// The callback is cast to a function taking the Result; if it is null, the result is
		// dropped.
		@Suppress("UNCHECKED_CAST")
		(callback as ((Result<Unit>) -> Unit)?)?.invoke(result)
	}

	/**
	 * The visitor's answer is whether the view currently has focus.
	 */
	override fun run(view: View): Boolean {
		return view.hasFocus()
	}
}
