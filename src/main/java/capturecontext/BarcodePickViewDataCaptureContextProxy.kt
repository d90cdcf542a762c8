package capturecontext

/**
 * The pick view's serializer names the data capture context over a native context under this
 * name: it is the app's DataCaptureController.
 */
typealias BarcodePickViewDataCaptureContextProxy = app.tasks.DataCaptureController
