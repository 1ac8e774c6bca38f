/** Robolectric draws with real graphics here, so that fonts measure and captures hold pixels. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
package com.zalnemex.letterwallpaper;

import org.robolectric.annotation.GraphicsMode;
