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

import ku3007cu3007YsVR.hOgghSUu3007u3007xu3007u3007u3007.fVjVbu3007PB.hOgghSUu3007u3007xu3007u3007u3007_2;
import ku3007cu3007YsVR.hOgghSUu3007u3007xu3007u3007u3007.fVjVbu3007PB.sfbfu3007TDMX.iOqu3007xku3007yPEuu3007_2;
import ku3007cu3007YsVR.hOgghSUu3007u3007xu3007u3007u3007.fVjVbu3007PB.sfbfu3007TDMX.uu3007Pu3007u3007u3007u3007K_2;
import ku3007cu3007YsVR.hOgghSUu3007u3007xu3007u3007u3007.fVjVbu3007PB.sfbfu3007TDMX.xrTu3007u3007u3007HVu3007BhX.qOHFWHoiKFj;
import ku3007cu3007YsVR.hOgghSUu3007u3007xu3007u3007u3007.fVjVbu3007PB.vfJCDu3007rmN.vfJCDu3007rmN.xJAPnRoN.dtu3007DgHWpu3007aci;
import ku3007cu3007YsVR.hOgghSUu3007u3007xu3007u3007u3007.fVjVbu3007PB.vfJCDu3007rmN.vfJCDu3007rmN.xJAPnRoN.wJu3007mypG;

/**
 * Static helpers that build an image request from a URL or a drawable resource id and end it on
 * the given ImageView.
 */
public class ImageLoader {

    /**
     * round goes straight to wJu3007mypG with no range check. loadRoundedDefault makes the same
     * call with round fixed at 17.
     */
    public static void loadRounded(Context context, String url, ImageView imageView, int round) {
        uu3007Pu3007u3007u3007u3007K_2 options = new uu3007Pu3007u3007u3007u3007K_2().c〇sf〇b〇tiI(new wJu3007mypG(round));

        hOgghSUu3007u3007xu3007u3007u3007_2.lq(context)
                .leD〇C(url).fVjVb〇PB(options).ldFJ〇(imageView);

    }

    public static void loadCenterCrop(Context context, String url, ImageView imageView) {
        // The no-argument CircleCropWithBorder leaves borderPaint null and borderWidth 0, so the
        // image is cropped to a plain circle with no stroke.
        uu3007Pu3007u3007u3007u3007K_2 options = new uu3007Pu3007u3007u3007u3007K_2().c〇sf〇b〇tiI(new CircleCropWithBorder());

        hOgghSUu3007u3007xu3007u3007u3007_2.lq(context)
                .leD〇C(url).fVjVb〇PB(options).ldFJ〇(imageView);

    }

    /**
     * Uses CircleCrop without a border, so the output side equals the source's shorter side.
     */
    public static void loadCircle(Context context, String url, ImageView imageView) {
        uu3007Pu3007u3007u3007u3007K_2 options = new uu3007Pu3007u3007u3007u3007K_2().c〇sf〇b〇tiI(new CircleCrop());

        hOgghSUu3007u3007xu3007u3007u3007_2.lq(context)
                .leD〇C(url).fVjVb〇PB(options).ldFJ〇(imageView);

    }

    /**
     * This is the same request as loadResourceInto. The model is the resource id and no options
     * are applied.
     */
    public static void loadResource(Context context, int res, ImageView imageView) {

        hOgghSUu3007u3007xu3007u3007u3007_2.lq(context)
                .vfJCD〇rmN(res).ldFJ〇(imageView);

    }

    public static void loadRoundedDefault(Context context, String url, ImageView imageView) {

        // 17 is fixed here. Callers that need another value use loadRounded.
        uu3007Pu3007u3007u3007u3007K_2 options = new uu3007Pu3007u3007u3007u3007K_2().c〇sf〇b〇tiI(new wJu3007mypG(17));

        hOgghSUu3007u3007xu3007u3007u3007_2.lq(context)
                .leD〇C(url).fVjVb〇PB(options).ldFJ〇(imageView);

    }

    public static void loadWithError(Context context, String url, int res, final ImageView imageView) {


        hOgghSUu3007u3007xu3007u3007u3007_2.lq(context)
                .leD〇C(url).ldFJ〇(imageView);
    }

    /**
     * Starts from the activity rather than a Context. Otherwise it matches loadResourceRounded.
     */
    public static void loadActivityRounded(AppCompatActivity activity, int res, ImageView imageView, int round) {
        uu3007Pu3007u3007u3007u3007K_2 transformOptions = new uu3007Pu3007u3007u3007u3007K_2().c〇sf〇b〇tiI(new wJu3007mypG(round));

        hOgghSUu3007u3007xu3007u3007u3007_2.xXewlhPqO〇x〇(activity)
                .vfJCD〇rmN(res)
                .fVjVb〇PB(transformOptions)
                .ldFJ〇(imageView);
    }

    public static void loadResourceInto(Context context, int res, ImageView imageView) {

        hOgghSUu3007u3007xu3007u3007u3007_2.lq(context)
                .vfJCD〇rmN(res)

                .ldFJ〇(imageView);

    }

    /**
     * Resource-id counterpart of loadPlaceholderRoundedImage. R.drawable.defaulticon goes through
     * riadYcnGWW, then dtu3007DgHWpu3007aci and wJu3007mypG(round) are passed together, in that
     * order.
     */
    public static void loadPlaceholderRounded(Context context, int res, ImageView imageView, int round) {
        uu3007Pu3007u3007u3007u3007K_2 transformOptions = new uu3007Pu3007u3007u3007u3007K_2().riadYcnGWW(R.drawable.defaulticon)
                .yVbYLd〇Po(new dtu3007DgHWpu3007aci(), new wJu3007mypG(round));

        hOgghSUu3007u3007xu3007u3007u3007_2.lq(context)
                .vfJCD〇rmN(res)
                .fVjVb〇PB(transformOptions)
                .ldFJ〇(imageView);
    }

    public static void loadPlain(Context context, String url, ImageView imageView) {

        uu3007Pu3007u3007u3007u3007K_2 transformOptions = new uu3007Pu3007u3007u3007u3007K_2().cNd(null);

        hOgghSUu3007u3007xu3007u3007u3007_2.lq(context)
                .leD〇C(url)

                .ldFJ〇(imageView);

    }

    /**
     * The loaded drawable goes to setBackground, not into the view's image. The chain ends in
     * rLaaFgE with a callback instead of ldFJ〇(imageView).
     */
    public static void loadAsBackground(Context context, String url, final ImageView imageView) {

        hOgghSUu3007u3007xu3007u3007u3007_2.lq(context)
                .leD〇C(url)
                .rLaaFgE(new iOqu3007xku3007yPEuu3007_2<Drawable>() {
                    @Override
                    public boolean xJAPnRoN(Drawable resource, Object model, qOHFWHoiKFj<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // imageView is declared final so this anonymous class can read it.
                        imageView.setBackground(resource);
                        // Both callbacks return false and do nothing else. A failed load only runs
                        // the second one, so the background stays as it was.
                        return false;
                    }

                    @Override
                    public boolean iOq〇xk〇yPEu〇(@Nullable @org.jetbrains.annotations.Nullable GlideException e, Object model, qOHFWHoiKFj<Drawable> target, boolean isFirstResource) {
                        return false;
                    }
                });

    }

    public static void loadPlaceholderRoundedImage(Context context, String url, ImageView imageView, int round) {
        uu3007Pu3007u3007u3007u3007K_2 transformOptions = new uu3007Pu3007u3007u3007u3007K_2().riadYcnGWW(R.drawable.defaulticon)
                .yVbYLd〇Po(new dtu3007DgHWpu3007aci(), new wJu3007mypG(round));

        hOgghSUu3007u3007xu3007u3007u3007_2.lq(context)
                .leD〇C(url)
                .fVjVb〇PB(transformOptions)
                .ldFJ〇(imageView);
    }

    /**
     * Same options as loadRoundedUrl, and as loadPlaceholderRoundedImage without the placeholder.
     */
    public static void loadRoundedImage(Context context, String url, ImageView imageView, int round) {
        uu3007Pu3007u3007u3007u3007K_2 transformOptions = new uu3007Pu3007u3007u3007u3007K_2()
                .yVbYLd〇Po(new dtu3007DgHWpu3007aci(), new wJu3007mypG(round));

        hOgghSUu3007u3007xu3007u3007u3007_2.lq(context)
                .leD〇C(url)
                .fVjVb〇PB(transformOptions)
                .ldFJ〇(imageView);
    }

    public static void loadRoundedUrl(Context context, String url, ImageView imageView, int round) {
        uu3007Pu3007u3007u3007u3007K_2 transformOptions = new uu3007Pu3007u3007u3007u3007K_2()
                .yVbYLd〇Po(new dtu3007DgHWpu3007aci(), new wJu3007mypG(round));

        hOgghSUu3007u3007xu3007u3007u3007_2.lq(context).leD〇C(url)
                .fVjVb〇PB(transformOptions)
                .ldFJ〇(imageView);
    }

    public static void loadCircleResource(Context context, int res, ImageView imageView) {
        uu3007Pu3007u3007u3007u3007K_2 transformOptions = new uu3007Pu3007u3007u3007u3007K_2().c〇sf〇b〇tiI(new CircleCrop());
        hOgghSUu3007u3007xu3007u3007u3007_2.lq(context)
                .vfJCD〇rmN(res)
                .fVjVb〇PB(transformOptions)
                .ldFJ〇(imageView);
    }

    /**
     * Starts from the fragment rather than a Context. The options match loadResourceRounded.
     */
    public static void loadFragmentRounded(Fragment fragment, int res, ImageView imageView, int round) {
        uu3007Pu3007u3007u3007u3007K_2 transformOptions = new uu3007Pu3007u3007u3007u3007K_2().c〇sf〇b〇tiI(new wJu3007mypG(round));
        hOgghSUu3007u3007xu3007u3007u3007_2.jnuo(fragment)
                .vfJCD〇rmN(res)
                .fVjVb〇PB(transformOptions)
                .ldFJ〇(imageView);
    }

    /**
     * borderWidth is in dp and is converted to pixels in CircleCropWithBorder. For example, 2 at
     * density 3.0 gives a 6 px stroke.
     */
    public static void loadBorderedCircle(Context context, String url, ImageView imageView, int borderWidth, int borderColor) {
        uu3007Pu3007u3007u3007u3007K_2 transformOptions = new uu3007Pu3007u3007u3007u3007K_2()
                .c〇sf〇b〇tiI(new CircleCropWithBorder(borderWidth, borderColor));
        hOgghSUu3007u3007xu3007u3007u3007_2.lq(context)
                .leD〇C(url)
                .fVjVb〇PB(transformOptions)
                .ldFJ〇(imageView);
    }

    public static void loadCircleWithPlaceholder(Context context, int placeholderRes, String url, ImageView imageView) {
        // The same resource id goes to both ln and riadYcnGWW.
        uu3007Pu3007u3007u3007u3007K_2 transformOptions = new uu3007Pu3007u3007u3007u3007K_2()
                .ln(placeholderRes).riadYcnGWW(placeholderRes)
                .c〇sf〇b〇tiI(new CircleCrop());
        hOgghSUu3007u3007xu3007u3007u3007_2.lq(context)
                .leD〇C(url)
                .fVjVb〇PB(transformOptions)
                .ldFJ〇(imageView);
    }

    public static void loadResourceRounded(Context context, int res, ImageView imageView, int round) {
        uu3007Pu3007u3007u3007u3007K_2 transformOptions = new uu3007Pu3007u3007u3007u3007K_2().c〇sf〇b〇tiI(new wJu3007mypG(round));
        hOgghSUu3007u3007xu3007u3007u3007_2.lq(context)
                .vfJCD〇rmN(res)
                .fVjVb〇PB(transformOptions)
                .ldFJ〇(imageView);
    }

    public static void loadCircleWithDefault(Context context, String url, int defaultRes, ImageView imageView) {
        // defaultRes goes only to ln. The no-argument CircleCropWithBorder draws no stroke.
        uu3007Pu3007u3007u3007u3007K_2 transformOptions = new uu3007Pu3007u3007u3007u3007K_2()
                .ln(defaultRes)
                .c〇sf〇b〇tiI(new CircleCropWithBorder());
        hOgghSUu3007u3007xu3007u3007u3007_2.lq(context)
                .leD〇C(url)
                .fVjVb〇PB(transformOptions)
                .ldFJ〇(imageView);
    }

}
