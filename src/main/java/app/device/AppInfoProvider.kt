package app.device

/** Gives the app's package name, version name and version code. */
interface AppInfoProvider {
  fun appInfo(): AppInfoData
}
