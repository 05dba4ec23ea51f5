package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast

import unnamed.CustomMessageCodec

/** The lazy codec initializer of the Clarity host API setups (kinds 21 to 23): the Clarity pigeon codec. */
class PigeonCodecInitializer(val kind: Int) : () -> Any? {
  override fun invoke(): Any? = CustomMessageCodec(1)
}
