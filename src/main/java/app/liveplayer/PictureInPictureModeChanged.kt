package app.liveplayer

import app.utils.PipEvent

/** The activity entered or left picture-in-picture mode. */
class PictureInPictureModeChanged(val isInPictureInPictureMode: Boolean) : PipEvent()
