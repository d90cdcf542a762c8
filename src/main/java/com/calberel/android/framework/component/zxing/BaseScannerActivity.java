/*
 * Camera barcode scanner screen. onCreate installs the layout, a fresh static ScannerConfig and,
 * once per process, the CameraManager singleton. onResume opens the camera at once if the preview
 * surface exists, or registers as SurfaceHolder callback so surfaceCreated opens it. It then reads
 * the launching intent to choose a Source, the formats to decode and the character set.
 * handleDecode draws the captured frame into the viewfinder and, by Source, posts a delayed
 * message to the CaptureActivityHandler; displayResult instead fills a result panel. onPause and
 * onConfigurationChanged stop the handler and release the camera, and lastOrientation links the
 * two.
 */
package com.calberel.android.framework.component.zxing;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.AssetFileDescriptor;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.util.TypedValue;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultMetadataType;
import com.calberel.android.cui.util.DeviceUtils;
import app.helper.StringUtils2;

import com.calberel.android.framework.core.R;

import com.calberel.android.framework.ui.BaseActivity;
import lib.app.android.common.component.scanner.FinishListener;
import lib.app.android.common.component.scanner.ScannerConfig;
import lib.app.android.common.component.scanner.ScannerOrientationListener;
import lib.app.android.common.component.scanner.camera.CameraManager;
import lib.app.android.common.component.scanner.camera.TorchControl;
import lib.app.android.common.component.scanner.result.MiddlePositionListener;
import lib.app.android.common.component.scanner.result.ResultHandler;
import lib.barcode.decode.DecodeResult;

import java.io.IOException;
import java.text.DateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.regex.Pattern;

public class BaseScannerActivity extends BaseActivity
  implements SurfaceHolder.Callback
{
  /**
   * Static, so values survive across instances. They are overwritten only when the launching
   * intent has extras, with 0 for an absent key.
   */
  public static int launchedFrom;
  public static int scannedItems;
  /** The kind of code the scanner screen looks for (e.g. 3 for QR codes); CalberelScanActivity sets it. */
  public static int scanType;
  /**
   * Replaced by a new instance in every onCreate. onResume and onConfigurationChanged read it, so
   * they rely on onCreate having run.
   */
  public static ScannerConfig scannerConfig;
  /**
   * Splits comma-separated SCAN_FORMATS lists from intents and URLs.
   */
  public static final Pattern COMMA_PATTERN = Pattern.compile(",");
  /**
   * The format vectors are built once in the static block, and parseDecodeFormats hands out these
   * shared instances, so changing a returned vector changes the constant.
   */
  public static final Vector<BarcodeFormat> PRODUCT_FORMATS = new Vector<>(5);
  public static final Vector<BarcodeFormat> ONE_D_FORMATS;
  public static final Vector<BarcodeFormat> QR_CODE_FORMATS;
  public static final Vector<BarcodeFormat> PDF_417_FORMATS;
  public static final Vector<BarcodeFormat> ONE_D_AND_QR_CODE_FORMATS;
  public static final Vector<BarcodeFormat> ALL_FORMATS;
  public static final Set<ResultMetadataType> DISPLAYABLE_METADATA_TYPES;
  /**
   * Null for Source.NONE. It is read only when initCamera creates a new CaptureActivityHandler.
   */
  public Vector<BarcodeFormat> decodeFormats;
  public String characterSet;
  public boolean fromShop;
  public View headerView;
  public TextView noAutoViewText;
  public OrientationEventListener orientationListener;
  public Button nextButton;
  public CaptureActivityHandler handler;
  public ViewfinderView viewfinderView;
  public View resultView;
  public MediaPlayer mediaPlayer;
  /**
   * True between surfaceCreated and surfaceDestroyed. onResume uses it to choose between opening
   * the camera now and waiting for the callback.
   */
  public boolean hasSurface;
  public boolean playBeep;
  public Source source;
  public String sourceUrl;
  public String returnUrlTemplate;
  /**
   * -1 means no orientation recorded. onPause stores the orientation at pause, and
   * onConfigurationChanged compares against it and resets it to -1.
   */
  public int lastOrientation = -1;
  /**
   * Display rotation captured once in onCreate.
   */
  public int rotation = 0;
  public boolean decodeEnabled = false;
  public boolean initialized = false;
  /**
   * True from onResume until onPause. onConfigurationChanged reopens the camera directly only
   * while this holds.
   */
  public boolean resumed = false;
  public boolean restartPending = false;
  /**
   * Rewinds the beep to the start after each play so the next start plays it in full.
   */
  public final MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener()
  {
    @Override
    public void onCompletion(MediaPlayer paramMediaPlayer)
    {
      paramMediaPlayer.seekTo(0);
    }
  };
  /** The viewfinder reads this screen back from the listener (its b_2) to place the focus hint. */
  public MiddlePositionListener middlePositionListener = new com.braintreepayments.api.n(this);
  /** Set once the viewfinder has checked for autofocus and placed the focus hint. */
  public boolean autoFocusChecked;
  /**
   * One palette instance shared by all scanner screens.
   */
  public static final ColorPalette colorPalette = new ColorPalette();

  /**
   * Resulting sizes: product 5, 1D 9 (product plus four), QR 1, PDF417 1, 1D+QR 10, all 11. Four
   * metadata types are marked displayable.
   */
  static
  {
    PRODUCT_FORMATS.add(BarcodeFormat.UPC_A);
    PRODUCT_FORMATS.add(BarcodeFormat.UPC_E);
    PRODUCT_FORMATS.add(BarcodeFormat.EAN_13);
    PRODUCT_FORMATS.add(BarcodeFormat.EAN_8);
    PRODUCT_FORMATS.add(BarcodeFormat.RSS_14);
    ONE_D_FORMATS = new Vector<>(PRODUCT_FORMATS.size() + 4);
    ONE_D_FORMATS.addAll(PRODUCT_FORMATS);
    ONE_D_FORMATS.add(BarcodeFormat.CODE_39);
    ONE_D_FORMATS.add(BarcodeFormat.CODE_93);
    ONE_D_FORMATS.add(BarcodeFormat.CODE_128);
    ONE_D_FORMATS.add(BarcodeFormat.ITF);
    QR_CODE_FORMATS = new Vector<>(1);
    QR_CODE_FORMATS.add(BarcodeFormat.QR_CODE);
    PDF_417_FORMATS = new Vector<>(1);
    PDF_417_FORMATS.add(BarcodeFormat.PDF_417);
    ONE_D_AND_QR_CODE_FORMATS = new Vector<>(ONE_D_FORMATS.size() + QR_CODE_FORMATS.size());
    ONE_D_AND_QR_CODE_FORMATS.addAll(ONE_D_FORMATS);
    ONE_D_AND_QR_CODE_FORMATS.addAll(QR_CODE_FORMATS);
    ALL_FORMATS = new Vector<>(ONE_D_AND_QR_CODE_FORMATS.size() + PDF_417_FORMATS.size());
    ALL_FORMATS.addAll(ONE_D_AND_QR_CODE_FORMATS);
    ALL_FORMATS.addAll(PDF_417_FORMATS);
    DISPLAYABLE_METADATA_TYPES = new HashSet<>(5);
    DISPLAYABLE_METADATA_TYPES.add(ResultMetadataType.ISSUE_NUMBER);
    DISPLAYABLE_METADATA_TYPES.add(ResultMetadataType.SUGGESTED_PRICE);
    DISPLAYABLE_METADATA_TYPES.add(ResultMetadataType.ERROR_CORRECTION_LEVEL);
    DISPLAYABLE_METADATA_TYPES.add(ResultMetadataType.POSSIBLE_COUNTRY);
  }

  /**
   * Returns a new bitmap of the whole source rotated by the given degrees, with filtering on. For
   * 180 degrees the width and height are unchanged.
   */
  public static Bitmap rotateBitmap(Bitmap paramBitmap, float paramFloat)
  {
    Matrix localMatrix = new Matrix();
    localMatrix.postRotate(paramFloat);
    return Bitmap.createBitmap(paramBitmap, 0, 0, paramBitmap.getWidth(), paramBitmap.getHeight(), localMatrix, true);
  }

  /** The colours the viewfinder draws with. */
  public static ColorPalette getColorPalette()
  {
    return colorPalette;
  }

  /**
   * Returns null until some onCreate has run.
   */
  public static synchronized ScannerConfig getScannerConfig()
  {
    return scannerConfig;
  }

  /**
   * An explicit name list wins when every name is a valid BarcodeFormat. An empty list gives an
   * empty vector. One unknown name discards the list and the mode decides. An unknown or null mode
   * gives ALL_FORMATS. Example: ["QR_CODE","FOO"] with "ONE_D_MODE" returns ONE_D_FORMATS.
   */
  public static Vector<BarcodeFormat> parseDecodeFormats(List<String> paramList, String paramString)
  {
    if (paramList != null)
    {
      Vector<BarcodeFormat> localVector = new Vector<>();
      try
      {
        for (String str : paramList)
          localVector.add(BarcodeFormat.valueOf(str));
        return localVector;
      }
      catch (IllegalArgumentException localIllegalArgumentException)
      {
        // unknown format names fall back to the scan mode
      }
    }
    if (paramString != null)
    {
      if ("PRODUCT_MODE".equals(paramString))
        return PRODUCT_FORMATS;
      if ("QR_CODE_MODE".equals(paramString))
        return QR_CODE_FORMATS;
      if ("ONE_D_MODE".equals(paramString))
        return ONE_D_FORMATS;
      if ("PDF_417_CODE_MODE".equals(paramString))
        return PDF_417_FORMATS;
    }
    return ALL_FORMATS;
  }

  /**
   * Both the OK button and cancelling the dialog go through a FinishListener bound to this
   * activity.
   */
  public final void showCameraError()
  {
    AlertDialog.Builder localBuilder = new AlertDialog.Builder(this);
    localBuilder.setTitle(getString(R.string.zxw_app_name));
    localBuilder.setMessage(getString(R.string.msg_camera_framework_bug));
    localBuilder.setPositiveButton(getString(R.string.zx_button_ok), new FinishListener(this));
    localBuilder.setOnCancelListener(new FinishListener(this));
    localBuilder.show();
  }

  /**
   * Dropping the frozen result bitmap lets the viewfinder draw the live preview again on its next
   * redraw.
   */
  public void clearPreview()
  {
    ViewfinderView localViewfinderView = this.viewfinderView;
    localViewfinderView.resultBitmap = null;
    localViewfinderView.invalidate();
  }

  /**
   * Rotates the captured frame to match the screen, freezes it in the viewfinder, then hands the
   * result on by Source through a message delivered 1500 ms later. No message is posted for NONE,
   * or for ZXING_LINK without a return template.
   */
  public final void handleDecode(DecodeResult result, Bitmap paramBitmap)
  {
    Rect localRect = CameraManager.instance.getFramingRect();
    int i1 = getWindowManager().getDefaultDisplay().getRotation();
    WindowManager localWindowManager = (WindowManager)getSystemService("window");
    Configuration localConfiguration = getResources().getConfiguration();
    // Landscape at 0/180, or portrait at 90/270, means the device's natural
    // orientation is landscape.
    int i2 = localWindowManager.getDefaultDisplay().getRotation();
    // true unless the device's natural orientation is landscape
    boolean naturalPortrait = !((((i2 == Surface.ROTATION_0) || (i2 == Surface.ROTATION_180)) && (localConfiguration.orientation == Configuration.ORIENTATION_LANDSCAPE))
        || (((i2 == Surface.ROTATION_90) || (i2 == Surface.ROTATION_270)) && (localConfiguration.orientation == Configuration.ORIENTATION_PORTRAIT)));
    // A 180-degree turn is applied at ROTATION_180 always, at ROTATION_90 only on
    // natural-landscape devices, and at ROTATION_270 only on natural-portrait ones. Example: a
    // portrait phone held at ROTATION_270 has its frame flipped, while at ROTATION_90 it is left
    // alone.
    if (i1 == Surface.ROTATION_90)
    {
      if (!naturalPortrait)
        paramBitmap = rotateBitmap(paramBitmap, 180.0F);
    }
    else if (i1 == Surface.ROTATION_180)
    {
      paramBitmap = rotateBitmap(paramBitmap, 180.0F);
    }
    else if ((i1 == Surface.ROTATION_270) && naturalPortrait)
    {
      paramBitmap = rotateBitmap(paramBitmap, 180.0F);
    }
    ViewfinderView localViewfinderView = this.viewfinderView;
    // Scaled to the framing rect's size, e.g. rect (10,20,310,220) gives a 300x200 bitmap.
    localViewfinderView.resultBitmap = Bitmap.createScaledBitmap(paramBitmap, localRect.right - localRect.left, localRect.bottom - localRect.top, false);
    localViewfinderView.invalidate();
    ResultHandler localResultHandler = StringUtils2.parseBarcodeResult(this, result);
    Source localSource = this.source;
    if (localSource == Source.NATIVE_APP_INTENT)
    {
      // The reply reuses the launching intent's action and carries the text, the shop flag and the
      // format name.
      Intent localIntent2 = new Intent(getIntent().getAction());
      localIntent2.addFlags(524288);
      localIntent2.putExtra("SCAN_RESULT", result.text);
      localIntent2.putExtra("isFromShop", this.fromShop);
      localIntent2.putExtra("SCAN_RESULT_FORMAT", result.format.toString());
      Message localMessage1 = Message.obtain(this.handler, R.id.return_scan_result);
      localMessage1.obj = localIntent2;
      this.handler.sendMessageDelayed(localMessage1, 1500L);
    }
    else if (localSource == Source.PRODUCT_SEARCH_LINK)
    {
      Message localMessage3 = Message.obtain(this.handler, R.id.launch_product_query);
      int i5 = this.sourceUrl.lastIndexOf("/scan");
      localMessage3.obj = this.sourceUrl.substring(0, i5) + "?q=" + localResultHandler.getDisplayContents().toString() + "&source=zxing";
      this.handler.sendMessageDelayed(localMessage3, 1500L);
    }
    else if ((localSource == Source.ZXING_LINK) && (this.returnUrlTemplate != null))
    {
      Message localMessage2 = Message.obtain(this.handler, R.id.launch_product_query);
      // The {CODE} placeholder in the "ret" template is replaced with the URL-encoded displayed contents.
      localMessage2.obj = this.returnUrlTemplate.replace("{CODE}", Uri.encode(localResultHandler.getDisplayContents().toString()));
      this.handler.sendMessageDelayed(localMessage2, 1500L);
    }
  }

  /**
   * Switches from the viewfinder to the result panel and fills in format, parsed type, a short
   * date-time from the result timestamp, displayable metadata and contents.
   */
  public final void displayResult(DecodeResult result, Bitmap paramBitmap)
  {
    // The viewfinder is hidden and the result view shown.
    this.viewfinderView.setVisibility(View.GONE);
    this.resultView.setVisibility(View.VISIBLE);
    ImageView localImageView = (ImageView)findViewById(R.id.barcode_image_view);
    if (paramBitmap != null)
      localImageView.setImageBitmap(paramBitmap);
    ((TextView)findViewById(R.id.format_text_view)).setText(result.format.toString());
    ResultHandler localResultHandler = StringUtils2.parseBarcodeResult(this, result);
    ((TextView)findViewById(R.id.type_text_view)).setText(localResultHandler.parsedResult.getType().toString());
    String str = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(new Date(result.timestamp));
    ((TextView)findViewById(R.id.time_text_view)).setText(str);
    TextView localMetaTextView = (TextView)findViewById(R.id.meta_text_view);
    View localMetaLabel = findViewById(R.id.meta_text_view_label);
    localMetaTextView.setVisibility(View.GONE);
    localMetaLabel.setVisibility(View.GONE);
    Map<ResultMetadataType, Object> localMetadata = result.metadata;
    // Metadata rows appear only when at least one entry has a displayable type, one value per
    // line.
    if (localMetadata != null)
    {
      StringBuilder localStringBuilder = new StringBuilder(20);
      for (Map.Entry<ResultMetadataType, Object> localEntry : localMetadata.entrySet())
      {
        if (DISPLAYABLE_METADATA_TYPES.contains(localEntry.getKey()))
        {
          localStringBuilder.append(localEntry.getValue());
          localStringBuilder.append('\n');
        }
      }
      if (localStringBuilder.length() > 0)
      {
        // Removes the trailing newline left by the last appended entry.
        localStringBuilder.setLength(localStringBuilder.length() - 1);
        localMetaTextView.setText(localStringBuilder);
        localMetaTextView.setVisibility(View.VISIBLE);
        localMetaLabel.setVisibility(View.VISIBLE);
      }
    }
    TextView localContentsTextView = (TextView)findViewById(R.id.contents_text_view);
    CharSequence localContents = localResultHandler.getDisplayContents();
    localContentsTextView.setText(localContents);
    // Longer contents get smaller text, floored at 22sp. Example: 20 characters give 32 - 5 =
    // 27sp, and 60 characters give 17, which is raised to 22sp.
    localContentsTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, Math.max(22, 32 - localContents.length() / 4));
  }

  /**
   * On any IOException or RuntimeException from opening the driver, an error dialog is shown and
   * no handler is created. An existing handler is kept, so decode formats change only when a new
   * one is built.
   */
  public final void initCamera(Activity paramActivity, SurfaceHolder paramSurfaceHolder)
  {
    try
    {
      CameraManager.instance.openDriver(paramActivity, paramSurfaceHolder);
    }
    catch (IOException localIOException)
    {
      showCameraError();
      return;
    }
    catch (RuntimeException localRuntimeException)
    {
      showCameraError();
      return;
    }
    if (this.handler == null)
      this.handler = new CaptureActivityHandler(this, this.decodeFormats, this.characterSet);
  }

  /**
   * Recomputes orientationMode (12 landscape, 11 otherwise), stops the handler and turns off the
   * torch before releasing the camera.
   */
  @Override
  public void onConfigurationChanged(Configuration paramConfiguration)
  {
    super.onConfigurationChanged(paramConfiguration);
    this.restartPending = false;
    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
      scannerConfig.orientationMode = 12;
    else
      scannerConfig.orientationMode = 11;
    CaptureActivityHandler localCaptureActivityHandler = this.handler;
    if (localCaptureActivityHandler != null)
    {
      localCaptureActivityHandler.quitSynchronously();
      this.handler = null;
    }
    CameraManager localCameraManager = CameraManager.instance;
    Camera localCamera = localCameraManager.camera;
    if (localCamera != null)
    {
      TorchControl.setTorch(localCamera, false);
      localCameraManager.camera.release();
      localCameraManager.camera = null;
    }
    SurfaceHolder localSurfaceHolder = ((SurfaceView)findViewById(R.id.preview_view)).getHolder();
    int i = this.lastOrientation;
    // If no orientation was recorded at pause, or it matches the current one, the camera is
    // reopened at once when resumed. Otherwise the record is cleared and reopening waits for
    // surfaceCreated.
    if (!((i != -1) && (i != getResources().getConfiguration().orientation)))
    {
      if (this.resumed)
        initCamera(this, localSurfaceHolder);
    }
    else
    {
      this.lastOrientation = -1;
      localSurfaceHolder.addCallback(this);
      localSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }
  }

  /**
   * The scanner config must exist before the orientation mode is set on it. The CameraManager
   * singleton is created only if absent, using the application context.
   */
  @Override
  public void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    // Calls the superclass directly because this class's own setContentView does nothing.
    super.setContentView(R.layout.wag_zxing_scanner);
    this.headerView = findViewById(R.id.header_view);
    findViewById(R.id.footer_view);
    this.nextButton = ((Button)findViewById(R.id.next_button));
    this.noAutoViewText = ((TextView)findViewById(R.id.no_auto_viewText));
    scannerConfig = new ScannerConfig();
    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
      scannerConfig.orientationMode = 12;
    else
      scannerConfig.orientationMode = 11;
    this.viewfinderView = ((ViewfinderView)findViewById(R.id.viewfinder_view));
    this.resultView = findViewById(R.id.result_view);
    Application localApplication = getApplication();
    if (CameraManager.instance == null)
      CameraManager.instance = new CameraManager(localApplication);
    Bundle localBundle = getIntent().getExtras();
    if (localBundle != null)
    {
      launchedFrom = localBundle.getInt("From");
      scannedItems = localBundle.getInt("ScannedItems");
      this.fromShop = localBundle.getBoolean("isFromShop");
    }
    this.handler = null;
    this.hasSurface = false;
    this.restartPending = false;
    this.viewfinderView.setMiddlePositionListener(this.middlePositionListener);
    this.rotation = getWindowManager().getDefaultDisplay().getRotation();
    // Created here but enabled only in surfaceCreated and disabled in surfaceDestroyed.
    this.orientationListener = new ScannerOrientationListener(this, this);
  }

  @Override
  public void onDestroy()
  {
    // Releases the beep player so a later onResume in a new instance builds its own.
    if (this.mediaPlayer != null)
    {
      this.mediaPlayer.release();
      this.mediaPlayer = null;
    }
    super.onDestroy();
  }

  /**
   * Records the orientation for onConfigurationChanged, stops decoding, turns off the torch and
   * releases the camera.
   */
  @Override
  public void onPause()
  {
    super.onPause();
    this.resumed = false;
    this.lastOrientation = getResources().getConfiguration().orientation;
    CaptureActivityHandler localCaptureActivityHandler = this.handler;
    if (localCaptureActivityHandler != null)
    {
      localCaptureActivityHandler.quitSynchronously();
      this.handler = null;
    }
    CameraManager localCameraManager = CameraManager.instance;
    Camera localCamera = localCameraManager.camera;
    if (localCamera != null)
    {
      TorchControl.setTorch(localCamera, false);
      localCameraManager.camera.release();
      localCameraManager.camera = null;
    }
    // Without a surface, the callback is removed so a surface created while paused does not open
    // the camera.
    if (!this.hasSurface)
      ((SurfaceView)findViewById(R.id.preview_view)).getHolder().removeCallback(this);
  }

  /**
   * Opens the camera or waits for the surface, then derives the Source, decode formats and
   * character set from the intent, and prepares the beep.
   */
  @Override
  public void onResume()
  {
    super.onResume();
    this.resumed = true;
    this.viewfinderView.setVisibility(View.VISIBLE);
    SurfaceHolder localSurfaceHolder = ((SurfaceView)findViewById(R.id.preview_view)).getHolder();
    if (this.hasSurface)
    {
      initCamera(this, localSurfaceHolder);
    }
    else
    {
      localSurfaceHolder.addCallback(this);
      localSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }
    Intent localIntent = getIntent();
    String str1 = null;
    if (localIntent != null)
      str1 = localIntent.getAction();
    String str2 = null;
    if (localIntent != null)
      str2 = localIntent.getDataString();
    if ((localIntent != null) && (str1 != null))
    {
      // Three specific scan actions mark a native app request, whose formats come from the
      // SCAN_FORMATS extra or the SCAN_MODE extra.
      if ((str1.equals("com.google.zxing.client.android.dueanereade.boots.WALGREENSSCAN")) || (str1.equals("com.google.zxing.client.android.dueanereade.PRODUCTSCAN")) || (str1.equals("com.google.zxing.client.android.dueanereade.REWARDSCAN")))
      {
        this.source = Source.NATIVE_APP_INTENT;
        String str6 = localIntent.getStringExtra("SCAN_FORMATS");
        this.decodeFormats = parseDecodeFormats(str6 != null ? Arrays.asList(COMMA_PATTERN.split(str6)) : null, localIntent.getStringExtra("SCAN_MODE"));
      }
      else if ((str2 != null) && (str2.contains("http://www.google")) && (str2.contains("/m/products/scan")))
      {
        this.source = Source.PRODUCT_SEARCH_LINK;
        this.sourceUrl = str2;
        this.decodeFormats = PRODUCT_FORMATS;
      }
      else if ((str2 != null) && (str2.startsWith("http://zxing.appspot.com/scan")))
      {
        this.source = Source.ZXING_LINK;
        this.sourceUrl = str2;
        Uri localUri = Uri.parse(str2);
        this.returnUrlTemplate = localUri.getQueryParameter("ret");
        List<String> localList = localUri.getQueryParameters("SCAN_FORMATS");
        // A single SCAN_FORMATS query value is split on commas, e.g. "QR_CODE,EAN_13" gives two
        // names. Repeated parameters are passed as the list they form.
        this.decodeFormats = parseDecodeFormats((localList != null) && (localList.size() == 1) && (localList.get(0) != null)
            ? Arrays.asList(COMMA_PATTERN.split(localList.get(0))) : localList, localUri.getQueryParameter("SCAN_MODE"));
      }
      else
      {
        this.source = Source.NONE;
        this.decodeFormats = null;
      }
      // The character set is taken from the extra for any intent with an action, whichever Source
      // was chosen.
      this.characterSet = localIntent.getStringExtra("CHARACTER_SET");
    }
    else
    {
      this.source = Source.NONE;
      this.decodeFormats = null;
      this.characterSet = null;
    }
    // The beep plays only when the config allows it and the ringer mode is 2.
    this.playBeep = scannerConfig.playBeep;
    if (this.playBeep && ((AudioManager)getSystemService("audio")).getRingerMode() != 2)
      this.playBeep = false;
    // The player is built once and reused across resumes until onDestroy.
    if (this.playBeep && (this.mediaPlayer == null))
    {
      setVolumeControlStream(3);
      this.mediaPlayer = new MediaPlayer();
      this.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
      this.mediaPlayer.setOnCompletionListener(this.beepListener);
      AssetFileDescriptor localAssetFileDescriptor = getResources().openRawResourceFd(R.raw.beep);
      try
      {
        this.mediaPlayer.setDataSource(localAssetFileDescriptor.getFileDescriptor(), localAssetFileDescriptor.getStartOffset(), localAssetFileDescriptor.getLength());
        localAssetFileDescriptor.close();
        // The beep is played at a tenth of full volume.
        this.mediaPlayer.setVolume(0.1F, 0.1F);
        this.mediaPlayer.prepare();
      }
      catch (IOException localIOException)
      {
        // A failed load leaves mediaPlayer null, so no beep is played.
        this.mediaPlayer.release();
        this.mediaPlayer = null;
      }
    }
  }

  // Content view changes are ignored; the scanner layout is set in onCreate.
  @Override
  public void setContentView(int paramInt)
  {
  }

  /**
   * Size or format changes need no action here.
   */
  @Override
  public void surfaceChanged(SurfaceHolder paramSurfaceHolder, int paramInt1, int paramInt2, int paramInt3)
  {
  }

  /**
   * The hasSurface guard stops a repeated creation callback from opening the camera twice.
   */
  @Override
  public void surfaceCreated(SurfaceHolder paramSurfaceHolder)
  {
    this.orientationListener.enable();
    if (!this.hasSurface)
    {
      this.hasSurface = true;
      initCamera(this, paramSurfaceHolder);
    }
  }

  /**
   * Clearing the flag makes the next onResume wait for a new surface before opening the camera.
   */
  @Override
  public void surfaceDestroyed(SurfaceHolder paramSurfaceHolder)
  {
    this.orientationListener.disable();
    this.hasSurface = false;
  }

  /**
   * Chosen in onResume from the launching intent. It selects how handleDecode delivers the result.
   */
  public enum Source
  {
    NATIVE_APP_INTENT,
    PRODUCT_SEARCH_LINK,
    ZXING_LINK,
    NONE
  }
}
