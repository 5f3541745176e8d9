/*
 * Inflates a native-ad banner and binds a StartApp ad's image, title and description into it.
 * update stores the ad, shows each view only when its data is present and reports an impression.
 * Clicks on the banner are forwarded to the stored ad. The view owns its click listener, and the
 * child view fields stay null in edit mode.
 */
package app.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.R;

import com.facebook.drawee.view.SimpleDraweeView;
import com.startapp.android.publish.ads.nativead.NativeAdDetails;

import bratania.android.fad7.utils.Views;
import bratania.android.underdogs.NonNull;
import bratania.android.underdogs.Nullable;
import bratania.android.underdogs.UiThread;

public final class StartAppNativeBanner extends FrameLayout {

  private static final String CLASSNAME = StartAppNativeBanner.class.getName();

  private NativeAdDetails nativeAdDetails;
  private SimpleDraweeView image;
  private TextView        textTitle;
  private TextView        textDescription;

  public StartAppNativeBanner(Context context) {
    super(context);
    initLayout();
  }

  public StartAppNativeBanner(Context context, AttributeSet attrs) {
    super(context, attrs);
    initLayout();
  }

  public StartAppNativeBanner(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initLayout();
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public StartAppNativeBanner(Context context, AttributeSet attrs, int defStyleAttr,
                               int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    initLayout();
  }

  /**
   * <strong>Note:</strong> its behavior can't be changed because this view will handle it.
   * {@inheritDoc}
   */
  @Override
  public final void setOnClickListener(@Nullable OnClickListener l) {
    // Only the internal listener set by initLayout is accepted; any other value, including null,
    // throws.
    if (l != commandViewsOnClickListener)
      throw new UnsupportedOperationException("#setOnClickListener() is not supported");
    super.setOnClickListener(l);
  }

  private final void initLayout() {
    LayoutInflater.from(getContext()).inflate(R.layout.start_app__native_banner, this, true);
    // This is skipped in the layout editor, so the view fields and click handling stay unset
    // there.
    if (!isInEditMode()) {
      image           = Views.findById(this, R.id.image);
      textTitle       = Views.findById(this, R.id.text__title);
      textDescription = Views.findById(this, R.id.text__description);
      setOnClickListener(commandViewsOnClickListener);
    }
  }

  /**
   * Returns this, cast to the caller's subtype for chaining; the cast is unchecked.
   */
  @NonNull
  @UiThread
  public < T extends StartAppNativeBanner >
  T update(@Nullable NativeAdDetails nativeAdDetails) {
    // Stored first so that a later click reports to this ad; null clears it.
    this.nativeAdDetails = nativeAdDetails;

    // With no ad, the whole content is hidden and the previous image is cleared.
    if (nativeAdDetails == null) {
      image.setImageBitmap(null);
      for (View v : new View[]{image, textTitle, textDescription})
        v.setVisibility(View.GONE);
    } else {
      String url = nativeAdDetails.getImageUrl();
      // Falls back to the secondary image URL when the primary one is null or empty.
      if (TextUtils.isEmpty(url))
        url = nativeAdDetails.getSecondaryImageUrl();

      if (TextUtils.isEmpty(url)) {
        image.setImageBitmap(null);
        image.setVisibility(View.GONE);
      } else {
        image.setVisibility(View.VISIBLE);
        image.setImageURI(Uri.parse(url));
      }

      String s = nativeAdDetails.getTitle();
      if (TextUtils.isEmpty(s))
        textTitle.setVisibility(View.GONE);
      else {
        textTitle.setText(s);
        textTitle.setVisibility(View.VISIBLE);
      }

      s = nativeAdDetails.getDescription();
      if (TextUtils.isEmpty(s))
        textDescription.setVisibility(View.GONE);
      else {
        textDescription.setText(s);
        textDescription.setVisibility(View.VISIBLE);
      }

      // An impression is sent on every update call with an ad, including repeated calls with the
      // same ad.
      nativeAdDetails.sendImpression(getContext());
    }

    //noinspection unchecked
    return (T)this;
  }

  private final View.OnClickListener commandViewsOnClickListener = new OnClickListener() {
    @Override
    public void onClick(View v) {
      int id = v.getId();
      // Reports only clicks whose source has the banner's own ID, and only while an ad is bound.
      if (id == getId()) {
        if (nativeAdDetails != null)
          nativeAdDetails.sendClick(getContext());
      }
    }
  };

}
