// Small working replacement for the AppBrain SDK's cmn.ImageLoader: reads and decodes the image at a
// URL off the main thread, then, on the main thread, shows it in the view (if any) and calls the
// callback. An image that can't be read or decoded calls nothing.
package cmn;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public final class ImageLoader {
  private ImageLoader() {
  }

  public static void load(final ImageView view, final String url, final ImageCallback callback) {
    new Thread(new Runnable() {
      @Override
      public void run() {
        final Bitmap bitmap;
        try (InputStream in = new URL(url).openStream()) {
          bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
          return;
        }
        if (bitmap == null) {
          return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
          @Override
          public void run() {
            if (view != null) {
              view.setImageBitmap(bitmap);
            }
            callback.onLoaded(bitmap);
          }
        });
      }
    }).start();
  }
}
