/*
 * Static helpers that each start one Glide request. A request loads either a URL string or a
 * drawable resource id and usually ends in an ImageView. Most helpers first build RequestOptions
 * with a transform (RoundedCorners, CenterCrop plus RoundedCorners, CircleCrop or
 * CircleCropWithBorder) and sometimes a placeholder or error drawable. Glide.with receives a
 * Context, an AppCompatActivity or a Fragment, which ties the request to that owner's lifecycle.
 * There is no shared state, so the methods can be called in any order.
 */
package app.image.load;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.dorviria.bestwin.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class ImageLoader {

    /**
     * round goes straight to RoundedCorners with no range check. loadRoundedDefault makes the same
     * call with round fixed at 17.
     */
    public static void loadRounded(Context context, String url, ImageView imageView, int round) {
        // The radius is in pixels and is applied to the image as decoded, with no CenterCrop
        // first.
        RequestOptions options = new RequestOptions().transform(new RoundedCorners(round));

        Glide.with(context)
                .load(url).apply(options).into(imageView);

    }

    public static void loadCenterCrop(Context context, String url, ImageView imageView) {
        // The no-argument CircleCropWithBorder leaves its stroke paint null, so the result is a
        // circle without a ring.
        RequestOptions options = new RequestOptions().transform(new CircleCropWithBorder());

        Glide.with(context)
                .load(url).apply(options).into(imageView);

    }

    public static void loadCircle(Context context, String url, ImageView imageView) {
        // Glide decides the output size here, because CircleCrop uses only the source's shorter
        // side and ignores the view size.
        RequestOptions options = new RequestOptions().transform(new CircleCrop());

        Glide.with(context)
                .load(url).apply(options).into(imageView);

    }

    /**
     * No options are applied, so Glide's defaults scale the drawable.
     */
    public static void loadResource(Context context, int res, ImageView imageView) {

        Glide.with(context)
                .load(res).into(imageView);

    }

    public static void loadRoundedDefault(Context context, String url, ImageView imageView) {

        RequestOptions options = new RequestOptions().transform(new RoundedCorners(17));

        Glide.with(context)
                .load(url).apply(options).into(imageView);

    }

    /**
     * res appears only when the load fails; nothing is shown while it is pending.
     */
    public static void loadWithError(Context context, String url, int res, final ImageView imageView) {


        Glide.with(context)
                .load(url).error(res).into(imageView);
    }

    /**
     * Tying the request to the activity means it stops with that activity's lifecycle.
     */
    public static void loadActivityRounded(AppCompatActivity activity, int res, ImageView imageView, int round) {
        RequestOptions transformOptions = new RequestOptions().transform(new RoundedCorners(round));

        Glide.with(activity)
                .load(res)
                .apply(transformOptions)
                .into(imageView);
    }

    /**
     * Builds the same request as loadResource.
     */
    public static void loadResourceInto(Context context, int res, ImageView imageView) {

        Glide.with(context)
                .load(res)

                .into(imageView);

    }

    /**
     * Resource-id counterpart of loadPlaceholderRoundedImage. R.drawable.defaulticon goes through
     * placeholder, then CenterCrop and RoundedCorners(round) are passed together, in that
     * order.
     */
    public static void loadPlaceholderRounded(Context context, int res, ImageView imageView, int round) {
        // CenterCrop runs first and fills the view's size, then RoundedCorners rounds that result;
        // in the reverse order the rounded corners could be cropped away.
        RequestOptions transformOptions = new RequestOptions().placeholder(R.drawable.defaulticon)
                .transform(new CenterCrop(), new RoundedCorners(round));

        Glide.with(context)
                .load(res)
                .apply(transformOptions)
                .into(imageView);
    }

    public static void loadPlain(Context context, String url, ImageView imageView) {

        Glide.with(context)
                .load(url)

                .into(imageView);

    }

    /**
     * The loaded drawable goes to setBackground, not into the view's image. The chain ends in
     * preload(), which starts the load, with the listener's callback instead of into(imageView).
     */
    public static void loadAsBackground(Context context, String url, final ImageView imageView) {

        // A listener with no view target is needed because the drawable goes to the background.
        Glide.with(context)
                .load(url)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide finish its normal handling; since preload has
                        // no view, nothing else changes on the ImageView.
                        imageView.setBackground(resource);
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable @org.jetbrains.annotations.Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // On failure the background keeps whatever it held before.
                        return false;
                    }
                }).preload();

    }

    public static void loadPlaceholderRoundedImage(Context context, String url, ImageView imageView, int round) {
        // Same options as loadPlaceholderRounded, but the model is a URL, so defaulticon shows
        // while the network load runs.
        RequestOptions transformOptions = new RequestOptions().placeholder(R.drawable.defaulticon)
                .transform(new CenterCrop(), new RoundedCorners(round));

        Glide.with(context)
                .load(url)
                .apply(transformOptions)
                .into(imageView);
    }

    public static void loadRoundedImage(Context context, String url, ImageView imageView, int round) {
        // Same as loadPlaceholderRoundedImage without a placeholder, so the view stays as it was
        // until the image arrives.
        RequestOptions transformOptions = new RequestOptions()
                .transform(new CenterCrop(), new RoundedCorners(round));

        Glide.with(context)
                .load(url)
                .apply(transformOptions)
                .into(imageView);
    }

    public static void loadRoundedUrl(Context context, String url, ImageView imageView, int round) {
        // Builds the same request as loadRoundedImage.
        RequestOptions transformOptions = new RequestOptions()
                .transform(new CenterCrop(), new RoundedCorners(round));

        Glide.with(context).load(url)
                .apply(transformOptions)
                .into(imageView);
    }

    public static void loadCircleResource(Context context, int res, ImageView imageView) {
        // CircleCrop works on the decoded resource, so the circle's diameter is the drawable's
        // shorter side.
        RequestOptions transformOptions = new RequestOptions().transform(new CircleCrop());
        Glide.with(context)
                .load(res)
                .apply(transformOptions)
                .into(imageView);
    }

    public static void loadFragmentRounded(Fragment fragment, int res, ImageView imageView, int round) {
        RequestOptions transformOptions = new RequestOptions().transform(new RoundedCorners(round));
        // Using a Fragment ties the request to that fragment's lifecycle rather than to its
        // activity's.
        Glide.with(fragment)
                .load(res)
                .apply(transformOptions)
                .into(imageView);
    }

    public static void loadBorderedCircle(Context context, String url, ImageView imageView, int borderWidth, int borderColor) {
        // borderWidth is in dp; the transformation converts it to pixels with the system density.
        RequestOptions transformOptions = new RequestOptions()
                .transform(new CircleCropWithBorder(borderWidth, borderColor));
        Glide.with(context)
                .load(url)
                .apply(transformOptions)
                .into(imageView);
    }

    public static void loadCircleWithPlaceholder(Context context, int placeholderRes, String url, ImageView imageView) {
        // The same resource id goes to both error and placeholder.
        RequestOptions transformOptions = new RequestOptions()
                .error(placeholderRes).placeholder(placeholderRes)
                .transform(new CircleCrop());
        Glide.with(context)
                .load(url)
                .apply(transformOptions)
                .into(imageView);
    }

    public static void loadResourceRounded(Context context, int res, ImageView imageView, int round) {
        // Same as loadRounded, but with a resource id as the model.
        RequestOptions transformOptions = new RequestOptions().transform(new RoundedCorners(round));
        Glide.with(context)
                .load(res)
                .apply(transformOptions)
                .into(imageView);
    }

    public static void loadCircleWithDefault(Context context, String url, int defaultRes, ImageView imageView) {
        // defaultRes goes only to error. The no-argument CircleCropWithBorder draws no stroke.
        RequestOptions transformOptions = new RequestOptions()
                .error(defaultRes)
                .transform(new CircleCropWithBorder());
        // Until the load ends the view keeps whatever it showed before, since no placeholder is
        // set.
        Glide.with(context)
                .load(url)
                .apply(transformOptions)
                .into(imageView);
    }

}
