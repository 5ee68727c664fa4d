package app.liveplayer

import android.content.Context
import app.utils.PipEvent

/**
 * The live player view is on screen: the view model builds its picture-in-picture helper from the
 * activity behind [context] and enables PiP. (The view model named it LiveMediaObserver, which is
 * the name of the media/source observer in this package.)
 */
class PipSetupEvent(val context: Context) : PipEvent()
