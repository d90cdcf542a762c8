/*
 * Builds a CODE_128 barcode bitmap off the main thread and, when one is produced, shows it in the
 * barcode card of an InStoreCardFragment. doInBackground expects its params in the order data
 * string, width, height, which matches the execute call in InStoreCardFragment.createBarcodeView.
 * onPostExecute then sets the image, makes the fragment its click listener and fills the card
 * image.
 */
package app.home2;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;

import com.nornenix.flagship.android.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.android.application.offers.utils.TelreZaUtils;

public final class BarcodeBitmapTask extends AsyncTask<Object, Void, Bitmap> {

    public final InStoreCardFragment fragment;
    public final View view;

    public BarcodeBitmapTask(InStoreCardFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public Bitmap doInBackground(Object... params) {
        try {
            // The casts depend on that exact argument order; the boxed width and height are
            // unboxed by the int casts, and a wrong type or too few params throws and is caught
            // below.
            String telreZa = (String) params[0];
            int width = (int) params[1];
            int height = (int) params[2];

            Bitmap returnImage = TelreZaUtils.createBarcodeBitmap(telreZa, BarcodeFormat.CODE_128, width, height, fragment.getActivity());
            if (returnImage != null) {
                return returnImage;
            }
        } catch (Exception e) {
            // Any exception, including one from the casts or from bitmap creation, is logged under
            // the fragment's class name and not rethrown.
            StoreUtils.logErrorMessage(e, InStoreCardFragment.class.getSimpleName());
        }
        // A failure and a null bitmap both end here, so onPostExecute gets null.
        return null;
    }

    @Override
    public void onPostExecute(Bitmap bitmap) {
        // A null result leaves the view as it was, so the barcode image gets no bitmap and no
        // click listener.
        if (bitmap != null) {
            ImageView barcodeImage = (ImageView) view.findViewById(R.id.barcode_image);
            ImageView telreZaImage = (ImageView) view.findViewById(R.id.img_my_advantage_card);
            barcodeImage.setImageBitmap(bitmap);
            barcodeImage.setOnClickListener(fragment);
            TelreZaUtils.setTelreZaImage(fragment.getContext(), telreZaImage);
        }
    }
}
