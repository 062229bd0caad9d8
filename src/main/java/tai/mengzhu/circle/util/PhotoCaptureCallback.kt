package tai.mengzhu.circle.util

import android.hardware.camera2.CameraCaptureSession

/**
 * 照相回调
 */
class PhotoCaptureCallback internal constructor() : CameraCaptureSession.CaptureCallback()
