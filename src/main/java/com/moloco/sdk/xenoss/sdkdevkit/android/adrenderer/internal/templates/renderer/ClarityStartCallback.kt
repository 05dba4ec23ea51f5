package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer

import android.webkit.ValueCallback
import android.webkit.WebView
import app.clarity.bridge.SettledCallback

/**
 * Runs once clarity.js has been evaluated in [view]: starts the Clarity session with [callArguments]
 * (view id, frame id, mask and unmask selectors, include-body flag), then reports the injection settled.
 */
class ClarityStartCallback(val view: WebView, val callArguments: String, val onSettled: SettledCallback) : ValueCallback<String> {
  override fun onReceiveValue(value: String?) {
    try {
      view.evaluateJavascript("window.clarityBridge && window.clarityBridge.start($callArguments)", null)
    } finally {
      onSettled.invoke()
    }
  }
}
