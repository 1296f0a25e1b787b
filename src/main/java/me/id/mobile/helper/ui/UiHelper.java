/*
 * Loads images into ImageViews through an injected Picasso instance, and offers static helpers for
 * money text, spinner values, drawable URIs and EditText validation. The public image overloads
 * converge on one private loader. A null or empty URL, or a null file, shows the placeholder
 * directly; otherwise Picasso fits the image to the view. Circle loads are center-cropped and
 * transformed; plain loads are centered inside. Validation runs from
 * validateFieldsAndPutErrorMessages to validateField to isValidField, and error text goes on the
 * TextInputLayout found as the field's parent or grandparent.
 */
package me.id.mobile.helper.ui;

import android.content.ContentResolver;
import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import com.annimon.stream.Stream;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

import java.io.File;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import me.id.mobile.R;
import me.id.mobile.WalletApplication;
import me.id.mobile.helper.StringUtils;
import me.id.mobile.helper.picasso.CircleTransform;

public class UiHelper {
  /**
   * Always two decimals: 3.5 formats as "3.50".
   */
  public static final DecimalFormat MONEY_NUMBER_FORMAT = new DecimalFormat("0.00");

  private final Picasso picasso;

  @Inject
  public UiHelper(Picasso picasso) {
    this.picasso = picasso;
  }

  public void loadCircleImage(
      @Nullable String imageUrl,
      @DrawableRes int placeholderResId,
      ImageView imageView) {
    // A new CircleTransform is created per call, which selects the center-crop branch in the
    // private loader.
    loadImage(imageUrl, placeholderResId, imageView, new CircleTransform());
  }

  public void loadCircleImage(
      @Nullable File imageFile,
      @DrawableRes int placeholderResId,
      ImageView imageView) {
    // A null file becomes a null request, which shows the placeholder.
    loadImage(
        imageFile == null ? null : picasso.load(imageFile),
        placeholderResId,
        imageView,
        new CircleTransform());
  }

  public void loadImage(
      @Nullable String imageUrl,
      @DrawableRes int placeholderResId,
      ImageView imageView) {
    loadImage(imageUrl, placeholderResId, imageView, null);
  }

  private void loadImage(
      @Nullable String imageUrl,
      @DrawableRes int placeholderResId,
      ImageView imageView,
      @Nullable Transformation transformation) {
    // Null and empty URLs are both treated as no image, so Picasso is never asked to load an empty
    // path.
    loadImage(
        StringUtils.stringIsNullOrEmpty(imageUrl) ? null : picasso.load(imageUrl),
        placeholderResId,
        imageView,
        transformation);
  }

  private void loadImage(
      @Nullable RequestCreator imageRequest,
      @DrawableRes int placeholderResId,
      ImageView imageView,
      @Nullable Transformation transformation) {
    // No usable source, so the placeholder drawable is set at once without going through Picasso.
    if (imageRequest == null) {
      imageView.setImageDrawable(
          WalletApplication.getContext().getResources().getDrawable(placeholderResId));
    } else {
      // The placeholder shows while loading, and fit() scales to the view's measured size; the
      // scale mode is chosen next.
      RequestCreator requestCreator = imageRequest.placeholder(placeholderResId).fit();
      if (transformation == null) {
        requestCreator.centerInside();
      } else {
        requestCreator.centerCrop().transform(transformation);
      }
      requestCreator.into(imageView);
    }
  }

  /**
   * Null counts as zero: null gives "$0.00", 12.5f gives "$12.50"; the "$" prefix is fixed
   * whatever the locale.
   */
  public static String getStringRepresentationOfMoney(Float value) {
    return String.format(
        Locale.getDefault(), "$%s", MONEY_NUMBER_FORMAT.format(value == null ? 0 : value));
  }

  @NonNull
  public static <T> T getSpinnerValue(@NonNull Spinner spinner, @NonNull ArrayAdapter<T> adapter) {
    // Reads the adapter item at the spinner's selected position, so the adapter must be the one
    // backing this spinner.
    return adapter.getItem(spinner.getSelectedItemPosition());
  }

  @NonNull
  public static String getUrlForDrawable(Context context, @DrawableRes int resId) {
    return String.format(
        Locale.US,
        "%s://%s/%s/%s",
        ContentResolver.SCHEME_ANDROID_RESOURCE,
        context.getResources().getResourcePackageName(resId),
        context.getResources().getResourceTypeName(resId),
        context.getResources().getResourceEntryName(resId));
  }

  /**
   * Empty text fails; non-empty email-type fields must also match the email pattern; any other
   * non-empty text passes.
   */
  public static boolean isValidField(EditText editText) {
    if (editText.getText().toString().isEmpty()) {
      return false;
    }
    if (isEmailField(editText)) {
      return isValidEmail(editText.getText());
    }
    return true;
  }

  /**
   * True only for a text input type whose variation is the email address variation.
   */
  public static boolean isEmailField(EditText editText) {
    // Masking keeps only the class and variation bits, so extra flags such as no-suggestions do
    // not change the result.
    return (editText.getInputType() & (InputType.TYPE_MASK_CLASS | InputType.TYPE_MASK_VARIATION))
        == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
  }

  public static boolean isValidEmail(CharSequence email) {
    return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
  }

  /**
   * Covers an EditText that is either a direct child of a TextInputLayout or nested one level
   * deeper; returns null when neither ancestor is one.
   */
  @Nullable
  public static TextInputLayout getTextInputLayout(EditText editText) {
    TextInputLayout layout = null;
    if (editText.getParent() instanceof TextInputLayout) {
      layout = (TextInputLayout) editText.getParent();
    } else if (editText.getParent().getParent() instanceof TextInputLayout) {
      layout = (TextInputLayout) editText.getParent().getParent();
    }
    return layout;
  }

  public static void validateFieldsAndPutErrorMessages(
      List<EditText> fields,
      boolean hideErrorLayout) {
    // Every field is validated with no short-circuit, so all errors appear at once; the boolean
    // results are discarded.
    Stream.of(fields).forEach(field -> validateField(field, hideErrorLayout));
  }

  public static boolean validateField(EditText editText, boolean hideErrorLayout) {
    boolean result = isValidField(editText);

    TextInputLayout textInputLayout = getTextInputLayout(editText);
    if (textInputLayout != null) {
      if (result) {
        textInputLayout.setError(null);
        // For a valid field, hideErrorLayout disables the error area; otherwise it stays enabled
        // with no text.
        textInputLayout.setErrorEnabled(hideErrorLayout ? false : true);
      } else {
        textInputLayout.setErrorEnabled(true);
        // The message depends only on field type: an email field gets the invalid-email string
        // even when it is simply empty; any other field gets the required-field string.
        textInputLayout.setError(
            isEmailField(editText) ? editText.getResources().getString(R.string.the_email_not_valid)
                : editText.getResources().getString(R.string.field_required));
      }
    }
    return result;
  }
}
