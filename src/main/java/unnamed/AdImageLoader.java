package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Shows an ad's image in its image view. */
public final class AdImageLoader {

    private AdImageLoader() {
    }

    public static void display(View imageView, String imageUrl) {
        if (imageView instanceof ImageView) {
            Glide.with(imageView).load(imageUrl).into((ImageView) imageView);
        }
    }
}
