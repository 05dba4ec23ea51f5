package api

import app.device.TrackedWebViewState
import app.device.ViewRect

/** The bridge host API: the tracked web views, and attaching one by platform view id and rect. */
interface WebViewRegistry {
  fun collectOpenViews(): List<TrackedWebViewState>

  fun attachView(handle: Long, rect: ViewRect): TrackedWebViewState?
}
