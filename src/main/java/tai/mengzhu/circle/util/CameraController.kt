/*
 * Runs a camera2 still-photo flow for one activity: it picks the first back-facing camera, sizes a
 * JPEG stream to the screen, shows a repeating preview in a TextureView and writes each captured
 * JPEG to a file. Setup must start with initCamera, which starts a background handler thread and
 * then calls chooseCaptureSize, createImageReader and initCallbacks in turn. The camera opens only
 * when the TextureView reports its surface available. Camera callbacks and image delivery run on
 * the background handler, which shares the nullable session, builder and surface fields, while UI
 * work goes back through runOnUiThread.
 */
package tai.mengzhu.circle.util

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.ImageFormat
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.media.ImageReader
import android.os.Handler
import android.os.HandlerThread
import android.util.Size
import android.view.OrientationEventListener
import android.view.Surface
import android.view.TextureView
import android.widget.Toast
import com.quexin.pickmedialib.FileNameUtils
import com.quexin.pickmedialib.utils.MediaUtils
import java.io.FileOutputStream
import tai.mengzhu.circle.App
import tai.mengzhu.circle.base.BaseActivity

/**
 * Holds every camera2 object as a nullable field, filled step by step as the setup chain and the
 * device and session callbacks run.
 */
class CameraController(
    private val activity: BaseActivity,
    private val textureView: TextureView
) {
    /**
     * Single PictureCallback; a new call to setOnPhotoSavedListener replaces it.
     */
    private var listener: PictureCallback? = null
    /**
     * Set only in onConfigured, so it stays null until the session exists; startPreview does
     * nothing before then.
     */
    private var captureSession: CameraCaptureSession? = null
    /**
     * Chosen once by chooseCaptureSize and used both for the ImageReader and for the preview
     * buffer size in onOpened.
     */
    private var captureSize: Size? = null
    private var cameraId: String? = null
    private var cameraDevice: CameraDevice? = null
    private var imageReader: ImageReader? = null
    /**
     * Filled with a PhotoCaptureCallback, which overrides nothing, and passed with each repeating
     * preview request.
     */
    private var captureCallback: CameraCaptureSession.CaptureCallback? = null
    private var deviceStateCallback: CameraDevice.StateCallback? = null
    private var previewSurface: Surface? = null
    private var sessionStateCallback: CameraCaptureSession.StateCallback? = null
    /**
     * The preview builder, shared by startPreview and setFlashEnabled, so a flash change stays in
     * every later repeating request.
     */
    private var requestBuilder: CaptureRequest.Builder? = null
    /**
     * Assigned in initCamera only after a camera id is found; everything that posts to it depends
     * on that call.
     */
    private lateinit var backgroundHandler: Handler
    private lateinit var cameraManager: CameraManager

    /**
     * 重新开始预览界面
     */
    private fun startPreview() {
        try {
            // Returns early until onConfigured has stored a session, so a flash change made
            // earlier is applied when the first preview starts.
            if (captureSession == null) return
            // A new repeating request replaces the running one, so calling this again re-issues
            // the preview with the builder's current settings.
            captureSession!!.setRepeatingRequest(
                requestBuilder!!.build(),
                captureCallback, backgroundHandler
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 停止预览
     */
    private fun stopRepeating() {
        try {
            captureSession?.stopRepeating()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 执行拍照捕捉
     */
    private fun capturePhoto() {
        try {
            // A fresh still-capture builder is made on each shot, so the FLASH_MODE set on the
            // preview builder is not part of this request.
            val builder = cameraDevice!!.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE)
            builder.set(
                CaptureRequest.CONTROL_AF_MODE,
                CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE
            )
            builder.set(
                CaptureRequest.CONTROL_AE_MODE,
                CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH
            )
            // Device orientation in degrees: the display's rotation index turns the other way
            val rotation: Int = (4 - activity.getWindowManager().getDefaultDisplay().getRotation()) % 4 * 90
            // 获取相机所支持的方向
            val characteristics = cameraManager.getCameraCharacteristics(cameraId!!)
            // 设置照片方向
            builder.set(CaptureRequest.JPEG_ORIENTATION, computeJpegOrientation(characteristics, rotation))
            // 把创建的ImageReader的Surface设置为目标
            builder.addTarget(imageReader!!.surface)
            // No capture callback is given; the JPEG reaches the imageReader listener, which saves
            // it and restarts the preview.
            captureSession?.capture(builder.build(), null, backgroundHandler)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 计算照片需顺时针旋转的角度
     */
    private fun computeJpegOrientation(
        characteristics: CameraCharacteristics,
        rotation: Int
    ): Int {
        // Returns 0 for an unknown orientation; otherwise it combines the sensor angle with the
        // device angle.
        if (rotation == OrientationEventListener.ORIENTATION_UNKNOWN) return 0
        // sensor顺时针补偿角度
        val sensorOrientation =
            characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION)!!
        // 当前设备的方向非标准方向，对默认方向加补偿值
        val deviceOrientation = (rotation + 45) / 90 * 90
        // 是否使用前置摄像头
        val isFrontFacing = (characteristics.get(CameraCharacteristics.LENS_FACING)
                == CameraCharacteristics.LENS_FACING_FRONT)
        // The device angle is rounded to the nearest 90, e.g. 100 gives 145/90*90 = 90. Back
        // sensor 90 with ROTATION_90 input: rotation = (4-1)%4*90 = 270, giving (90+270+360)%360 =
        // 0. Front sensor 270 with device 90 gives (270-90+360)%360 = 180.
        return ((sensorOrientation + if (isFrontFacing) -deviceOrientation else deviceOrientation) + 360) % 360
    }

    /**
     * 获取所支持的最接近全屏截图的预览尺寸
     */
    private fun chooseCaptureSize() {
        try {
            val characteristics = cameraManager.getCameraCharacteristics(cameraId!!)
            val configs = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)!!
            // Each size's height is matched against the screen width and its width against the
            // screen height, which treats the sizes as landscape for a portrait screen.
            val sizes = configs.getOutputSizes(ImageFormat.JPEG)
            // 获取屏幕尺寸
            val dm = activity.getResources().getDisplayMetrics()
            val width = dm.widthPixels
            val height = dm.heightPixels
            // 获取所支持的最接近全屏截图的预览尺寸
            var i = 1
            // The tolerance grows from ±5 to ±400 px over 80 passes, and a size replaces
            // captureSize only if its width is strictly closer to the screen height. On a
            // 1080x2340 screen, 2340x1080 qualifies at i=1 with a width gap of 0, so 1920x1080
            // (gap 420) never replaces it.
            while (i <= 80) {
                for (size in sizes) {
                    if (size.height < width + 5 * i && size.height > width - 5 * i) {
                        if (captureSize == null || Math.abs(height - size.width) < Math.abs(
                                height - captureSize!!.width
                            )
                        ) {
                            captureSize = size
                        }
                    }
                }
                i++
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Stays null when no JPEG size has a height within 400 px of the screen width or the
        // lookup threw; the activity then finishes and no reader or callbacks are made.
        if (captureSize == null) {
            Toast.makeText(activity, "打开相机失败！", Toast.LENGTH_SHORT).show()
            activity.finish()
            return
        }
        createImageReader()
    }

    /**
     * 准备拍摄的图像
     */
    private fun createImageReader() {
        // Holds at most two images at once; the listener closes each one after writing or failing,
        // which frees its slot.
        imageReader = ImageReader.newInstance(
            captureSize!!.width,
            captureSize!!.height, ImageFormat.JPEG, 2
        )
        imageReader!!.setOnImageAvailableListener(
            object : ImageReader.OnImageAvailableListener {
                override fun onImageAvailable(reader: ImageReader) {
                    // 拿到拍照照片数据
                    val image = reader.acquireLatestImage()
                    // A JPEG image carries its encoded bytes in the single plane 0.
                    val buffer = image!!.planes[0].buffer
                    val bytes = ByteArray(buffer.remaining())
                    // ByteBuffer.get copies the remaining JPEG bytes into the array before the
                    // image is closed.
                    buffer[bytes]
                    try {
                        // 生成图片保存路径
                        val path = App.getContext().getImagePath() + "/img_" + FileNameUtils.createName() + ".jpg"
                        // 保存图片
                        FileOutputStream(path).use { output ->
                            output.write(bytes)
                            output.flush()
                        }
                        // Closed only after the bytes are written, then the preview that
                        // takePicture stopped is resumed.
                        image.close()
                        // 重新开始预览界面
                        startPreview()
                        // Registers the new file with the media system so other apps can see it.
                        MediaUtils.notifyMediaFile(activity, path)
                        // This listener runs on backgroundHandler, so the loading view and the
                        // PictureCallback are reached through the UI thread.
                        activity.runOnUiThread(object : Runnable {
                            override fun run() {
                                activity.hideLoading()
                                listener?.onPhotoSaved(path)
                            }
                        })
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // On a failed save the image is still closed and the preview restarted, so
                        // the camera goes back to preview.
                        image.close()
                        startPreview()
                        activity.runOnUiThread { activity.hideLoading() }
                        Toast.makeText(activity, "图片保存失败！", Toast.LENGTH_SHORT).show()
                    }
                }
            },
            backgroundHandler
        )
        // Runs after the reader exists, because onOpened passes imageReader's surface when it
        // creates the session.
        initCallbacks()
    }

    /**
     * 初始化一些回调监听器
     */
    private fun initCallbacks() {

        // TextureView 状态监听
        textureView.setSurfaceTextureListener(object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(
                surface: SurfaceTexture,
                width: Int,
                height: Int
            ) {
                // Opening the camera is started only here, once the TextureView has a
                // SurfaceTexture to draw into.
                openCameraDevice()
            }

            override fun onSurfaceTextureSizeChanged(
                surface: SurfaceTexture, width: Int,
                height: Int
            ) {
            }

            // Returning true lets the TextureView release its SurfaceTexture; releaseCamera also
            // calls this directly.
            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                return true
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
        })

        // 开启相机状态监听
        deviceStateCallback = object : CameraDevice.StateCallback() {
            override fun onOpened(camera: CameraDevice) {
                cameraDevice = camera
                // releaseCamera ran while the camera was opening: close it instead of previewing.
                if (sessionStateCallback == null) {
                    camera.close()
                    return
                }
                // Both surfaces go into the session because a request may target only surfaces the
                // session was made with, and capturePhoto later targets the reader surface.
                try {
                    // 创建预览请求
                    val surfaceTexture = textureView.getSurfaceTexture()
                    // The preview buffer gets captureSize, so the preview keeps the same aspect
                    // ratio as the saved JPEG.
                    if (surfaceTexture != null) {
                        surfaceTexture.setDefaultBufferSize(
                            captureSize!!.width,
                            captureSize!!.height
                        )
                    }
                    previewSurface = Surface(surfaceTexture)
                    requestBuilder = cameraDevice!!.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
                    // 自动对焦
                    requestBuilder!!.set(
                        CaptureRequest.CONTROL_AF_MODE,
                        CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE
                    )
                    // 自动曝光
                    requestBuilder!!.set(
                        CaptureRequest.CONTROL_AE_MODE,
                        CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH
                    )
                    // 将显示预览的surface作为一个目标
                    requestBuilder!!.addTarget(previewSurface!!)
                    // 创建相机捕获会话
                    // 第一个参数是捕获数据的输出Surface列表
                    // 第二个参数是CameraCaptureSession的状态回调接口
                    // 当它创建好后会回调onConfigured方法
                    // 第三个参数用来确定Callback在哪个线程执行，为null的话就在当前线程执行
                    cameraDevice!!.createCaptureSession(
                        listOf(
                            previewSurface,
                            imageReader!!.getSurface()
                        ), sessionStateCallback!!, backgroundHandler
                    )
                } catch (e: CameraAccessException) {
                    e.printStackTrace()
                }
            }

            override fun onDisconnected(camera: CameraDevice) {}

            // Any device error closes the screen; onDisconnected does nothing.
            override fun onError(camera: CameraDevice, error: Int) {
                Toast.makeText(activity, "打开相机失败！", Toast.LENGTH_SHORT).show()
                activity.finish()
            }
        }

        // 显示预览视频的会话状态回调接口
        sessionStateCallback = object : CameraCaptureSession.StateCallback() {
            // The first point where startPreview can run, since captureSession was null until now.
            override fun onConfigured(session: CameraCaptureSession) {
                captureSession = session
                startPreview()
            }

            override fun onConfigureFailed(session: CameraCaptureSession) {
                Toast.makeText(activity, "打开相机失败！", Toast.LENGTH_SHORT).show()
                activity.finish()
            }
        }

        // 预览请求的捕获回调
        captureCallback = PhotoCaptureCallback()
    }

    /**
     * 打开相机设备
     */
    @SuppressLint("MissingPermission")
    private fun openCameraDevice() {
        // Needs initCallbacks to have run, because deviceStateCallback!! throws while it is still
        // null.
        try {
            // 打开相机设备
            cameraManager.openCamera(cameraId!!, deviceStateCallback!!, backgroundHandler)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 释放相机资源
     */
    fun releaseCamera() {
        // Releases in order: reader, then the session (repeating stopped, captures aborted), then
        // the preview target and surface, then the callbacks and the device.
        try {
            if (imageReader != null) {
                imageReader!!.close()
                imageReader = null
            }
            if (captureSession != null) {
                stopRepeating()
                captureSession!!.abortCaptures()
                captureSession!!.close()
                captureSession = null
            }
            if (requestBuilder != null && previewSurface != null) {
                requestBuilder!!.removeTarget(previewSurface!!)
                requestBuilder = null
                previewSurface!!.release()
                previewSurface = null
            }
            if (textureView.getSurfaceTextureListener() != null) {
                textureView.getSurfaceTextureListener()!!.onSurfaceTextureDestroyed(
                    textureView.getSurfaceTexture()!!
                )
            }
            // Nulling the callbacks marks the controller as released for an onOpened that arrives
            // later.
            deviceStateCallback = null
            sessionStateCallback = null
            captureCallback = null
            cameraDevice?.close()
            // Drops any queued messages and runnables on the background handler.
            backgroundHandler.removeCallbacksAndMessages(null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 打开和关闭闪光灯
     */
    fun setFlashEnabled(enabled: Boolean) {
        // TORCH keeps the flash lit through the preview; it only takes effect once startPreview
        // re-issues the request.
        if (enabled) {
            // 开启闪光灯
            requestBuilder?.set(
                CaptureRequest.FLASH_MODE,
                CaptureRequest.FLASH_MODE_TORCH
            )
        } else {
            // 关闭闪光灯
            requestBuilder?.set(
                CaptureRequest.FLASH_MODE,
                CaptureRequest.FLASH_MODE_OFF
            )
        }
        startPreview()
    }

    /**
     * 初始化相机，如果没有则关闭当前界面
     */
    fun initCamera() {
        // Must be set first, because every later step reads cameraManager.
        cameraManager = activity.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        try {
            // 指定所用相机id
            for (id in cameraManager.getCameraIdList()) {
                val characteristics =
                    cameraManager.getCameraCharacteristics(id)
                // The loop stops at the first back-facing id in the order the manager lists them.
                if (characteristics[CameraCharacteristics.LENS_FACING] == CameraCharacteristics.LENS_FACING_BACK) {
                    cameraId = id
                    break
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Null when no back camera exists or the id lookup threw; the activity finishes before any
        // thread or reader is made.
        if (cameraId == null || cameraId!!.isEmpty()) {
            Toast.makeText(activity, "此设备不支持前摄像头！", Toast.LENGTH_SHORT).show()
            activity.finish()
            return
        }
        // 相机回调在后台线程执行
        val handlerThread = HandlerThread("Photograph")
        handlerThread.start()
        // Every camera, session and ImageReader callback in this class runs on this thread's
        // looper.
        backgroundHandler = Handler(handlerThread.looper)
        // 获取所支持的最接近全屏截图的预览尺寸
        chooseCaptureSize()
    }

    /**
     * 执行一次拍照
     */
    fun takePicture() {
        // The loading view is hidden on the UI thread once the save succeeds or fails.
        activity.showLoading("图像保存中...")
        // The preview is halted during the still capture and restarted after the save.
        stopRepeating()
        // The result comes back through the imageReader listener, which hides the loading view and
        // calls the PictureCallback with the saved file path.
        capturePhoto()
    }

    /**
     * 设置拍照完成监听器
     */
    fun setOnPhotoSavedListener(listener: PictureCallback) {
        // The callback runs on the UI thread after a successful save; failures show a toast
        // instead.
        this.listener = listener
    }

    /**
     * Receives the absolute path of each JPEG file written by the image listener.
     */
    interface PictureCallback {
        fun onPhotoSaved(path: String)
    }
}
